/*
 * Drives the end of the login flow in RequestLoginActivity, and both kinds ignore the emitted
 * value. Kind 0 opens the role identity page with request code 105, kind 1 reports RESULT_OK and
 * finishes the activity, and other kinds throw NullPointerException.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.ui.RequestLoginActivity;

public final class RoleIdentityObserver implements Observer {
  public final int kind;

  public final Object target;

  public RoleIdentityObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      ((RequestLoginActivity)this.target).setResult(Activity.RESULT_OK);
      ((RequestLoginActivity)this.target).finish();
      return;
    } 
    RequestLoginActivity requestLoginActivity = (RequestLoginActivity)this.target;
    requestLoginActivity.getAppService().build("/user/role/identity").navigation(requestLoginActivity, 105);
  }
}
