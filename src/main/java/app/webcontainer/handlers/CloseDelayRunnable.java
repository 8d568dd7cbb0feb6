package app.webcontainer.handlers;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.MultiTaskRunnable;

public final class CloseDelayRunnable implements Runnable {
    public final NavCloseRunnable task;

    public CloseDelayRunnable(NavCloseRunnable navCloseRunnable) {
        this.task = navCloseRunnable;
    }

    @Override
    public final void run() {
        BczWebFragment.SystemJSI jsi = this.task.jsi;
        jsi.fragment.getBinding().webView.post(new MultiTaskRunnable(5, this));
    }
}
