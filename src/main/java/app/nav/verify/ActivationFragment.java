/*
 * Drives the account activation screen on top of the shared code-entry fragment. When the view is
 * created, it shows where the code went, requests a code and sets up a bottom button that closes
 * the screen with a result. An entered code is posted with the registered contact to the
 * activation endpoint. On success the deep-link activation token and the entered code are cleared,
 * and a token request is sent with the stored unverified account credentials; the base class
 * supplies that request's callback. The refreshTabs override applies the unverified account's
 * biometric choice before that account data is cleared.
 */
package app.nav.verify;

import app.ui.OtpFragment;
import app.diag.TraceSection;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.TipPopover;
import app.customer.CustomerSyncManager;
import app.util.BiometricAuth;
import app.util.RegistrationFields;

import retrofit2.Response;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.ActivationBody;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;
import com.lanritro.loyalty.models.swagger.sso.RequestActivationToken;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class ActivationFragment extends OtpFragment {

  @Override
  public boolean canGoBack() {
    // Reports that back navigation is not allowed, so the screen ends through the button or the
    // activation flow.
    return false;
  }

  public void setupActivateButton() {
    binding.toolbar.titleText.setText(R.string.activation_title);
    binding.bottomBinding.button.setVisibility(View.VISIBLE);
    // The click goes through the traced wrapper, so every click is bracketed by trace enter and
    // exit calls.
    binding.bottomBinding.button.setOnClickListener(evt -> onActivateClickedTraced(this, evt));
    binding.bottomBinding.messageText.setVisibility(View.VISIBLE);
    // The resource is read as text and parsed as HTML, so any markup in it renders in the message.
    binding.bottomBinding.messageText.setText(Html.fromHtml(String.valueOf(getText(R.string.account_activate_already))));
  }

  // Runs the click handler inside a click trace
  private static void onActivateClickedTraced(ActivationFragment fragment, View view) {
    TraceSection.onClickEnter(view);
    // Exit is called on both the normal and the throwing path, so the trace section is closed
    // either way; the Throwable is rethrown unchanged.
    try {
      fragment.onActivateClicked(view);
      TraceSection.onClickExit();
    } catch (Throwable e) {
      TraceSection.onClickExit();
      throw e;
    }
  }

  private void onActivateClicked(View view) {
    // Closes the screen with a result instead of submitting a code.
    this.closeWithResult();
  }

  @Override
  protected void onCodeEntered() {
    // Shows loading on the code client; the error handlers below dismiss it.
    this.smsClient.showLoading();
    ActivationBody activationBody = new ActivationBody();
    // The username is the registered contact, the same value onViewCreated displays and onResend
    // requests a code for.
    activationBody.setUsername(Customer.getInstance()
        .getRegisteredContact());
    // Activation goes through the CONNECTOR connector, while onResend requests codes through SSO.
    LoyaltyApiClient.create(new WeakReference<>(this.getContext()), RegistrationFields.ConnectorType.CONNECTOR)
        .activate(this.enteredCode, activationBody)
        .enqueue(new ApiCallback<ResponseBody>(this.getContext()) {

          @Override
          public void hideProgress() {
            smsClient.dismissDialog();
          }

          @Override
          public void showNetworkError() {
            this.hideProgress();
            // Network and server failures both show the same customer-support popover.
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.contact_customer_support))
                .show();
          }

          @Override
          public void showServerError() {
            this.hideProgress();
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.contact_customer_support))
                .show();
          }

          @Override
          public void handleBadRequest(Response<ResponseBody> errorData) {
            // A bad request only dismisses the dialog and shows a toast; the entered code is kept.
            smsClient.dismissDialog();
            showToast(getString(R.string.account_fail1));
          }

          @Override
          public void handleSuccessResponse(app.api.ApiResponse response) {
            // Marks the household-create dialog as shown, then clears the deep-link token and the
            // entered code so neither is reused, then starts the token request.
            CustomerSyncManager.setHouseholdCreateDialogShown(getContext(), true);
            DeepLink.getInstance().setActivateToken("");
            enteredCode = "";
            loginWithFacebook();
          }
        });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Shows the registered contact and then sends a code request, so a new request goes out each
    // time the view is created.
    this.showCodeSentMessage(Customer.getInstance().getRegisteredContact());
    this.onResend();
    this.setupActivateButton();
  }

  // Request a token with the unverified account's username and password
  @Override
  public void loginWithFacebook() {
    // The token request uses the unverified account's username and password, not the customer's
    // registered contact; the callback comes from createLoginCallback.
    JSONWebToken jsonWebToken = new JSONWebToken();
    jsonWebToken.setUsername(UnverifiedAccount.getInstance().getUsername());
    jsonWebToken.setPassword(UnverifiedAccount.getInstance().getPassword());

    LoyaltyApiClient.create(new WeakReference<>(this.getContext()), RegistrationFields.ConnectorType.CONNECTOR)
        .refreshJwt(jsonWebToken)
        .enqueue(this.createLoginCallback());
  }

  @Override
  public void refreshTabs() {
    // The biometric flag must be read before clean() clears the unverified account, or the stored
    // choice would be lost.
    BiometricAuth.setBiometricEnabled(this.getContext(), UnverifiedAccount.getInstance().getEnableBiometric());
    // clear the stored unverified account data
    UnverifiedAccount.clean();
    // Refreshes tabs through the variant that skips points.
    super.refreshTabsNoPoints();
  }

  @Override
  protected void onResend() {
    RequestActivationToken activationToken = new RequestActivationToken();
    activationToken.setUsername(Customer.getInstance()
        .getRegisteredContact());

    // Code requests go to the SSO connector with the registered contact as username.
    LoyaltyApiClient.create(new WeakReference<>(this.getContext()), RegistrationFields.ConnectorType.SSO)
        .requestActivationToken(activationToken)
        .enqueue(new ApiCallback<ResponseBody>(this.getContext()) {
          @Override
          public void hideProgress() {
            // The resend countdown is started with 60 from hideProgress; success needs no further
            // action.
            startCountdown(60);
          }

          @Override
          public void handleSuccessResponse(app.api.ApiResponse response) {
          }
        });
  }
}
