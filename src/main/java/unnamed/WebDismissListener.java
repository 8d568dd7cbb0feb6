/*
 * Runs the target BczWebFragment.UiVisibilityRestorer when a dialog is dismissed, and kinds 0 and
 * 1 behave the same. Any other kind throws NullPointerException, and the dismissed dialog itself
 * is not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class WebDismissListener implements DialogInterface.OnDismissListener {
  public final int kind;

  public final Object target;

  public WebDismissListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      ((BczWebFragment.UiVisibilityRestorer)this.target).run();
      return;
    } 
    ((BczWebFragment.UiVisibilityRestorer)this.target).run();
  }
}
