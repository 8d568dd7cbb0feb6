/*
 * Shows or hides a clear icon beside a text field of AccountVerificationActivity as its focus
 * changes. Kind 0 handles the phone field and its phoneClear icon, and kind 1 handles the SMS
 * captcha field and its captchaClear icon. Losing focus always hides the icon. On gaining focus
 * the icon shows only when the field's text is non-null and f1.q.k.n returns false for it, and
 * other kinds throw NullPointerException.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity;

import common.base.view.util.AppUtils;

public final class ClearIconFocusListener implements View.OnFocusChangeListener {
  public final int kind;

  public final Object target;

  public ClearIconFocusListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean) {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      ImageView imageView = AccountVerificationActivity.getBinding((AccountVerificationActivity)this.target).captchaClear;
      if (paramBoolean) {
        AppCompatEditText appCompatEditText = AccountVerificationActivity.getBinding((AccountVerificationActivity)this.target).smsCaptcha;
        Editable editable = appCompatEditText.getText();
        // A null Editable leaves text null, which takes the same path as a true result from
        // f1.q.k.n and hides the icon.
        String text = null;
        if (editable != null)
          text = editable.toString(); 
        if (text != null && !f1.q.k.n(text)) {
          paramBoolean = false;
        } else {
          paramBoolean = true;
        } 
        // This inversion turns the computed hide flag into the value passed to setVisible: text
        // present with n false gives false, then true, so the icon shows.
        if (!paramBoolean) {
          paramBoolean = true;
        } else {
          paramBoolean = false;
        } 
      } else {
        paramBoolean = false;
      } 
      AppUtils.setVisible(imageView, paramBoolean);
      return;
    } 
    ImageView imageView = AccountVerificationActivity.getBinding((AccountVerificationActivity)this.target).phoneClear;
    if (paramBoolean) {
      AppCompatEditText appCompatEditText = AccountVerificationActivity.getBinding((AccountVerificationActivity)this.target).phone;
      Editable editable = appCompatEditText.getText();
      String text = null;
      if (editable != null)
        text = editable.toString(); 
      if (text != null && !f1.q.k.n(text)) {
        paramBoolean = false;
      } else {
        paramBoolean = true;
      } 
      if (!paramBoolean) {
        paramBoolean = true;
      } else {
        paramBoolean = false;
      } 
    } else {
      paramBoolean = false;
    } 
    AppUtils.setVisible(imageView, paramBoolean);
  }
}
