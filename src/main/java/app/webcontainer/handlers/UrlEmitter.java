package app.webcontainer.handlers;

import kotlin.Unit;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.WebJsTask;

public final class UrlEmitter implements g1.a.q2.e {
    public final NavigateToSuspendLambda owner;

    public UrlEmitter(NavigateToSuspendLambda navigateToSuspendLambda) {
        this.owner = navigateToSuspendLambda;
    }

    @Override
    public Object emit(Object obj, f1.i.c continuation) {
        String url = (String) obj;
        BczWebFragment fragment = this.owner.jsi.fragment;
        fragment.getBinding().webView.post(new WebJsTask(2, url, this));
        return Unit.INSTANCE;
    }
}
