/*
 * Holds a FrameLayout root and the one TextView label inside it, for a title row in the grade
 * list; getRoot returns the frame as a plain View.
 */
package app.account.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemUserGradeTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  public ItemUserGradeTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
