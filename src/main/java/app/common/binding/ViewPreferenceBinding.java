package app.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.base.R;

/**
 * The views of a settings row (layout view_preference, merged into the PreferenceView).
 */
public final class ViewPreferenceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView noproguardIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView noproguardStateIcon;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final View divider;

  public ViewPreferenceBinding(@NonNull View rootView, @NonNull ImageView noproguardIcon,
      @NonNull TextView title, @NonNull TextView desc, @NonNull ImageView noproguardStateIcon,
      @NonNull Switch switchBtn, @NonNull View divider) {
    this.rootView = rootView;
    this.noproguardIcon = noproguardIcon;
    this.title = title;
    this.desc = desc;
    this.noproguardStateIcon = noproguardStateIcon;
    this.switchBtn = switchBtn;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noproguard_icon;
      ImageView noproguardIcon = rootView.findViewById(id);
      if (noproguardIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.noproguard_state_icon;
      ImageView noproguardStateIcon = rootView.findViewById(id);
      if (noproguardStateIcon == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ViewPreferenceBinding(rootView, noproguardIcon, title, desc, noproguardStateIcon,
          switchBtn, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
