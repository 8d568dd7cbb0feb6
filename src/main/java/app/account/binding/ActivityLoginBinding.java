/*
 * Wraps the inflated activity_login layout and the eight views the login page uses. inflate builds
 * the tree, looks up each required view by id in a fixed order, and hands them to the constructor
 * in that same positional order. getRoot returns the inflated root. With a null parent and
 * attachToRoot false, that root stays unattached until the caller adds it somewhere.
 */
package app.account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.login.R;

/**
 * The login page (layout activity_login): the sign-in buttons and the consent row.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView protocolIcon;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final View noproguardProtocolContainer;

  @NonNull
  public final View noproguardLoginPhone;

  @NonNull
  public final View noproguardLoginQq;

  @NonNull
  public final View loginWeChat;

  @NonNull
  public final View loginFree;

  /**
   * noproguardProtocolContainer, noproguardLoginPhone, noproguardLoginQq, loginWeChat and
   * loginFree are all plain View. Swapping any two of them, for example phone and qq, still
   * compiles, so inflate must pass them in declaration order.
   */
  public ActivityLoginBinding(@NonNull View rootView, @NonNull ImageView protocolIcon,
      @NonNull TextView protocol, @NonNull View noproguardProtocolContainer,
      @NonNull View noproguardLoginPhone, @NonNull View noproguardLoginQq,
      @NonNull View loginWeChat, @NonNull View loginFree) {
    this.rootView = rootView;
    this.protocolIcon = protocolIcon;
    this.protocol = protocol;
    this.noproguardProtocolContainer = noproguardProtocolContainer;
    this.noproguardLoginPhone = noproguardLoginPhone;
    this.noproguardLoginQq = noproguardLoginQq;
    this.loginWeChat = loginWeChat;
    this.loginFree = loginFree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated from the root's layout attributes, and false
    // keeps the root detached.
    View root = inflater.inflate(R.layout.activity_login, null, false);
    // id holds the view being looked up, so the exception names the first one the layout lacks.
    int id = R.id.protocol_icon;
    ImageView protocolIcon = root.findViewById(id);
    // Each lookup runs only after the one before it succeeded, so the first missing id stops the
    // chain and falls through to the throw. The order of the lookups decides which id is reported
    // when several are absent.
    if (protocolIcon != null) {
      id = R.id.protocol;
      TextView protocol = root.findViewById(id);
      if (protocol != null) {
        id = R.id.noproguard_protocol_container;
        View container = root.findViewById(id);
        if (container != null) {
          id = R.id.noproguard_login_phone;
          View phone = root.findViewById(id);
          if (phone != null) {
            id = R.id.noproguard_login_qq;
            View qq = root.findViewById(id);
            if (qq != null) {
              id = R.id.login_we_chat;
              View weChat = root.findViewById(id);
              if (weChat != null) {
                id = R.id.login_free;
                View free = root.findViewById(id);
                if (free != null) {
                  return new ActivityLoginBinding(root, protocolIcon, protocol, container, phone, qq,
                      weChat, free);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. For example, if protocol_icon exists but protocol
    // does not, id holds R.id.protocol here and that resource name is reported.
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
