/*
 * Routes a LoginResult to the next login step. A phone binding page comes first when needed, then
 * the role identity page when a role is needed, and otherwise the activity's observeLoginCommit
 * runs. Navigation goes through ARouter with a request code, so the LoginActivity gets the outcome
 * back as an activity result.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvofen.magicacademy.login.ui.LoginActivity;
import com.cyvofen.platform.api.LoginResult;

import common.base.view.util.AppUtils;

/**
 * Kind 0 handles a third-party auth result and kind 1 (which nothing in this version creates) a result
 * observed for the login page itself.
 * Other kinds throw NullPointerException.
 */
public final class LoginResultObserver<T> implements Observer {
  public final int kind;

  public final Object target;

  public LoginResultObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      // Kind 1 skips the phone check and tests only getNeedRole, and its target is the
      // LoginActivity itself rather than the third-party listener.
      if (((LoginResult)value).getNeedRole()) {
        LoginActivity loginActivity = (LoginActivity)this.target;
        ARouter.getInstance().build("/user/role/identity").navigation(loginActivity, 2);
      } else {
        ((LoginActivity)this.target).observeLoginCommit();
      } 
      return;
    } 
    LoginResult loginResult = (LoginResult)value;
    // The loading indicator is hidden before branching, so it is cleared whichever page follows.
    AppUtils.showLoading(((LoginActivity.ThirdPartyAuthListener)this.target).activity, false);
    if (loginResult.getNeedPhone()) {
      // The phone page gets page_type 1 and carries the result's need_role flag forward, and
      // request code 1 keeps this return apart from the role page's code 2.
      ARouter.getInstance().build("/user/login/phone").withInt("page_type", 1).withBoolean("need_role", loginResult.getNeedRole()).navigation(((LoginActivity.ThirdPartyAuthListener)this.target).activity, 1);
    } else if (loginResult.getNeedRole()) {
      LoginActivity loginActivity = ((LoginActivity.ThirdPartyAuthListener)this.target).activity;
      ARouter.getInstance().build("/user/role/identity").navigation(loginActivity, 2);
    } else {
      ((LoginActivity.ThirdPartyAuthListener)this.target).activity.observeLoginCommit();
    } 
  }
}
