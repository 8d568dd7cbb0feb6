/*
 * Marker interface that CookieInterceptor casts to CookieProvider.
 */
package app.network;

public interface CookieSource {

}
