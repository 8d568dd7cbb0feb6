package app.account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserIdentityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View parentBg;

  @NonNull
  public final View studentBg;

  /**
   * title and titleTip are not kept. parentBg and studentBg are both View, so their order must match
   * the layout.
   */
  public ActivityUserIdentityBinding(@NonNull ConstraintLayout rootView, @NonNull View parentBg,
      @NonNull View studentBg, @NonNull TextView title, @NonNull TextView titleTip) {
    this.rootView = rootView;
    this.parentBg = parentBg;
    this.studentBg = studentBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
