/*
 * Form adapter for login: a mobile field and a password field followed by one submit button row.
 * Field edits copy text into a JSONWebToken. The button validates every field and posts the token
 * to refreshJwt, and the callback sorts the server error text into listener calls or tip messages.
 * On success it stores the credentials for biometric login, saves the session token, registers
 * push and reports whether the username changed.
 */
package app.login;

import validation.FieldConfig;
import validation.MobileRule;
import validation.PasswordRule;

import app.databinding.LoadingButtonBinding;
import app.form.ButtonViewHolder2;
import app.form.FieldViewHolder;
import app.form.PhoneFieldViewHolder;

import retrofit2.Response;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.dialog.TipPopover;
import app.ui.form.FormAdapter;
import app.util.AnalyticsUtils;
import app.util.BiometricAuth;
import app.util.PushNotifier;
import app.util.RegistrationFields;
import app.util.SessionManager;

/**
 * Form adapter for the login fields and the sign in button
 */
public class SignUpAdapter extends FormAdapter implements ButtonViewHolder2.OnLoadingClickListener {
  /**
   * Selects the password mismatch message instead of the login failure message
   */
  private boolean passwordMode = false;

  /**
   * JSON Web Token object used for storing the entered credentials
   */
  private JSONWebToken credentials;

  /**
   * Listener notified of the login results
   */
  public SignUpListener listener2;

  /**
   * Activity used for analytics events
   */
  Activity activity;

  public SignUpAdapter(Context context, FormAdapter.LoadingButtonListener listener, Activity activity,
                       SignUpListener listener2) {
    super(context, listener);
    // onSubmit builds items with the mobile rule and then the password rule; it does not use
    // credentials, so it can run before credentials is created.
    onSubmit();
    credentials = new JSONWebToken();
    this.activity = activity;
    this.listener2 = listener2;
  }

  /**
   * Compares case-insensitively with the stored username: typing "ab" when "AB" is stored counts
   * as unchanged and returns false.
   */
  private Boolean hasUsernameChanged() {
    return !credentials.getUsername().equalsIgnoreCase(BiometricAuth.getEncryptedUsername(contextRef.get()));
  }

