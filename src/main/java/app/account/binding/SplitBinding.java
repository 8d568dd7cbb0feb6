package app.account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  /**
   * other and text are not kept. leftLine and rightLine are both View, so their order must match
   * the layout.
   */
  public SplitBinding(@NonNull ConstraintLayout rootView, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull TextView other, @NonNull TextView text) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
