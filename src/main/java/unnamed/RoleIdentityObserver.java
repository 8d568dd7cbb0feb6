package unnamed;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.ui.RequestLoginActivity;

public final class RoleIdentityObserver implements Observer {
  public final int kind;

  public final Object target;

  public RoleIdentityObserver(int paramInt, Object paramObject) {
    this.kind = paramInt;
    this.target = paramObject;
  }

  @Override
  public final void onChanged(Object paramObject) {
    // Kind 1 reports RESULT_OK (-1) and closes the activity. Kinds other than 0 and 1 throw
    // NullPointerException.
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      ((RequestLoginActivity)this.target).setResult(-1);
      ((RequestLoginActivity)this.target).finish();
      return;
    } 
    RequestLoginActivity requestLoginActivity = (RequestLoginActivity)this.target;
    int i = RequestLoginActivity.INITIAL_VALUE;
    // Kind 0 opens the role-identity page, and its result comes back under request code 105.
    requestLoginActivity.getAppService().build("/user/role/identity").navigation(requestLoginActivity, 105);
  }
}
