package app.account.session;

public final class SessionUserIdProvider {
    public final j1.a.c.m.c kvStore;

    public SessionUserIdProvider(j1.a.c.m.c kvStore) {
        this.kvStore = kvStore;
    }

    /**
     * User id from the logged-in scope; 0, never null, when the scope or the id is absent.
     */
    public long getLoggedUserId() {
        j1.a.c.m.c scope = this.kvStore.j.c("scope_logged_in");
        if (scope != null) {
            Long it = (Long) scope.c(f1.k.b.k.a(Long.class), f1.o.a0.b.q2.l.g2.c.O0("scope_logged_user_id"), null);
            if (it != null) {
                return it.longValue();
            }
        }
        return 0;
    }
}
