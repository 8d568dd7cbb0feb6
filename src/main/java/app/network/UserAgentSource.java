/*
 * Marker interface that CookieInterceptor casts to UserAgentProvider to get the user agent.
 */
package app.network;

public interface UserAgentSource {

}
