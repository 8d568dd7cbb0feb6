/*
 * Base for rewriters that map a NavToParam to a possibly changed one; next links instances
 * together.
 */
package app.navigation;

import com.cyvofen.platform.service.webcontainer.contract.NavToParam;

public abstract class UrlRewriter {

    public UrlRewriter next;

    public abstract NavToParam rewrite(NavToParam param);
}
