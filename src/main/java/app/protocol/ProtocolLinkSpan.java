package app.protocol;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import f1.k.b.h;

import java.util.Map;

import unnamed.ViewRunnable;

/**
 * The entry's value is the URL opened on click; its key is not read here.
 */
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
        h.e(widget, "widget");
        // Disabling the widget blocks further clicks until it is enabled again, so the page cannot
        // open twice; the runnable is posted 1000 ms later.
        widget.setEnabled(false);
        widget.postDelayed(new ViewRunnable(2, widget), 1000L);
        //跳转到网页容器
        e1.c.a.a.b.a.b().a("/webcontainer/common").withString("web_url",entry.getValue()).navigation();

    }

    @Override
    public void updateDrawState( TextPaint ds) {
        h.e(ds, "ds");
        super.updateDrawState(ds);
        // Keeps the link colour set by the superclass but drops its underline.
        ds.setUnderlineText(false);
    }
}
