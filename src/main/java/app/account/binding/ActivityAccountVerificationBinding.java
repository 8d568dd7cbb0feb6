/*
 * Holds final references to the views of an account verification screen so callers reach them
 * without lookups: a phone input and a code input, each with its own clear icon, a CountDownButton
 * for sending the code, a submit button, hint and error text, and the nested ActionBarBinding for
 * the title bar. The constructor receives every view already found, and getRoot hands back the
 * root layout.
 */
package app.account.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import shared.base.module.common.databinding.ActionBarBinding;

import com.cyvofen.core.widget.CountDownButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAccountVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CountDownButton sendCodeButton;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final ImageView codeClearIcon;

  @NonNull
  public final Button submitButton;

  /**
   * Stored as a whole binding object, so the title bar's own views are reached through its fields
   * rather than through this class.
   */
  @NonNull
  public final ActionBarBinding titleBar;

  /**
   * Positional order matters. codeClearIcon and clearIcon are both ImageView, phoneInput and
   * codeInput are both TextInputEditText, and hint and errorText are both TextView, so a
   * swap still compiles. contentLayout is accepted but not kept.
   */
  public ActivityAccountVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding titleBar,
      @NonNull ImageView codeClearIcon, @NonNull ConstraintLayout contentLayout, @NonNull TextView hint,
      @NonNull Button submitButton, @NonNull TextInputEditText phoneInput,
      @NonNull ImageView clearIcon, @NonNull TextView errorText,
      @NonNull TextInputEditText codeInput,
      @NonNull CountDownButton sendCodeButton) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.errorText = errorText;
    this.hint = hint;
    this.sendCodeButton = sendCodeButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.codeClearIcon = codeClearIcon;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given as the first constructor argument, widened to View as the
    // interface requires; use rootView for the typed reference.
    return rootView;
  }
}
