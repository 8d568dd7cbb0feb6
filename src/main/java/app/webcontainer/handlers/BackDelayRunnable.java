package app.webcontainer.handlers;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.MultiTaskRunnable;

public final class BackDelayRunnable implements Runnable {
    public final NavBackRunnable task;

    public BackDelayRunnable(NavBackRunnable navBackRunnable) {
        this.task = navBackRunnable;
    }

    @Override
    public final void run() {
        BczWebFragment.SystemJSI jsi = this.task.jsi;
        jsi.fragment.getBinding().webView.post(new MultiTaskRunnable(7, this));
    }
}
