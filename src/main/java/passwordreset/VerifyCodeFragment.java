/*
 * Second password-reset screen: the inherited one-time-code form, with the reset title and a
 * back-to-login button at the bottom. An entered code is checked against the username from the
 * stored forget-password request. On success the code is saved on the shared Customer and the
 * reset-password screen opens; a bad request shows an incorrect-code toast. Resending repeats the
 * stored request and restarts the countdown at 60. Back navigation is disabled, and the bottom
 * button finishes the host activity.
 */
package passwordreset;

import retrofit2.Response;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.diag.TraceSection;
import app.tracking2.Tracker;
import app.ui.OtpFragment;
import app.util.RegistrationFields;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.Username;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class VerifyCodeFragment extends OtpFragment {

    @Override
    protected void onResend() {
        // Sends the same request object that ForgotPasswordAdapter stored, so it targets the same
        // username again.
        LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.SSO)
                .forgetPassword(Customer.getInstance().getForgotPassword())
                .enqueue(new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress() {
               // The countdown restarts whenever the callback hides progress; a success needs no
               // other handling.
               startCountdown(60);
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
            }
        });

    }

    @Override
    public boolean canGoBack() {
        return false;
    }

	public void setupButtons() {
		binding.toolbar.titleText.setText(R.string.reset_password);
		binding.bottomBinding.button.setVisibility(View.VISIBLE);
		binding.bottomBinding.button.setOnClickListener(view -> onBackClicked(this, view));
		binding.bottomBinding.messageText.setVisibility(View.VISIBLE);
		// The message is a string resource rendered as HTML.
		binding.bottomBinding.messageText.setText(Html.fromHtml(String.valueOf(this.getText(R.string.forgot_password_back_to_login))));
	}

    @Override
    protected void onCodeEntered() {
    	// Shows the loading dialog; each overridden callback below dismisses it.
    	smsClient.showLoading();
    	Username username = new Username();
    	username.setUsername(Customer.getInstance().getForgotPassword().getUsername());
    	LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.SSO)
    	        .checkUsername(this.enteredCode, username)
    	        .enqueue(new ApiCallback<ResponseBody>(getContext()) {
			@Override
			public void hideProgress() {
				smsClient.dismissDialog();
			}
			@Override
			public void handleBadRequest(Response<ResponseBody> response) {
				smsClient.dismissDialog();
				showToast(getString(R.string.play_shopify_error_incorrect_verify_code));
			}
			@Override
			public void handleSuccessResponse(ApiResponse response) {
				smsClient.dismissDialog();
				// Go to the next screen
				navigateTo(new ResetPasswordFragment());
				// Stores the code for ResetPasswordAdapter, which reads it in its constructor.
				Customer.getInstance().setVerifyCode(enteredCode);
			}
		});
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    // The username shown comes from the stored forget-password request.
	    this.showCodeSentMessage(Customer.getInstance().getForgotPassword().getUsername());
	    this.setupButtons();

	    Tracker t = Tracker.getInstance(view.getContext());
	    HashMap<String,String> customMap = new HashMap<String,String>();
	    customMap.put("Step num", "2");
	    // Step 2, under the same screen name that the first and last steps use.
	    t.trackScreenViewWithData("forgot-password", customMap);
    }

    private void closeScreen(View view) {
        getHostActivity().finish();
    }

    // Runs the click inside a trace section
    private static void onBackClicked(VerifyCodeFragment fragment, View v) {
        TraceSection.onClickEnter(v);
        try {
            fragment.closeScreen(v);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }
}
