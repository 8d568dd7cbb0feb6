package app.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * The argument order differs from the field order. arrow and icon share a type, as do title and
   * subtitle, so swapped arguments would still compile. Barriers and guidelines are accepted but
   * not kept.
   */
  public SwitchItemBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull View divider, @NonNull Barrier barrier, @NonNull ImageView arrow,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide, @NonNull ImageView icon,
      @NonNull Barrier barrierRight, @NonNull Switch toggle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.toggle = toggle;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
