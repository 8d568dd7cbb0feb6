/*
 * Base for call arguments that decide whether CookieInterceptor sends the access token.
 */
package app.network;

public abstract class TokenPolicy {

    public TokenPolicy() {
    }
}
