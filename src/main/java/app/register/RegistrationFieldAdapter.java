/*
 * Drives a registration form in a RecyclerView. Field edits are written into the Register
 * singleton, and the submit button runs validation, an optional promotion-code check with the
 * server, a confirmation dialog and finally the registration request. Subclasses supply the rule
 * list in onSubmit and may replace registerCustomer. Both server calls are enqueued
 * asynchronously; while registration runs the window is untouchable, and the callback's
 * hideProgress or the dialog's negative button release it and restore the button. The outcome goes
 * to the RegistrationActions callback or shows as a field error or popover.
 */
package app.register;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.form.ButtonViewHolder;
import app.form.CheckboxPresenter;
import app.form.FieldViewHolder;
import app.form.FormFieldPresenter;
import app.form.PhoneFieldViewHolder;
import app.model.ContactInfo;
import app.model.RegistrationActions;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import retrofit2.Response;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.register.Register;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomer;
import com.lanritro.loyalty.models.swagger.middleware.SelfRegistationCustomerCustomer;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import validation.FieldConfig;

public abstract class RegistrationFieldAdapter extends FormAdapter implements ButtonViewHolder.Listener {
  public  WeakReference<BaseFragment> fragmentRef;
  public  WeakReference<Context> fragmentContextRef;
  private RegistrationActions.Callback registrationCallback;
  protected ContactInfo.ContactKind registrationType;

  public RegistrationFieldAdapter(
      WeakReference<BaseFragment> baseFragmentWeakReference,
      LoadingButtonListener loadingButtonListener,
      RegistrationActions.Callback listener) {
    // The fragment reference must still hold a fragment here, as must every later get() on it.
    // onSubmit runs before the fields below are assigned, so an override must not rely on
    // registrationCallback, fragmentRef, fragmentContextRef or the subclass's registrationType.
    super(baseFragmentWeakReference.get().getContext(), loadingButtonListener);
    setActivity(new WeakReference<>(baseFragmentWeakReference.get().getActivity()));
    onSubmit();
    registrationCallback = listener;
    fragmentRef = baseFragmentWeakReference;
    fragmentContextRef = new WeakReference<>(fragmentRef.get().getContext());
  }

  private void resetButton(final LPLoadingButtonView button) {
    button.setAnimation(false);
    button.setText(contextRef.get().getString(R.string.register_button_next));
  }

  @Override
  protected void handleButtonClick(final LPLoadingButtonView button, int i) {
  }

  @Override
  protected void bindSubmitHolder(final RecyclerView.ViewHolder viewHolder, int i) {
    ((ButtonViewHolder) viewHolder).setText(contextRef.get().getString(R.string.register_button_next));
    fieldController = (ButtonViewHolder) viewHolder;
    boundHolders.add((ButtonViewHolder) viewHolder);
  }

  @Override
  protected RecyclerView.ViewHolder createFieldViewHolder(final ViewGroup viewGroup,
                                                          final LayoutInflater layoutInflater,
                                                          int viewType) {
    // Return the Form viewholder
    return createViewHolderForType(viewGroup, layoutInflater, viewType);
  }

  private void showConfirmDialog(final LPLoadingButtonView button) {
    // The spinner started here stays on through the dialog and the request, until the negative
    // button or the registration callback's hideProgress stops it. A customer whose channel is
    // email gets the email dialog; mobile, or a null channel, gets the phone dialog.
    button.setAnimation(true);
    button.setText("");
    MessageDialog.DialogType dialogType = (Register.getInstance().getRegistration().getCustomer().getChannel() == SelfRegistationCustomerCustomer.ChannelEnum.email) ? MessageDialog.DialogType.CONFIRM_REGISTER_VIA_EMAIL_DIALOG : MessageDialog.DialogType.CONFIRM_REGISTER_VIA_PHONE_DIALOG;
    showDialog(button, dialogType);
  }

  @Override
  public void onButtonClick(final LPLoadingButtonView button, int id) {
    // With all fields valid, a non-empty promotion code such as "SPRING" is first checked by the
    // server, while an empty or null code goes straight to confirmation. If validation fails,
    // missing fields are flagged and the button is restored 500 ms later on the current thread's
    // looper.
    if (validateAll()) {
      if (!TextUtils.isEmpty(Register.getInstance().getRegistration().getPromotionCode())) {
        validatePromotionCode(button);
      } else {
        showConfirmDialog(button);
      }
    } else {
      flagEmptyFieldsRequired();
      new Handler().postDelayed(() -> {
        resetButton(button);
      }, 500);
    }
  }

