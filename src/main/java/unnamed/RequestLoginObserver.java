/*
 * Handles two LiveData streams for RequestLoginActivity. Kind 0 shows or hides the loading
 * indicator from a Boolean, and kind 1 opens the phone login page with page_type 1 and the
 * received need_role flag under request code 105. Other kinds throw NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.ui.RequestLoginActivity;

import common.base.view.util.AppUtils;

public final class RequestLoginObserver implements Observer {
  public final int kind;

  public final Object target;

  public RequestLoginObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      Boolean needRole = (Boolean)value;
      RequestLoginActivity activity = (RequestLoginActivity)this.target;
      // Unboxing here throws NullPointerException if a null Boolean is emitted.
      boolean booleanValue = needRole;
      activity.getAppService().build("/user/login/phone").withInt("page_type", 1).withBoolean("need_role", booleanValue).navigation(activity, 105);
      return;
    } 
    Boolean loading = (Boolean)value;
    RequestLoginActivity activity = (RequestLoginActivity)this.target;
    AppUtils.showLoading(activity, loading);
  }
}
