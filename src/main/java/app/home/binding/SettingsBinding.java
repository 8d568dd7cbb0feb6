/*
 * Holds a settings screen's root, its titleBar of type secondPicker and four PreferenceView rows
 * for notifications, sound, vibration and account.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.binding.secondPicker;

import com.cyvofen.platform.base.widget.PreferenceView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreferenceView accountRow;

  @NonNull
  public final PreferenceView notificationRow;

  @NonNull
  public final PreferenceView soundRow;

  @NonNull
  public final secondPicker titleBar;

  @NonNull
  public final PreferenceView vibrationRow;

  /**
   * imageView is accepted but not kept. The four PreferenceView parameters share a type, so
   * swapping any two compiles and silently binds the wrong row to a field.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull secondPicker titleBar,
      @NonNull PreferenceView notificationRow, @NonNull ImageView imageView,
      @NonNull PreferenceView soundRow, @NonNull PreferenceView vibrationRow,
      @NonNull PreferenceView accountRow) {
    this.rootView = rootView;
    this.accountRow = accountRow;
    this.notificationRow = notificationRow;
    this.soundRow = soundRow;
    this.titleBar = titleBar;
    this.vibrationRow = vibrationRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
