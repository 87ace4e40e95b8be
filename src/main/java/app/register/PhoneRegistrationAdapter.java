/*
 * Builds the phone sign-up form: the same seven rules as the Facebook form plus a closing message
 * row, with submission left to the base class's selfRegister request. Every field change, after
 * the base class stores the value on Register, marks the customer's channel as mobile, which makes
 * showConfirmDialog choose the phone confirmation dialog.
 */
package app.register;

import app.model.ContactInfo;
import app.model.RegistrationActions;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;

import com.lanritro.loyalty.models.register.Register;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomerCustomer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import validation.DateOfBirthRule;
import validation.FieldConfig;
import validation.GenderRule;
import validation.MarketingRule;
import validation.MessageRule;
import validation.RegisterNameItem;

public class PhoneRegistrationAdapter extends RegistrationFieldAdapter {

  public PhoneRegistrationAdapter(
      WeakReference<BaseFragment> fragment,
      FormAdapter.LoadingButtonListener buttonListener,
      RegistrationActions.Callback listener) {
    super(fragment, buttonListener, listener);
    // Assigned after the base constructor has called onSubmit, so the item list is built before
    // this kind is known.
    registrationType = ContactInfo.ContactKind.PHONE;
  }

  @Override
  protected void onSubmit() {
    this.items = new ArrayList<>();
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.FIRST_NAME));
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.LAST_NAME));
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.EMAIL));
    this.items.add(new DateOfBirthRule(this.contextRef, DateOfBirthRule.DateOfBirthType.DOB));
    this.items.add(new GenderRule(this.contextRef, GenderRule.GenderType.GENDER));
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.PROMOTION_CODE));
    this.items.add(new MarketingRule(this.contextRef, MarketingRule.MarketingType.DIRECT_MARKETING));
    // There are eight items, so getAdapterItemCount() returns 9.
    this.items.add(new MessageRule(contextRef, MessageRule.MessageType.REGISTRATION_STEP2_MESSAGE));
  }

  @Override
  protected void onFieldChanged(FieldConfig fieldConfig, String fieldVal) {
    super.onFieldChanged(fieldConfig, fieldVal);
    // Runs on every edit, so the channel is mobile whenever the confirm dialog appears after the
    // user has typed anything.
    Register.getInstance().getRegistration().getCustomer().setChannel(SelfRegistationCustomerCustomer.ChannelEnum.mobile);
  }
}
