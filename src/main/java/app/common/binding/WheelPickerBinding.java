package app.common.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Binds a LinearLayout root to three wheel pickers. getRoot returns that same LinearLayout.
 */
public final class WheelPickerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelPicker firstPicker;

  @NonNull
  public final WheelPicker secondPicker;

  @NonNull
  public final WheelPicker thirdPicker;

  public WheelPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker firstPicker,
      @NonNull WheelPicker secondPicker, @NonNull WheelPicker thirdPicker) {
    this.rootView = rootView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
