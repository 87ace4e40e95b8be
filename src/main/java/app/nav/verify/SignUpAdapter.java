/*
 * Shared base for sign-up form adapters. Subclasses fill the item list in onSubmit and map field
 * edits into the registration model and contactCheck. The last row is a loading submit button.
 * Tapping it validates the fields, then checks the phone-in-password rule, then asks the SSO
 * service whether the contact is unique. A successful check moves the flow to step 0 through the
 * field listener. A bad-request body is parsed as JSON, and its result text is mapped to a
 * SignUpCallback method or shown in a popover. setListeners must be called before a check returns,
 * since both outcomes use the fields it sets.
 */
package app.nav.verify;

import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.dialog.TipPopover;
import app.form.ButtonViewHolder2;
import app.form.FieldViewHolder;
import app.form.PhoneFieldViewHolder;
import app.databinding.LoadingButtonBinding;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import retrofit2.Response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.swagger.sso.CheckContactUniqueness;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import account.RegistrationFlow.FieldListener;

public abstract class SignUpAdapter extends FormAdapter implements ButtonViewHolder2.OnLoadingClickListener {
  /**
   * Receives the step change when the contact is unique; set through setListeners.
   */
  FieldListener fieldListener;
  SignUpCallback   callback;
  /**
   * Holds the contact sent to the uniqueness check; subclasses set it in onFieldChanged, and
   * handleCheckResult reads it back for the callbacks.
   */
  CheckContactUniqueness             contactCheck;

  public SignUpAdapter(Context context, FormAdapter.LoadingButtonListener submitListener) {
    super(context, submitListener);
    // onSubmit runs before contactCheck is assigned, so subclass item setup must not touch
    // contactCheck.
    onSubmit();
    this.contactCheck = new CheckContactUniqueness();
  }

  /**
   * The submit holder is built with this adapter as its OnLoadingClickListener, so clicks arrive
   * in onLoadingClick and this stays empty.
   */
  @Override
  protected void handleButtonClick(LPLoadingButtonView view, int id) {
  }

  @Override
  protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int pos) {
    ButtonViewHolder2 buttonHolder = (ButtonViewHolder2)holder;
    buttonHolder.bindClick();
    // The holder is kept as viewState and added to boundHolders, the same list
    // SignUpPasswordAdapter.showErrors scans.
    viewState = buttonHolder;
    boundHolders.add(buttonHolder);
  }

  @Override
  protected RecyclerView.ViewHolder createSubmitHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
    LoadingButtonBinding radioBinding = LoadingButtonBinding.inflate(inflater, parent,false);
    return new ButtonViewHolder2(radioBinding.getRoot(), radioBinding, contextRef.get(), this);
  }

  @Override
  public void onLoadingClick(final LPLoadingButtonView button) {
    // Invalid fields are flagged first, then the password rule is checked; only a fully valid form
    // disables the button and submits, so a second tap cannot start another request while one
    // runs.
    if (!validateAll()) {
      flagEmptyFieldsRequired();
    } else if (isPhoneInPassword()) {
      showErrors();
    } else {
      button.setEnabled(false);
      submitRegistration(button);
    }
  }

  @Override
  protected RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
    return createViewHolderForType(parent, inflater, viewType);
  }

  @Override
  protected void onFieldDataChanged(FieldViewHolder holder, String label) {
    if (label.equalsIgnoreCase("SIGN_UP_MOBILE")) {
      PhoneFieldViewHolder phoneHolder = (PhoneFieldViewHolder)holder;
      phoneHolder.detectCountryCode();
    }
  }

  public void submitRegistration(final LPLoadingButtonView button) {
    // A new loading dialog is made per submission and stored in validator so hideProgress can
    // dismiss it.
    validator = new LoadingDialog(contextRef);
    validator.showLoading();
    LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.SSO)
        .checkContactUniqueness(contactCheck)
        .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
          @Override
          public void hideProgress() {
            // Re-enables the button that onLoadingClick disabled.
            button.setEnabled(true);
            validator.dismissDialog();
          }

          @Override
          public void handleBadRequest(Response<ResponseBody> response) {
            hideProgress();
            try {
              // The error body is read as a string; if reading fails, the error is only printed
              // and no message is shown.
              String responseMessage = response.errorBody().string();
              handleCheckResult(responseMessage);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void handleSuccessResponse (app.api.ApiResponse response){
            hideProgress();
            // A unique contact advances the registration flow by moving to step 0.
            fieldListener.moveToStep(0);
          }
        });
  }

  public void handleCheckResult (String responseMessage){
    try {
      JSONObject jObj = new JSONObject(responseMessage);
      // The result text is compared case-insensitively; for example, a body whose result is "User
      // account has been deleted" calls onAccountDeleted.
      String result = (String)jObj.get("result");
      if (result.equalsIgnoreCase("mobile duplicated with an inactive account.")) {
        callback.onInactiveAccount(contactCheck.getContact());
      } else if (result.equalsIgnoreCase("User account has been deleted")) {
        callback.onAccountDeleted();
      } else if(result.equalsIgnoreCase("mobile duplicated with an active account.")) {
        callback.onActiveAccount(contactCheck.getContact());
      } else {
         // Any other result text, or a body that is not JSON or has no result key, shows the raw
         // response in a popover.
         TipPopover.newWithMessage(contextRef, responseMessage).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      TipPopover.newWithMessage(contextRef, responseMessage).show();
    }
  }

  public void setListeners(FieldListener field, SignUpCallback signup) {
    fieldListener = field;
    callback = signup;
  }

  protected abstract void showErrors();
  protected abstract boolean isPhoneInPassword();

  @Override
  public int getAdapterItemCount() {
    // Adds one row after the form items for the submit button; with only a mobile field the count
    // is 2.
    return items.size() + 1;
  }

  /**
   * Outcomes of a rejected contact check, each chosen by the result text in handleCheckResult.
   */
  public interface SignUpCallback {
    void onInactiveAccount(String phoneNumber);
    void onActiveAccount(String phoneNumber);
    void onAccountDeleted();
  }
}
