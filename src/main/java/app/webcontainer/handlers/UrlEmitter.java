package app.webcontainer.handlers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.WebJsTask;

public final class UrlEmitter implements FlowCollector<Object> {
    public final BczWebFragment.SystemJSI owner;

    public UrlEmitter(BczWebFragment.SystemJSI navigateToSuspendLambda) {
        this.owner = navigateToSuspendLambda;
    }

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        String url = (String) obj;
        BczWebFragment fragment = this.owner.fragment;
        fragment.getBinding().webView.post(new WebJsTask(2, url, this));
        return Unit.INSTANCE;
    }
}
