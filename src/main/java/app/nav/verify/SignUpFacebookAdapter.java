/*
 * Sign-up form with only a mobile field. Its edits go both to the registration customer's phone
 * and to the contact check. With no password, the phone-in-password rule never blocks submission
 * and showErrors has nothing to mark.
 */
package app.nav.verify;

import validation.MobileRule;
import validation.FieldConfig;

import app.ui.form.FormAdapter;

import android.content.Context;

import com.lanritro.loyalty.models.register.Register;

import java.util.ArrayList;

public class SignUpFacebookAdapter extends SignUpAdapter {

  public SignUpFacebookAdapter(Context context, FormAdapter.LoadingButtonListener submitListener) {
    super(context, submitListener);
  }

  @Override
  protected void onSubmit() {
    items = new ArrayList<>();
    items.add(new MobileRule(contextRef, MobileRule.MobileType.SIGN_UP_MOBILE));
  }


  @Override
  protected void onFieldChanged(FieldConfig field, String data) {
    // The label is matched case-insensitively, like the SIGN_UP_MOBILE test in
    // SignUpAdapter.onFieldDataChanged.
    if (field.getLabel().equalsIgnoreCase("SIGN_UP_MOBILE")) {
      Register.getInstance().getRegistration().getCustomer().setPhone(data);
      contactCheck.setContact(data);
    }
  }

  @Override
  protected boolean isPhoneInPassword() {
    return false;
  }

  @Override
  protected void showErrors() {

  }
}
