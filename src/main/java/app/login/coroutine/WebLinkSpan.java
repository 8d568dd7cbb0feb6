/*
 * A clickable text span that opens the URL stored as a map entry's value in the shared web
 * container route through ARouter, and draws without the usual link underline.
 */
package app.login.coroutine;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import app.view.EnableViewRunnable;

public final class WebLinkSpan extends ClickableSpan {

    public final Map.Entry entry;

    public WebLinkSpan(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(final View widget) {
        // block repeated clicks for a second
        widget.setEnabled(false);
        widget.postDelayed(new EnableViewRunnable(widget), 1000L);
        // The entry's value is cast to String and passed as the web_url extra, so it must hold a
        // String; the key is never read.
        ARouter.getInstance().build("/webcontainer/common")
                .withString("web_url", (String) entry.getValue())
                .navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super applies the paint's link colour and underline; only the underline is switched off
        // afterwards.
        ds.setUnderlineText(false);
    }
}
