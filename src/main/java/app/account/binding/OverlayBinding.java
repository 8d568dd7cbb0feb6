/*
 * Holds an overlay layout's root, an image and three plain View lines, two horizontal and one
 * vertical.
 */
package app.account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayLineHorizontalBottom;

  @NonNull
  public final View overlayLineHorizontalTop;

  @NonNull
  public final View overlayLineVertical;

  /**
   * textView and line are accepted but not kept. The four View-typed parameters, line and the
   * three overlay lines, can be passed in any order without a compile error, so only their
   * position decides which field each one becomes.
   */
  public OverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull View line, @NonNull View overlayLineHorizontalBottom,
      @NonNull View overlayLineHorizontalTop, @NonNull View overlayLineVertical) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.overlayLineHorizontalBottom = overlayLineHorizontalBottom;
    this.overlayLineHorizontalTop = overlayLineHorizontalTop;
    this.overlayLineVertical = overlayLineVertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
