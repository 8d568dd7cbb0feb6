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

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable class serves several unrelated tasks. The type picks the task, and target must be
 * an instance of the class that case casts it to, or run() throws ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
        public final Object target;
        // Selects which task run() performs on target
        public final int type;

        @Override
        public final void run() {
                // Types outside 0 to 10 reach default, which throws a NullPointerException because
                // throwing null does so.
                switch (this.type) {
                        case 4: {
                                int logId = BczWebFragment.logId;
                                BczWebFragment.SystemJSI systemJSI = (BczWebFragment.SystemJSI) this.target;
                                systemJSI.this$0.handleBack();
                                return;
                        }
                        case 5:
                                final BczWebFragment bczWebFragment = ((CloseDelayRunnable) this.target).task.owner.this$0;
                                // The step only acts while the fragment is still attached to an
                                // activity. If no listener is set, the timeout only logs.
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
                                final FragmentManager childFragmentManager = systemJSI2.this$0.getChildFragmentManager();
                                // A missing child fragment manager, or no fragment tagged
                                // "h5_dialog", makes this case do nothing.
                                if (childFragmentManager != null) {
                                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager ?: return@Runnable");
                                        final Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("h5_dialog");
                                        if (findFragmentByTag != null) {
                                                try {
                                                        // commitAllowingStateLoss lets the removal go
                                                        // through after state has been saved, where a plain
                                                        // commit would throw. Any exception is logged and
                                                        // not rethrown.
                                                        childFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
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
                                int logId = BczWebFragment.logId;
                                Logger.info("bczfragment", "time out back");
                                BackDelayRunnable backDelayRunnable = (BackDelayRunnable) this.target;
                                backDelayRunnable.task.owner.this$0.handleBack();
                                return;
                        }
                        case 0:
                                ((AsyncLiveData) this.target).postValue(((AsyncLiveData) this.target).supplier.invoke());
                                return;
                        // Types 1 and 2 do the same thing: they re-enable the view.
                        case 2:
                                ((View) this.target).setEnabled(true);
                                return;
                        case 8: {
                                int logId = BczWebFragment.logId;
                                WebViewPostRunnable webViewPostRunnable = (WebViewPostRunnable) this.target;
                                webViewPostRunnable.fragment.showErrorByIgnore(true);
                                // The 20000 in the message is a fixed literal, not read from any
                                // field.
                                Logger.error("bczfragment", "TIME OUT after %d", 20000);
                                return;
                        }
                        case 9:
                                h1.p1.d.j monitor = (h1.p1.d.j) this.target;
                                // The whole step holds target's monitor. It does nothing unless j
                                // is true and k_2 is false.
                                synchronized (monitor) {
                                        h1.p1.d.j current = (h1.p1.d.j) this.target;
                                        if (current.j) {
                                                if (!current.k_2) {
                                                        try {
                                                                // An IOException from Q() only sets l. The F() and
                                                                // O() step below still runs.
                                                                current.Q();
                                                        } catch (IOException e) {
                                                                current = (h1.p1.d.j) this.target;
                                                                current.l = true;
                                                        }
                                                        try {
                                                                if (current.F()) {
                                                                        current = (h1.p1.d.j) this.target;
                                                                        current.O();
                                                                        current = (h1.p1.d.j) this.target;
                                                                        // h_2 is reset to 0 only after O() returns without
                                                                        // throwing.
                                                                        current.h_2 = 0;
                                                                }
                                                        } catch (IOException e) {
                                                                current = (h1.p1.d.j) this.target;
                                                                // An IOException from F() or O() sets m_2 and
                                                                // replaces f_2 with an i1.w built over a fresh i1.g.
                                                                current.m_2 = true;
                                                                i1.g blackhole = new i1.g();
                                                                Intrinsics.checkParameterIsNotNull(blackhole, "$receiver");
                                                                current.f_2 = new i1.w(blackhole);
                                                        }
                                                }
                                        }
                                }
                                return;
                        case 10:
                                h1.p1.h.p connection = (h1.p1.h.p) this.target;
                                // The thread carries the name "OkHttp <d> ping" only while
                                // N(false, 0, 0) runs.
                                String threadName = "OkHttp " + connection.d + " ping";
                                Thread currentThread = Thread.currentThread();
                                Intrinsics.checkExpressionValueIsNotNull(currentThread, "currentThread");
                                String name = currentThread.getName();
                                currentThread.setName(threadName);
                                try {
                                        ((h1.p1.h.p) this.target).N(false, 0, 0);
                                        return;
                                } finally {
                                        currentThread.setName(name);
                                }
                        case 3:
                                ((BczWebFragment.AlipayBridge) this.target).this$0.getBinding().webView.loadUrl("javascript:bcz_alipay.onPayResult('resultStatus={6001};memo={操作已经取消。};result={}')", ((BczWebFragment.AlipayBridge) this.target).this$0.extraHeaders);
                                return;
                        case 1:
                                ((View) this.target).setEnabled(true);
                                return;
                        default:
                                throw null;
                }
        }

        public MultiTaskRunnable(int i, Object obj) {
                this.type = i;
                this.target = obj;
        }
}
