/*
 * Sign-up form with a mobile field and a password field. Edits are written into the registration
 * customer, and the mobile value is also copied to the contact check. The phone-in-password rule
 * blocks submission when the password contains the phone number, and showErrors then marks the
 * password fields.
 */
package app.nav.verify;

import validation.PasswordRule;
import validation.MobileRule;
import validation.FieldConfig;

import app.form.PasswordFieldViewHolder;
import app.ui.form.FormAdapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.register.Register;

import java.util.ArrayList;

public class SignUpPasswordAdapter extends SignUpAdapter {
  public SignUpPasswordAdapter(Context context, FormAdapter.LoadingButtonListener submitListener) {
    super(context, submitListener);
  }

  @Override
  protected void onSubmit() {
    items = new ArrayList<>();
    items.add(new MobileRule(contextRef, MobileRule.MobileType.SIGN_UP_MOBILE));
    items.add(new PasswordRule(contextRef, PasswordRule.PasswordType.PASSWORD));
  }

  @Override
  protected void onFieldChanged(FieldConfig field, String data) {
    if (field.getLabel().equalsIgnoreCase("PASSWORD")) {
      Register.getInstance().getRegistration().getCustomer().setPlainPassword(data);
    } else if (field.getLabel().equalsIgnoreCase("SIGN_UP_MOBILE")) {
      Register.getInstance().getRegistration().getCustomer().setPhone(data);
      contactCheck.setContact(data);
    }
  }

  @Override
  protected boolean isPhoneInPassword() {
    // Strips the literal "+86" and "+852" prefixes before the substring test; for example, phone
    // +8613800001111 and password abc13800001111 give true. Both values must be set, which
    // validateAll ensures before this runs.
    return Register.getInstance().getRegistration().getCustomer().getPlainPassword().contains(Register.getInstance().getRegistration().getCustomer().getPhone().replace("+86", "").replace("+852",""));
  }

  @Override
  protected void showErrors() {
    // Put every bound password field into its error state
    for (RecyclerView.ViewHolder v : boundHolders) {
      // boundHolders also holds the submit holder added in bindSubmitHolder, which this type check
      // skips.
      if (v instanceof PasswordFieldViewHolder) {
        ((PasswordFieldViewHolder) v).showMessage(false, true, null);
      }
    }
  }
}
