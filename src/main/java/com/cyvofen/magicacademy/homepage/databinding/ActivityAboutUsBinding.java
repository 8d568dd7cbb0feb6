/*
 * Gives typed access to the about-us layout's views. inflate builds the layout without a parent
 * and passes its root to bind. bind finds each required child by id, wraps the included action bar
 * in its own ToolbarBinding, and throws naming the first view it cannot find.
 */
package com.cyvofen.magicacademy.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.binding.ToolbarBinding;

import com.cyvofen.magicacademy.homepage.R;
import com.cyvofen.platform.base.widget.PreferenceView;

/**
 * The about us page (layout activity_about_us): its title bar and the version and agreement rows.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding actionBar;

  @NonNull
  public final PreferenceView version;

  @NonNull
  public final PreferenceView user;

  @NonNull
  public final PreferenceView userPrivate;

  @NonNull
  public final PreferenceView child;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding actionBar,
      @NonNull PreferenceView version, @NonNull PreferenceView user,
      @NonNull PreferenceView userPrivate, @NonNull PreferenceView child) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.version = version;
    this.user = user;
    this.userPrivate = userPrivate;
    this.child = child;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller adds the view
    // to a container.
    return bind(inflater.inflate(R.layout.activity_about_us, null, false));
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below. id is set
    // before every lookup, so it still holds the missing view's id.
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.version;
      PreferenceView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.user;
      PreferenceView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_private;
      PreferenceView userPrivate = rootView.findViewById(id);
      if (userPrivate == null) {
        break missingId;
      }

      id = R.id.child;
      PreferenceView child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ToolbarBinding.bind(actionBar),
          version, user, userPrivate, child);
    }
    // getResourceName gives the full name, such as package:id/user_private, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