  private void markFieldInvalid(String fieldLabel, String message) {
    // Labels match ignoring case, so "email" and "EMAIL" hit the same field. Every matching bound
    // presenter gets the message and status, and holders that are not FormFieldPresenter are
    // skipped. A null message, as from validatePromotionCode, is passed through unchanged.
    for (RecyclerView.ViewHolder vh : boundHolders) {
      if (vh instanceof FormFieldPresenter) {
        FormFieldPresenter mFormFieldPresenter = (FormFieldPresenter) vh;
        if (mFormFieldPresenter.getConfig().getLabel().equalsIgnoreCase(fieldLabel)) {
          mFormFieldPresenter.showMessage(false, true, message);
          mFormFieldPresenter.showStatus(false, true);
        }
      }
    }
  }

  @Override
  protected void onFieldChanged(FieldConfig fieldConfig, String fieldVal) {
    // Routes each edit by label, ignoring case, onto the shared Register registration; labels not
    // listed are ignored. The promotion code goes on the registration itself, everything else on
    // its customer.
    if (fieldConfig.getLabel().equalsIgnoreCase("FIRSTNAME")) {
      Register.getInstance().getRegistration().getCustomer().setFirstName(fieldVal);
    } else if (fieldConfig.getLabel().equalsIgnoreCase("LASTNAME")) {
      Register.getInstance().getRegistration().getCustomer().setLastName(fieldVal);
    } else if (fieldConfig.getLabel().equalsIgnoreCase("EMAIL")) {
      Register.getInstance().getRegistration().getCustomer().setEmail(fieldVal);
    } else if (fieldConfig.getLabel().equalsIgnoreCase("PROMOTION_CODE")) {
      Register.getInstance().getRegistration().setPromotionCode(fieldVal);
    } else if (fieldConfig.getLabel().equalsIgnoreCase("SIGN_UP_MOBILE")) {
      Register.getInstance().getRegistration().getCustomer().setPhone(fieldVal);
    } else if (fieldConfig.getLabel().equalsIgnoreCase("GENDER")) {
      // fieldVal must be an integer string or parseInt throws NumberFormatException. An empty name
      // from genderToString clears the gender; any other name must equal a GenderEnum constant
      // exactly or valueOf throws IllegalArgumentException.
      String gender = genderToString(Integer.parseInt(fieldVal));
      Register.getInstance().getRegistration().getCustomer().setGender(
              gender.isEmpty() ? null : SelfRegistationCustomerCustomer.GenderEnum.valueOf(gender)
      );
    } else if (fieldConfig.getLabel().equalsIgnoreCase("DIRECTMARKETING")) {
      // parseBoolean yields true only for "true" in any letter case; "yes", "1" or null give
      // false.
      Register.getInstance().getRegistration().getCustomer().setAgreement2(Boolean.parseBoolean(fieldVal));
    } else if (fieldConfig.getLabel().equalsIgnoreCase("DOB")) {
      Register.getInstance().getRegistration().getCustomer().setBirthDate(fieldVal);
    }

  }

