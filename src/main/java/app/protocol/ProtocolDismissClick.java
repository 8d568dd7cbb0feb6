/*
 * Dialog listener that acts only on confirm: it finishes the host activity with a fade transition.
 * Cancel keeps the adapter's empty behaviour.
 */
package app.protocol;

import android.app.Activity;
import android.view.View;

import app.dialog.DialogListenerAdapter;

import com.cyvofen.magicacademy.protocol.R;


/**
 * 协议视图点击监听
 */
public final class ProtocolDismissClick extends DialogListenerAdapter {
    public final Activity host;

    public ProtocolDismissClick( Activity host) {
        this.host = host;
    }

    @Override
    public void onConfirm( View v) {

        // 关闭所在的协议页面
        Activity activity = host;
        activity.finish();
        // Called right after finish so the fade animations replace the default exit transition.
        activity.overridePendingTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out);
    }
}
