/*
 * Runs on the scheduled executor after NavCloseRunnable's 100 ms delay, then moves its follow-up
 * onto the WebView's UI thread by posting a MultiTaskRunnable that wraps itself.
 */
package app.webcontainer.handlers;

import unnamed.MultiTaskRunnable;

public final class CloseDelayRunnable implements Runnable {
    public final NavCloseRunnable task;

    public CloseDelayRunnable(NavCloseRunnable navCloseRunnable) {
        this.task = navCloseRunnable;
    }

    @Override
    public final void run() {
        this.task.jsi.fragment.getBinding().webView.post(new MultiTaskRunnable(5, this));
    }
}
