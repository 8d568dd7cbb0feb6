/*
 * Holds typed references to a profile screen's views: avatar, badge, nickname, status and subtitle
 * text, and two PreferenceView rows for name and logout; getRoot returns the root layout.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.platform.base.widget.PreferenceView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final PreferenceView logoutRow;

  @NonNull
  public final PreferenceView nameRow;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subtitle;

  /**
   * imageView is accepted but not kept. The argument order differs from the field order, and
   * nameRow and logoutRow share a type, as do nickname, status and subtitle, so a misordered call
   * still compiles.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull PreferenceView nameRow,
      @NonNull RoundedImageView avatar, @NonNull ImageView badge,
      @NonNull PreferenceView logoutRow, @NonNull TextView nickname, @NonNull TextView status,
      @NonNull ImageView imageView, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.logoutRow = logoutRow;
    this.nameRow = nameRow;
    this.nickname = nickname;
    this.status = status;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
