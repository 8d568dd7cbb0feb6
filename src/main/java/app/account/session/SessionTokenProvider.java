package app.account.session;

public final class SessionTokenProvider {
    public final j1.a.c.m.c kvStore;

    public SessionTokenProvider(j1.a.c.m.c kvStore) {
        this.kvStore = kvStore;
    }

    /**
     * Token from the logged-in scope; an empty string, never null, when the scope or the token is
     * absent.
     */
    public String getLoggedToken() {
        j1.a.c.m.c scope = this.kvStore.j.c("scope_logged_in");
        if (scope != null) {
            String it = (String) scope.c(f1.k.b.k.a(String.class), f1.o.a0.b.q2.l.g2.c.O0("scope_logged_token"), null);
            if (it != null) {
                return it;
            }
        }
        return "";
    }
}
