/*
 * Forwards each navigation result to the web page. emit casts the value to String, posts a
 * WebJsTask holding it to the fragment's web view and returns at once, so the collecting flow
 * never waits for the page.
 */
package app.webcontainer.handlers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.WebJsTask;

public final class NavResultEmitter implements FlowCollector<Object> {
    public final BczWebFragment.SystemJSI owner;

    public NavResultEmitter(BczWebFragment.SystemJSI systemJSI) {
        this.owner = systemJSI;
    }

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        String result = (String) obj;
        this.owner.fragment.getBinding().webView.post(new WebJsTask(2, result, this));
        return Unit.INSTANCE;
    }
}
