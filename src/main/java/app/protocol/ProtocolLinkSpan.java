/*
 * Clickable text span bound to one map entry. A click disables the clicked widget, posts
 * EnableViewRunnable for it 1000 ms later, and routes to the web container with the entry's value
 * as its URL. The span draws without an underline.
 */
package app.protocol;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


import java.util.Map;

import app.view.EnableViewRunnable;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ProtocolLinkSpan extends ClickableSpan {
    public final Map.Entry<String, String> entry;


    public ProtocolLinkSpan( Map.Entry<String, String> entry) {
        this.entry = entry;
    }

    /****
     * 点击事件
     *
     */
    @Override
    public void onClick( View widget) {
        // The widget is disabled before navigating, so repeated taps during that second do not
        // reach this handler again.
        widget.setEnabled(false);
        widget.postDelayed(new EnableViewRunnable(widget), 1000L);
        //跳转到网页容器
        ARouter.getInstance().build("/webcontainer/common").withString("web_url",entry.getValue()).navigation();

    }

    @Override
    public void updateDrawState( TextPaint ds) {
        super.updateDrawState(ds);
        // Set after super so that the link colour from the default styling stays and only the
        // underline is removed.
        ds.setUnderlineText(false);
    }
}
