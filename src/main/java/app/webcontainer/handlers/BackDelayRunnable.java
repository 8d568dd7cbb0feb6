/*
 * Runs on the scheduled executor after NavBackRunnable's 100 ms delay, then moves its follow-up
 * onto the WebView's UI thread by posting a MultiTaskRunnable that wraps itself.
 */
package app.webcontainer.handlers;

import unnamed.MultiTaskRunnable;

public final class BackDelayRunnable implements Runnable {
    public final NavBackRunnable task;

    public BackDelayRunnable(NavBackRunnable navBackRunnable) {
        this.task = navBackRunnable;
    }

    @Override
    public final void run() {
        this.task.jsi.fragment.getBinding().webView.post(new MultiTaskRunnable(7, this));
    }
}
