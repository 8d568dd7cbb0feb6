/*
 * Handles a back press by first giving the page a chance to react: it calls
 * window.bcz_system.navBackCallback() and schedules a BackDelayRunnable 100 ms later on the shared
 * ScheduledExecutorService. The pending future is stored in SystemJSI's confirmNavBackTask field,
 * where it stays reachable until the next press replaces it.
 */
package app.webcontainer.handlers;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import app.bootstrap.log.Logger;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

public final class NavBackRunnable implements Runnable {
    public final BczWebFragment.SystemJSI jsi;

    public NavBackRunnable(BczWebFragment.SystemJSI systemJSI) {
        this.jsi = systemJSI;
    }

    @Override
    public final void run() {
        // Cancelling a still-pending earlier check means rapid repeated presses leave only the
        // latest one scheduled.
        ScheduledFuture it = this.jsi.confirmNavBackTask;
        if (it != null && (!it.isCancelled())) {
            it.cancel(true);
        }

        Logger.info("bczfragment", "back, press");
        // The timer is scheduled before the JavaScript call, so it is already running while the
        // page handles the callback.
        this.jsi.confirmNavBackTask = KoinJavaComponent.get(ScheduledExecutorService.class).schedule(new BackDelayRunnable(this), 100L, TimeUnit.MILLISECONDS);
        this.jsi.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.navBackCallback()");
    }
}
