/*
 * Binds the mine tab's views from an already inflated layout. bind looks up each required child by
 * id and, once all seven are found, wraps them with the root in one FragmentMineBinding. getRoot
 * hands back that root for the fragment to display. Fields are final and set only by the
 * constructor, so a binding never changes after bind.
 */
package app.core.module.homepage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.homepage.R;
import com.cyvofen.platform.base.widget.PreferenceView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The mine tab (layout fragment_mine): the user's avatar, nickname and id, and the page's rows.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView edit;

  @NonNull
  public final PreferenceView feedback;

  @NonNull
  public final PreferenceView about;

  @NonNull
  public final PreferenceView logout;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView nickname, @NonNull TextView userId, @NonNull TextView edit,
      @NonNull PreferenceView feedback, @NonNull PreferenceView about,
      @NonNull PreferenceView logout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.userId = userId;
    this.edit = edit;
    this.feedback = feedback;
    this.about = about;
    this.logout = logout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * bind does no inflation; rootView must be the layout's root and a LinearLayout, or the cast on
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the missing view; with no
    // R.id.user_id child, id holds R.id.user_id and the error names that resource.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.feedback;
      PreferenceView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.about;
      PreferenceView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.logout;
      PreferenceView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, avatar, nickname, userId, edit,
          feedback, about, logout);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
