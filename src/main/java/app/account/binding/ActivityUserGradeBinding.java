package app.account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserGradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView grades;

  /**
   * The argument order back, grades, title, titleTip differs from the field
   * order. The two TextViews can be swapped without a compile error.
   */
  public ActivityUserGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView grades, @NonNull TextView title,
      @NonNull TextView titleTip) {
    this.rootView = rootView;
    this.title = title;
    this.titleTip = titleTip;
    this.back = back;
    this.grades = grades;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
