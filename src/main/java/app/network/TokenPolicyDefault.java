package app.network;

/** Call argument that lets the access token be added to the cookie. */
public final class TokenPolicyDefault extends TokenPolicy {

    /**
     * The interceptor checks by type, so any instance acts the same.
     */
    public static final TokenPolicyDefault INSTANCE = new TokenPolicyDefault();

    public TokenPolicyDefault() {
        super();
    }
}