  @Override
  protected void handleButtonClick(LPLoadingButtonView view, int position) {
    // The failure text is chosen once per click from passwordMode, so setPasswordMode affects only
    // later clicks.
    String passwordError = passwordMode ?
        contextRef.get().getString(R.string.password_does_not_match) : contextRef.get().getString(R.string.error_incorrect_loginFailed);
    final String deletedAccountError = contextRef.get().getString(R.string.error_incorrect_loginAccountDeleted);
    AnalyticsUtils.logEventWithContent(activity, "sign_up", "password");
    // A new dialog is made for each click and kept in validator, so hideProgress dismisses the one
    // shown for this request.
    validator = new LoadingDialog(contextRef);
    validator.showLoading();

    // The entered pair is also kept on UnverifiedAccount, which is cleared only on success.
    UnverifiedAccount.getInstance().setUsername(credentials.getUsername());
    UnverifiedAccount.getInstance().setPassword(credentials.getPassword());

    LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
        .refreshJwt(credentials)
        .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {

          @Override
          public void handleBadRequest(Response<ResponseBody> response) {
            hideProgress();
            try {
              String errorMessage = response.errorBody().string();

              // Order matters here: the "already linked with Facebook but inactive" text also
              // contains "already linked with Facebook", so the inactive check must come first or
              // that case would be reported as already linked.
              if (errorMessage.contains("User account is disabled")) {
                listener2.onAccountInactive(credentials.getUsername());
              } else if (errorMessage.contains("User account already linked with Facebook but inactive")) {
                listener2.onAccountInactive(credentials.getUsername());
              } else if (errorMessage.contains("User account already linked with Facebook")) {
                listener2.onAlreadyLinked(credentials.getUsername());
              } else if (errorMessage.contains("User account has been deleted")) {
                TipPopover.newWithMessage(contextRef, deletedAccountError).show();
              } else {
                TipPopover.newWithMessage(contextRef, passwordError).show();
              }
            } catch (IOException e) {
              // A body read failure is logged and the login failure message shown. Progress has
              // already been hidden above.
              e.printStackTrace();
              TipPopover.newWithMessage(contextRef, passwordError).show();
            }
          }

          @Override
          public void showServerMessage(ApiResponse error) {
            // This only shows the failure text and does not call hideProgress.
            TipPopover.newWithMessage(contextRef, passwordError).show();
          }

          @Override
          public void handleUnauthorized() {
            hideProgress();
            TipPopover.newWithMessage(contextRef, passwordError).show();
          }

          @Override
          public void handleSuccessResponse(ApiResponse response) {
            Boolean hasUsernameChanged = hasUsernameChanged();
            // A different username turns biometrics off, because the stored pair is replaced by
            // this user's pair just below.
            if (hasUsernameChanged) {
              BiometricAuth.setBiometricEnabled(contextRef.get(), false);
            }
            // The stored pair is overwritten after each successful login, so a later fingerprint
            // login replays the most recent credentials.
            BiometricAuth.saveEncryptedUsername(credentials.getUsername(), contextRef.get());
            BiometricAuth.saveEncryptedPassword(credentials.getPassword(), contextRef.get());
            UnverifiedAccount.clean();

            SessionManager.saveTokenFromJson(response.toString(), contextRef.get());
            PushNotifier.registerPushToken(contextRef.get());
            // The result of hasUsernameChanged is computed before the new username is saved, so it
            // still reflects the comparison with the previous user.
            listener2.onSignUpSuccess(hasUsernameChanged);
          }

          @Override
          public void hideProgress() {
            // Re-enables the button that onLoadingClick disabled and closes this request's loading
            // dialog.
            view.setEnabled(true);
            validator.dismissDialog();
          }
        });
  }

  @Override
  protected void onSubmit() {
    items = new ArrayList<>();
    // The order sets the row positions: mobile at 0, password at 1, and the submit row after them.
    items.add(new MobileRule(contextRef, MobileRule.MobileType.MOBILE));
    items.add(new PasswordRule(contextRef, PasswordRule.PasswordType.LOGIN_PASSWORD));
  }

  @Override
  protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
    ButtonViewHolder2 binder = (ButtonViewHolder2) holder;
    binder.bindClick();
    viewState = binder;
    boundHolders.add(binder);
  }

  @Override
  protected RecyclerView.ViewHolder createSubmitHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
    LoadingButtonBinding binding = LoadingButtonBinding.inflate(inflater, parent, false);
    return new ButtonViewHolder2(binding.getRoot(), binding, contextRef.get(), this);
  }

  @Override
  public void onLoadingClick(LPLoadingButtonView button) {
    // An invalid form flags the empty required fields and sends nothing. Otherwise the button is
    // disabled for the request; handleButtonClick ignores the position.
    if (!validateAll()) {
      flagEmptyFieldsRequired();
    } else {
      button.setEnabled(false);
      handleButtonClick(button, 0);
    }
  }

  public String getRegisteredContact() {
    String contact = Customer.getInstance().getRegisteredContact();
    // Turns null into an empty string so callers can test with isEmpty.
    return contact != null && !contact.isEmpty() ? contact : "";
  }

  @Override
  protected RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
    return createViewHolderForType(parent, inflater, viewType);
  }

  @Override
  protected void onFieldChanged(FieldConfig fieldConfig, String content) {
    // Type names match case-insensitively: EMAIL or MOBILE sets the username, LOGINPASSWORD sets
    // the password, and any other type is ignored.
    if (fieldConfig.getType().equalsIgnoreCase("EMAIL") || fieldConfig.getType().equalsIgnoreCase("MOBILE")) {
      credentials.setUsername(content);
    } else if (fieldConfig.getType().equalsIgnoreCase("LOGINPASSWORD")) {
      credentials.setPassword(content);
    }
  }

  @Override
  protected void onFieldDataChanged(FieldViewHolder holder, String type) {
    // Prefer the registered contact, else the stored username
    String contact;
    // The registered contact wins; the stored username is used only when the registered contact is
    // empty.
    if (getRegisteredContact().isEmpty()) {
      contact = BiometricAuth.getEncryptedUsername(contextRef.get());
    } else {
      contact = getRegisteredContact();
    }

    if (TextUtils.isEmpty(contact)) {
      if (type.equalsIgnoreCase("MOBILE")) {
        // The cast assumes that MOBILE fields are built as PhoneFieldViewHolder.
        PhoneFieldViewHolder phoneHolder = (PhoneFieldViewHolder) holder;
        phoneHolder.detectCountryCode();
      }
    } else {
      holder.setText(contact);
      // The username is set here too, so credentials holds the prefilled contact even before the
      // field is edited.
      credentials.setUsername(contact);
    }
  }

  @Override
  public int getAdapterItemCount() {
    // Adds one row for the submit button after the fields, so two rules give three rows.
    return items.size() + 1;
  }

  /**
   * While true, a failed login shows the password-mismatch text instead of the login-failed text.
   */
  public void setPasswordMode(boolean passwordMode) {
    this.passwordMode = passwordMode;
  }

  /**
   * LoginFragment implements this to receive login outcomes from handleButtonClick.
   */
  public interface SignUpListener {
    void onAlreadyLinked(String username);

    void onAccountInactive(String username);

    void onSignUpSuccess(Boolean hasUsernameChanged);
  }
}
