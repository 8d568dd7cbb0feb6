/*
 * Holds the views of a switch row layout and builds itself from an inflated root view. bind looks
 * up each child by ID in a fixed order, stops at the first one not found and throws an exception
 * naming that ID. Otherwise it passes every view, including the barriers and guidelines, to the
 * constructor, which keeps seven of them as final fields.
 */
package app.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.base.R;

public final class SwitchItemBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView noproguardStateIcon;

  @NonNull
  public final ImageView noproguardIcon;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * The argument order differs from the field order. noproguardStateIcon and noproguardIcon share
   * a type, as do title and desc, so swapped arguments would still compile. Barriers and
   * guidelines are accepted but not kept.
   */
  public SwitchItemBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull View divider, @NonNull Barrier barrier, @NonNull ImageView noproguardStateIcon,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide, @NonNull ImageView noproguardIcon,
      @NonNull Barrier barrierRight, @NonNull Switch switchBtn, @NonNull TextView desc) {
    this.rootView = rootView;
    this.noproguardStateIcon = noproguardStateIcon;
    this.noproguardIcon = noproguardIcon;
    this.switchBtn = switchBtn;
    this.desc = desc;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every one of the ten IDs must resolve under rootView. The root itself is not cast, so any View
   * type is accepted as the root.
   */
  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID of the view that came
    // back null.
    int id;
    // Each null check breaks out of this labeled block, which skips the constructor call and lands
    // on the throw below.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) break missingId;
      // The barriers and guidelines must be present even though the instance does not keep them,
      // so a layout lacking any of them fails to bind.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) break missingId;
      id = R.id.noproguard_state_icon;
      ImageView noproguardStateIcon = rootView.findViewById(id);
      if (noproguardStateIcon == null) break missingId;
      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) break missingId;
      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) break missingId;
      id = R.id.noproguard_icon;
      ImageView noproguardIcon = rootView.findViewById(id);
      if (noproguardIcon == null) break missingId;
      id = R.id.barrier_right;
      Barrier barrierRight = rootView.findViewById(id);
      if (barrierRight == null) break missingId;
      id = R.id.switch_btn;
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) break missingId;
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) break missingId;
      return new SwitchItemBinding(rootView, title, divider, barrier, noproguardStateIcon, endGuide,
          startGuide, noproguardIcon, barrierRight, switchBtn, desc);
    }
    // Example: if title resolves but divider does not, id is R.id.divider and the message ends
    // with that resource's full name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
