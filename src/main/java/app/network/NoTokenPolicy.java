package app.network;

/** Call argument that keeps the access token out of the cookie. */
public final class NoTokenPolicy extends TokenPolicy {

    public static final NoTokenPolicy INSTANCE = new NoTokenPolicy();

    public NoTokenPolicy() {
        super();
    }

}
