/*
 * Starts an Alipay payment for an order string handed over by the page's Alipay bridge. run looks
 * up PayComponent and the shared ExecutorService from Koin, and wraps the host activity and order
 * string in an AliPayTask. It then runs that task through an AsyncLiveData on the executor. The
 * result is observed with the bridge's fragment as lifecycle owner and delivered to
 * AliPayResultObserver, which reports back to the page.
 */
package app.webcontainer.handlers;

import androidx.fragment.app.FragmentActivity;

import app.livedata.AsyncLiveData;
import app.pay.AliPayTask;
import app.pay.PayComponent;
import app.pay.PayManager;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.koin.java.KoinJavaComponent;

public final class AliPayPayRunnable implements Runnable {
    public final BczWebFragment.AlipayBridge owner;
    public final String orderInfo;

    public AliPayPayRunnable(BczWebFragment.AlipayBridge alipayBridge, String str) {
        this.owner = alipayBridge;
        this.orderInfo = str;
    }

    @Override
    public final void run() {
        PayComponent payComponent = KoinJavaComponent.get(PayComponent.class);
        FragmentActivity activity = this.owner.fragment.getActivity();
        // A detached fragment has no activity, and run then stops with a NullPointerException
        // before any payment is started.
        Objects.requireNonNull(activity);
        String orderInfo = this.orderInfo;
        Objects.requireNonNull(orderInfo);
        // The cast requires the Koin PayComponent binding to be a PayManager, or it throws
        // ClassCastException.
        PayManager payManager = (PayManager) payComponent;
        Objects.requireNonNull(payManager);
        Executor executor = KoinJavaComponent.get(ExecutorService.class);
        AliPayTask task = new AliPayTask(payManager, activity, orderInfo);
        new AsyncLiveData(executor, task).observe(this.owner.fragment, new AliPayResultObserver(this));
    }
}
