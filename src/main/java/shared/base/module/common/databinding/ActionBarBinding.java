/*
 * View binding for the action_bar layout. bind looks up the back icon under the given root view
 * and wraps both, so a layout without the icon fails at bind time instead of at first use.
 */
package shared.base.module.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.base.R;

/**
 * The title bar (layout action_bar) included in a page: its back icon.
 */
public final class ActionBarBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backIcon;

  public ActionBarBinding(@NonNull View rootView, @NonNull ImageView backIcon) {
    this.rootView = rootView;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id = R.id.back_icon;
    ImageView backIcon = rootView.findViewById(id);
    if (backIcon == null) {
      // The message shows the id's resource name rather than its raw number, so the missing view
      // is easy to find in the layout.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return new ActionBarBinding(rootView, backIcon);
  }
}
