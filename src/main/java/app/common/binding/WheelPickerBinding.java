/*
 * Holds three WheelPicker views from the wheel picker dialog layout under a LinearLayout root.
 * inflate builds the layout, finds the pickers in the order first, second, third, and returns a
 * binding only when all three exist.
 */
package app.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyvofen.magicacademy.base.R;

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

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns parent rather than the inflated root. The
    // lookups then search parent, and the cast below requires parent to be a LinearLayout.
    View root = inflater.inflate(R.layout.dialog_wheel_picker, parent, attachToParent);
    int id = R.id.first_picker;
    WheelPicker firstPicker = root.findViewById(id);
    if (firstPicker != null) {
      id = R.id.second_picker;
      WheelPicker secondPicker = root.findViewById(id);
      if (secondPicker != null) {
        id = R.id.third_picker;
        WheelPicker thirdPicker = root.findViewById(id);
        if (thirdPicker != null) {
          return new WheelPickerBinding((LinearLayout) root, firstPicker, secondPicker, thirdPicker);
        }
      }
    }
    // id still holds the ID of the innermost lookup reached, which is the picker that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
