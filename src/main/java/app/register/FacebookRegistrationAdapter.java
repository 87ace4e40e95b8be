/*
 * Builds the Facebook sign-up form and sends the registration through the Facebook endpoint. It
 * reuses the shared field handling in RegistrationFieldAdapter, which writes every edit into the
 * Register singleton, and adds three things. The promotion code is also copied to the Facebook
 * singleton, and the name and email fields are prefilled from the stored customer. The final
 * request sends the Facebook singleton after the stored customer has been attached to it. Field
 * changes also mark the customer's channel as mobile.
 */
package app.register;

import app.dialog.ApiCallback;
import app.form.FieldViewHolder;
import app.model.ContactInfo;
import app.model.RegistrationActions;
import app.ui.BaseFragment;
import app.api.LoyaltyApiClient;
import app.util.RegistrationFields;

import android.view.WindowManager;

import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.register.Register;
import com.lanritro.loyalty.models.register.facebook.Facebook;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomerCustomer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import validation.DateOfBirthRule;
import validation.FieldConfig;
import validation.GenderRule;
import validation.MarketingRule;
import validation.RegisterNameItem;

public class FacebookRegistrationAdapter extends RegistrationFieldAdapter {

  public FacebookRegistrationAdapter(
      WeakReference<BaseFragment> fragment,
      LoadingButtonListener buttonListener,
      RegistrationActions.Callback listener) {
    super(fragment, buttonListener, listener);
    // Set only after the base constructor has already run onSubmit, so onSubmit cannot depend on
    // this value.
    registrationType = ContactInfo.ContactKind.FACEBOOK;
  }

  @Override
  protected void onSubmit() {
    // Seven rules, so getAdapterItemCount() returns 8; the list is replaced, not appended to, on
    // each call.
    this.items = new ArrayList<>();
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.FIRST_NAME));
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.LAST_NAME));
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.EMAIL));
    this.items.add(new DateOfBirthRule(this.contextRef, DateOfBirthRule.DateOfBirthType.DOB));
    this.items.add(new GenderRule(this.contextRef, GenderRule.GenderType.GENDER));
    this.items.add(new RegisterNameItem(this.contextRef, RegisterNameItem.RegisterNameType.PROMOTION_CODE));
    this.items.add(new MarketingRule(this.contextRef, MarketingRule.MarketingType.DIRECT_MARKETING));
  }

  @Override
  protected void onFieldChanged(FieldConfig fieldConfig, String fieldVal) {
    super.onFieldChanged(fieldConfig, fieldVal);
    // The base method has already stored the code on Register; this keeps the Facebook copy in
    // step. Because the channel is then set to mobile, showConfirmDialog picks the phone
    // confirmation dialog once any field has changed.
    if (fieldConfig.getLabel().equalsIgnoreCase("PROMOTION_CODE")) {
      Facebook.getInstance().setPromotionCode(fieldVal);
    }
    Register.getInstance().getRegistration().getCustomer().setChannel(SelfRegistationCustomerCustomer.ChannelEnum.mobile);
  }

  @Override
  protected void onFieldDataChanged(FieldViewHolder fieldViewHolder, String label) {
    // Does not call the base method, so the gender reset, name length cap and marketing default
    // set there are not applied to this form.
    if (label.equalsIgnoreCase("EMAIL")) {
      fieldViewHolder.setText(Register.getInstance().getRegistration().getCustomer().getEmail());
    } else if (label.equalsIgnoreCase("FIRSTNAME")) {
      fieldViewHolder.setText(Register.getInstance().getRegistration().getCustomer().getFirstName());
    } else if (label.equalsIgnoreCase("LASTNAME")) {
      fieldViewHolder.setText(Register.getInstance().getRegistration().getCustomer().getLastName());
    }
  }

  @Override
  public void registerCustomer(LPLoadingButtonView button,
                               ContactInfo.ContactKind registrationType) {

    ApiCallback callback = createRegistrationCallback(button);
    fragmentRef.get().getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    // Touches stay blocked until the callback's hideProgress clears the flag. The customer is
    // attached at send time so the request carries every edit made to the form; agreement1 is not
    // set on this path, unlike the base registerCustomer.
    Facebook.getInstance().setCustomer(Register.getInstance().getRegistration().getCustomer());
    LoyaltyApiClient.create(fragmentContextRef, RegistrationFields.ConnectorType.CONNECTOR)
            .getSessionHelper()
            .registerFacebook(Facebook.getInstance())
            .enqueue(callback);

  }
}
