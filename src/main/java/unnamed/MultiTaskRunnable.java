/*
 * Packs several small deferred tasks into one Runnable; type picks the task and how target is
 * cast, so each instance runs exactly one task per run call. Most tasks act on a BczWebFragment
 * reached through a bridge or delayed-task object: going back, closing on timeout, dismissing the
 * h5_dialog fragment, showing the error state or reporting a cancelled payment to the page. The
 * rest re-enable a View or refresh an AsyncLiveData from its supplier, and codes outside 0 to 8
 * throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import app.bootstrap.log.Logger;
import app.livedata.AsyncLiveData;
import app.webcontainer.handlers.BackDelayRunnable;
import app.webcontainer.handlers.CloseDelayRunnable;
import app.webcontainer.handlers.WebViewPostRunnable;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable implements Runnable {
        /**
         * Its required class depends on type, from View for 1 and 2 to the web container helpers
         * for 3 through 8; the cast happens only when run is called.
         */
        public final Object target;
        // Selects which task run() performs on target
        public final int type;

        @Override
        public final void run() {
                switch (this.type) {
                        case 4: {
                                BczWebFragment.SystemJSI systemJSI = (BczWebFragment.SystemJSI) this.target;
                                // Types 4 and 7 both end in handleBack; 7 reaches the fragment
                                // through a BackDelayRunnable and logs the timeout first.
                                systemJSI.fragment.handleBack();
                                return;
                        }
                        case 5:
                                final BczWebFragment bczWebFragment = ((CloseDelayRunnable) this.target).task.jsi.fragment;
                                // Does nothing once the fragment has no activity, and skips onExit
                                // when no listener is set.
                                if (bczWebFragment.getActivity() != null) {
                                        Logger.info("bczfragment", "time out finish");
                                        BczWebFragment.FragmentCallback fragmentCallback = bczWebFragment.listener;
                                        if (fragmentCallback != null) {
                                                fragmentCallback.onExit();
                                                return;
                                        }
                                        return;
                                }
                                return;
                        case 6:
                                final BczWebFragment.SystemJSI systemJSI2 = (BczWebFragment.SystemJSI) this.target;
                                final FragmentManager childFragmentManager = systemJSI2.fragment.getChildFragmentManager();
                                if (childFragmentManager != null) {
                                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager ?: return@Runnable");
                                        // Only the child fragment tagged h5_dialog is removed;
                                        // with no such fragment the task ends silently.
                                        final Fragment dialogFragment = childFragmentManager.findFragmentByTag("h5_dialog");
                                        if (dialogFragment != null) {
                                                try {
                                                        // commitAllowingStateLoss lets the removal go
                                                        // through even after the host has saved its state;
                                                        // any exception is logged with its stack and
                                                        // swallowed.
                                                        childFragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
                                                        return;
                                                } catch (Exception e) {
                                                        Logger.errorWithStack("bczfragment", "", e);
                                                        return;
                                                }
                                        }
                                        return;
                                }
                                return;
                        case 7: {
                                Logger.info("bczfragment", "time out back");
                                BackDelayRunnable backDelayRunnable = (BackDelayRunnable) this.target;
                                backDelayRunnable.task.jsi.fragment.handleBack();
                                return;
                        }
                        // Calls the supplier on whatever thread runs this task and posts its
                        // result back to the same AsyncLiveData.
                        case 0:
                                ((AsyncLiveData) this.target).postValue(((AsyncLiveData) this.target).supplier.invoke());
                                return;
                        // Types 1 and 2 do the same thing: enable the View held in target.
                        case 2:
                                ((View) this.target).setEnabled(true);
                                return;
                        case 8: {
                                WebViewPostRunnable webViewPostRunnable = (WebViewPostRunnable) this.target;
                                // Shows the fragment's error state and logs a fixed 20000 in the
                                // message, not a measured time.
                                webViewPostRunnable.fragment.showError(true);
                                Logger.error("bczfragment", "TIME OUT after %d", 20000);
                                return;
                        }
                        // Calls the page's bcz_alipay.onPayResult with a fixed result string whose
                        // memo reports the operation as cancelled, sending the fragment's
                        // extraHeaders along with loadUrl.
                        case 3:
                                ((BczWebFragment.AlipayBridge) this.target).fragment.getBinding().webView.loadUrl("javascript:bcz_alipay.onPayResult('resultStatus={6001};memo={操作已经取消。};result={}')", ((BczWebFragment.AlipayBridge) this.target).fragment.extraHeaders);
                                return;
                        case 1:
                                ((View) this.target).setEnabled(true);
                                return;
                        default:
                                throw null;
                }
        }

        public MultiTaskRunnable(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
