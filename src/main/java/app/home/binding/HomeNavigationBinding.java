/*
 * Binds the home activity layout: inflate loads it, and bind checks in order that the content
 * layout, the content frame and the bottom navigation all exist before building the binding, which
 * keeps only the root and the bottom navigation.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cyvofen.magicacademy.homepage.R;

public final class HomeNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  /**
   * Only the root and bottom navigation are stored; contentLayout and content are dropped.
   * HomeTabObserver therefore adds fragments by R.id.content instead.
   */
  public HomeNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout content,
      @NonNull AHBottomNavigation bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller sets the returned root as content itself.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  @NonNull
  public static HomeNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on a miss, so id names the first
    // missing view; if content_layout is found but content is not, the exception reports the
    // resource name of R.id.content.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HomeNavigationBinding((ConstraintLayout) rootView, contentLayout, content,
          bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