  @Override
  protected void onFieldDataChanged(FieldViewHolder fieldViewHolder, String label) {
    // Sets each freshly bound field's starting state: gender shows 0 and the stored gender is
    // cleared so the two agree, the phone field detects its country code, names are capped at 50
    // characters and the marketing box starts as false. The casts assume each label is bound to
    // that holder type and throw ClassCastException otherwise.
    if (label.equalsIgnoreCase("GENDER")) {
      fieldViewHolder.setText(String.valueOf(0));
      Register.getInstance().getRegistration().getCustomer().setGender(null);
    } else if (label.equalsIgnoreCase("SIGN_UP_MOBILE")) {
      ((PhoneFieldViewHolder) fieldViewHolder).detectCountryCode();
    } else if (label.equalsIgnoreCase("FIRSTNAME") || label.equalsIgnoreCase("LASTNAME")) {
      ((FormFieldPresenter) fieldViewHolder).setMaxLength(50);
    } else if (label.equalsIgnoreCase("DIRECTMARKETING")) {
      ((CheckboxPresenter) fieldViewHolder).setText(String.valueOf(false));
    }
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  /**
   * Called by onButtonClick when a promotion code is present.
   */
  public void validatePromotionCode(final LPLoadingButtonView button) {
    // A bad request marks PROMOTION_CODE with no message. An accepted code goes on to the
    // confirmation dialog.
    LoyaltyApiClient.create(fragmentContextRef, RegistrationFields.ConnectorType.CONNECTOR)
            .getSessionHelper()
            .verifyPromotionCode(Register.getInstance().getRegistration().getPromotionCode()).enqueue(new ApiCallback<ResponseBody>(fragmentContextRef.get()) {
              @Override
              public void hideProgress() {

              }

              @Override
              public void handleBadRequest(Response<ResponseBody> response) {
                markFieldInvalid("PROMOTION_CODE", null);
              }

              @Override
              public void handleSuccessResponse(ApiResponse response) {

                showConfirmDialog(button);
              }
            });
  }

  @Override
  public int getAdapterItemCount() {
    // One row beyond the rules: the seven Facebook rules give 8 rows and the eight phone rules
    // give 9.
    return items.size() + 1;
  }

  ContactInfo.ContactKind getRegistrationType() {
    return registrationType;
  }

  /**
   * Static accessors to the private callback, confirm dialog and field marking, taking the adapter
   * explicitly; the registration callback reaches the callback and field marking through them.
   */
  static RegistrationActions.Callback getCallback(RegistrationFieldAdapter adapter) {
    return adapter.registrationCallback;
  }

  static void invokeShowConfirm(RegistrationFieldAdapter adapter, LPLoadingButtonView button) {
    adapter.showConfirmDialog(button);
  }

  static void invokeMarkFieldInvalid(RegistrationFieldAdapter adapter, String field, String msg) {
    adapter.markFieldInvalid(field, msg);
  }

  public ApiCallback createRegistrationCallback(final LPLoadingButtonView button) {
    // Each call builds a fresh callback bound to the given button, used by both registration
    // paths.
    return new ApiCallback<ResponseBody>(fragmentContextRef.get()) {
      @Override
      public void hideProgress() {
        // Undoes the touch block set before registration and returns the button to its idle "next"
        // state.
        fragmentRef.get().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        button.setAnimation(false);
        button.setText(fragmentContextRef.get().getString(R.string.register_button_next));

      }

      @Override
      public void handleSuccessResponse(ApiResponse response) {
        // Reports the sign-up through the stored callback, with this adapter's registration type.
        getCallback(RegistrationFieldAdapter.this).onRegistered(getRegistrationType());
      }

      @Override
      public void handleBadRequest(Response<ResponseBody> response) {
        // hideProgress is called first so the window and button are released before any error
        // shows. The error body is read as JSON and its "result" text is checked: for
        // {"result":"email duplicated account"} the EMAIL field gets the duplicate message, while
        // any other text, or no result key, gives the general failure popover.
        hideProgress();
        try {
          JSONObject resultJson = new JSONObject(response.errorBody().string());
          final String message = resultJson.optString("result", "");
          if (message.contains("email duplicated"))
            RegistrationFieldAdapter.invokeMarkFieldInvalid(RegistrationFieldAdapter.this, "EMAIL", fragmentContextRef.get().getString(R.string.register_email_duplicated));
          else {
            TipPopover.newWithMessage(RegistrationFieldAdapter.this.fragmentContextRef, fragmentContextRef.get().getString(R.string.register_failure_message)).show();
          }
        } catch (IOException | JSONException | ClassCastException e) {

          // An unreadable or non-JSON body falls back to the same general failure popover.
          e.printStackTrace();
          TipPopover.newWithMessage(RegistrationFieldAdapter.this.fragmentContextRef, fragmentContextRef.get().getString(R.string.register_failure_message)).show();

        }
      }
    };
  }

  public void showDialog(LPLoadingButtonView button, MessageDialog.DialogType dialogType) {
    // The positive button calls registerCustomer, which a subclass may replace; the negative
    // button releases the touch block and resets the button without sending anything.
    MessageDialog confirmDialog = new MessageDialog(
            new WeakReference<Context>(contextRef.get()),
            dialogType,
            new MessageDialog.ButtonListener() {
              @Override
              public void onPositive() {
                //Register
                registerCustomer(button, registrationType);
              }

              @Override
              public void onNegative() {
                fragmentRef.get().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                button.setAnimation(false);
                button.setText(contextRef.get().getString(R.string.register_button_next));


              }

              @Override
              public void onNeutral() {

              }
            }
    );
    confirmDialog.showTwoButtons();
  }

  public void registerCustomer(LPLoadingButtonView button, ContactInfo.ContactKind registrationType) {
    ApiCallback callback = createRegistrationCallback(button);
    // Touches stay blocked until the callback's hideProgress clears them. agreement1 is set on the
    // shared registration object itself, so it stays true even if the request fails.
    fragmentRef.get().getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    SelfRegistationCustomer customer = Register.getInstance().getRegistration();
    customer.getCustomer().setAgreement1(true);

    LoyaltyApiClient.create(fragmentContextRef, RegistrationFields.ConnectorType.CONNECTOR)
            .selfRegister(customer)
            .enqueue(callback);
  }

}
