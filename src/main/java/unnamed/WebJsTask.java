/*
 * Runs one web-container action picked by kind, with target and argument cast to what that kind
 * needs. The actions copy text to the clipboard, update the status bar, pass a navigator result
 * back to the page's JavaScript, set navigation visibility, set the page title, or resume a
 * coroutine continuation normally or with a failure. Kind 6 and any unlisted kind throw
 * NullPointerException. Any throwable, checked ones included, leaves run unchanged through
 * rethrow.
 */
package unnamed;

import kotlin.Unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;
import com.cyvofen.platform.service.webcontainer.contract.JsonParams;

import app.webcontainer.handlers.NavResultEmitter;
import kotlin.Result;

public final class WebJsTask implements Runnable {
  public final int kind;

  public final Object target;

  public final Object argument;

  public WebJsTask(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    try {
      switch (this.kind) {
        case 0: {
          BczWebFragment fragment = ((BczWebFragment.SystemJSI)this.target).fragment;
          Context context = fragment.getBinding().webView.getContext();
          String text = (String)this.argument;
          ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", text));
          return;
        }
        case 1:
          // Status bar and title updates are skipped once the fragment has no activity, and every
          // callback is skipped when no listener is set.
          if (((BczWebFragment.SystemJSI)this.target).fragment.getActivity() != null) {
            BczWebFragment.FragmentCallback callback = ((BczWebFragment.SystemJSI)this.target).fragment.listener;
            if (callback != null)
              callback.setStatusBar((JsonParams.StatusBar)this.argument); 
          } 
          return;
        case 2: {
          BczWebFragment fragment = ((NavResultEmitter)this.argument).owner.fragment;
          // escape backslashes and single quotes so the result stays inside the JS string literal
          String result = ((String)this.target).replace("\\", "\\\\").replace("'", "\\'");
          fragment.getBinding().webView.loadUrl("javascript:bcz_system.onNavigatorResult('" + result + "')");
          return;
        }
        case 3: {
          BczWebFragment.FragmentCallback callback = ((BczWebFragment.SystemJSI)this.target).fragment.listener;
          if (callback != null) {
            Boolean visible = (Boolean)this.argument;
            // A null Boolean throws on unboxing.
            callback.setNavVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
          } 
          return;
        }
        case 4:
          if (((BczWebFragment.SystemJSI)this.target).fragment.getActivity() != null) {
            JsonParams.TitleI title = JsonParams.TitleI.fromJson((String)this.argument);
            BczWebFragment fragment = ((BczWebFragment.SystemJSI)this.target).fragment;
            // A fixed title wins over page titles, and a string that TitleI.fromJson turns into
            // null changes nothing.
            if (!fragment.titleFixed && title != null) {
              BczWebFragment.FragmentCallback callback = fragment.listener;
              if (callback != null)
                callback.setPageTitle(title.title); 
            } 
          } 
          return;
        case 5: {
          kotlinx.coroutines.CancellableContinuation<Unit> continuation = (kotlinx.coroutines.CancellableContinuation<Unit>)this.argument;
          kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher)this.target;
          // resumeUndispatched resumes on the calling thread when the continuation's dispatcher is
          // this dispatcher, rather than dispatching through it again.
          continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
          return;
        }
        case 7:
          // The continuation is intercepted first, so the failure is delivered through its
          // dispatcher instead of running the coroutine body on this thread.
          kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation<Object>)this.target).resumeWith(kotlin.ResultKt.createFailure((Exception)this.argument));
          return;
        default:
          throw null;
      } 
    } catch (Throwable thrown) {
      // rethrow never returns, and the outer throw only lets this line end the method in a form
      // Java accepts.
      throw rethrow(thrown);
    } 
  }

  // Rethrows any throwable unchanged without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
