/*
 * Holds the login page's root and its four required views, each looked up by id once so callers
 * read fields instead of calling findViewById. inflate inflates the layout and checks each id in
 * turn. It either builds the binding or throws, naming the first view the layout lacks. getRoot
 * returns that inflated root.
 */
package com.cyvofen.magicacademy.login.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.login.R;

/**
 * The in-app login page (layout activity_request_login): close and the sign-in buttons.
 */
public final class ActivityRequestLoginBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View close;

  @NonNull
  public final View loginWeChat;

  @NonNull
  public final View loginQq;

  @NonNull
  public final View loginPhone;

  public ActivityRequestLoginBinding(@NonNull View rootView, @NonNull View close, @NonNull View loginWeChat,
      @NonNull View loginQq, @NonNull View loginPhone) {
    this.rootView = rootView;
    this.close = close;
    this.loginWeChat = loginWeChat;
    this.loginQq = loginQq;
    this.loginPhone = loginPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the returned root is not attached to
    // any container.
    View root = inflater.inflate(R.layout.activity_request_login, null, false);
    // id holds the view being looked up, so the exception names the first one the layout lacks.
    int id = R.id.close;
    View close = root.findViewById(id);
    if (close != null) {
      id = R.id.login_we_chat;
      View weChat = root.findViewById(id);
      if (weChat != null) {
        id = R.id.login_qq;
        View qq = root.findViewById(id);
        if (qq != null) {
          id = R.id.login_phone;
          View phone = root.findViewById(id);
          if (phone != null) {
            // Reached only when all four lookups found a view; they are passed in the same order
            // as the constructor's parameters.
            return new ActivityRequestLoginBinding(root, close, weChat, qq, phone);
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, a layout without login_qq stops the
    // chain there, and the message names login_qq's resource.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
