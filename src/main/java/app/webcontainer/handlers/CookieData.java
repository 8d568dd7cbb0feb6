/*
 * Plain mutable holder for cookie data; builder and keyCookieName stay null until a caller sets
 * them.
 */
package app.webcontainer.handlers;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public final class CookieData {
    public StringBuilder builder;

    /// 保存 cookie
    public List<HttpCookie> cookies = new ArrayList();
    public String keyCookieName;
}
