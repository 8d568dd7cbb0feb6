/*
 * Inflates the home fragment layout and exposes its root FrameLayout; inflate offers no parent, so
 * callers attach the returned root themselves.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.homepage.R;

import java.util.Objects;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null result throws NullPointerException with the message rootView, and a root that is not
    // a FrameLayout fails the cast, since no view lookup by id happens here.
    View root = inflater.inflate(R.layout.fragment_home, null, false);
    Objects.requireNonNull(root, "rootView");
    // The root frame is also the fragment container
    FrameLayout rootLayout = (FrameLayout) root;
    return new FragmentHomeBinding(rootLayout, rootLayout);
  }
}
