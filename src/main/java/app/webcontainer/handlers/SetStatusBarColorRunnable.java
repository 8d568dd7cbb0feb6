/*
 * Applies a status bar color requested by the page through the fragment's FragmentCallback.
 * colorHex arrives without a leading '#', which run prepends before Color.parseColor; for example,
 * "ff0000" becomes "#ff0000". A transparent value of 0 is passed on as true, and any other value
 * as false.
 */
package app.webcontainer.handlers;

import android.graphics.Color;

import app.bootstrap.log.Logger;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class SetStatusBarColorRunnable implements Runnable {
    public final BczWebFragment.SystemJSI jsi;
    public final String colorHex;
    public final int transparent;

    public SetStatusBarColorRunnable(BczWebFragment.SystemJSI systemJSI, String str, int i) {
        this.jsi = systemJSI;
        this.colorHex = str;
        this.transparent = i;
    }

    @Override
    public final void run() {
        try {
            // Returns early once the fragment is detached from its activity, so no bar update
            // reaches a closed screen.
            if (this.jsi.fragment.getActivity() == null) {
                return;
            }
            BczWebFragment.FragmentCallback listener = this.jsi.fragment.listener;
            if (listener != null) {
                listener.updateBarState(Color.parseColor("#" + this.colorHex), this.transparent == 0);
            }
        } catch (Exception e) {
            Logger.errorWithStack("bczfragment", "", e);
        }
    }
}
