/*
 * Drives the final password-reset step: one new-password field plus a submit row that sends a
 * reset request, keyed by the verification code, over the SSO connector. The constructor copies
 * the username and the code from the shared Customer, so both earlier steps must have stored them
 * before this adapter is built. A submit click checks the form, then rejects a password that
 * contains the phone number, and only then sends the request. On success the credentials go to the
 * Customer login and the listener continues.
 */
package passwordreset;

import retrofit2.Response;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.form.ButtonViewHolder;
import app.form.FieldViewHolder;
import app.form.PasswordFieldViewHolder;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.ResetPassword;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import validation.FieldConfig;
import validation.PasswordRule;

public class ResetPasswordAdapter extends FormAdapter implements ButtonViewHolder.Listener {

    private ResetPassword resetPassword;
    private String verifyCode;

    public ResetPasswordAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        // Builds the item list before the request object exists; onSubmit does not use it.
        onSubmit();
        resetPassword = new ResetPassword();
        resetPassword.setUsername(Customer.getInstance().getForgotPassword().getUsername());
        verifyCode = Customer.getInstance().getVerifyCode();
    }

    private void resetSubmitButton(final LPLoadingButtonView button) {
        button.setAnimation(false);
        button.setText(contextRef.get().getString(R.string.reset_password));
    }

    private void resetSubmitButtonDelayed(final LPLoadingButtonView button) {
        button.setAnimation(false);
        button.setText(contextRef.get().getString(R.string.reset_password));
    }

    /**
     * Puts the given message on each bound row that is a FieldViewHolder.
     */
    private void notifyFields(final String message) {
        for (RecyclerView.ViewHolder holder : boundHolders) {
            if (holder instanceof FieldViewHolder) {
                ((FieldViewHolder) holder).showMessage(false, true, message);
            }
        }
    }

    @Override
    protected void handleButtonClick(final LPLoadingButtonView button, final int position) {

        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.SSO)
                .resetPassword(verifyCode, resetPassword)
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {

            @Override
            public void hideProgress() {
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> response) {
                String errorMessage = "";
                try {
                    // Parses the error body as an API response and reads its result field. If
                    // reading or parsing fails, the message stays empty: no field message is
                    // shown, but the button is still reset.
                    ApiResponse apiResponse = new ApiResponse(response.errorBody().string());
                    errorMessage = apiResponse.optString("result");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                hideProgress();
                // Only the same-as-old-password result is shown on the fields; other errors just
                // restore the button.
                if(errorMessage.equals("new password is same as old password")){
                    notifyFields(contextRef.get().getString(R.string.same_old_new_password_error));
                }

                button.setText(contextRef.get().getString(R.string.reset_password));
                button.setAnimation(false);
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                // Go to the next screen
                Customer.getInstance().getLogin().setUsername(resetPassword.getUsername());
                // The new credentials are stored on the shared Customer login before the listener
                // is told to go on.
                Customer.getInstance().getLogin().setPassword(resetPassword.getNewPassword());

                listener.onClick(button);
            }
        });
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();
        // One password field; getAdapterItemCount adds the submit row after it.
        items.add(new PasswordRule(contextRef, PasswordRule.PasswordType.RESET_PASSWORD));
    }

    @Override
    protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder buttonHolder = (ButtonViewHolder) holder;
        buttonHolder.setText(contextRef.get().getString(R.string.reset_password));
        fieldController = buttonHolder;
        boundHolders.add(buttonHolder);
    }

    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, LayoutInflater layoutInflater, int viewType) {
        return this.createViewHolderForType(parent, layoutInflater, viewType);
    }

    @Override
    public int getAdapterItemCount() {
        return items.size() + 1;
    }

    @Override
    public void onButtonClick(final LPLoadingButtonView button, final int position) {
        final ResetPasswordAdapter adapter = this;

        final boolean allFieldValid = this.validateAll();
        // Checks run in order: first empty or invalid fields, then a password containing the phone
        // number. Each failure resets the button after 500 ms. Only a form that passes both starts
        // the loading animation and sends the request.
        if (!allFieldValid) {
            flagEmptyFieldsRequired();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    adapter.resetSubmitButton(button);
                }
            }, 500);
        } else if(isPasswordInvalid()){
            showPasswordFields();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    adapter.resetSubmitButtonDelayed(button);
                }
            }, 500);
        } else {
            button.setAnimation(true);
            button.setText("");

            this.handleButtonClick(button, position);
        }
    }

    @Override
    protected void onFieldChanged(FieldConfig fieldConfig, String newValue) {
        // Matched case-insensitively; only the reset-password field feeds the request.
        if (fieldConfig.getType().equalsIgnoreCase("RESETPASSWORD")) {
            resetPassword.setNewPassword(newValue);
        }
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder fieldViewHolder, String type) {

    }

    // The new password must not contain the username without its country code
    protected boolean isPasswordInvalid() {
        // Strips "+86" and then "+852" from the username before the substring check. For username
        // "+85291234567" the remainder is "91234567", so the password "pw91234567" is rejected. If
        // nothing remains, the empty string is contained in every password, so every password is
        // rejected.
        String usernameWithoutPrefix = resetPassword.getUsername().replace("+86", "").replace("+852", "");
        return resetPassword.getNewPassword().contains(usernameWithoutPrefix);
    }

    protected void showPasswordFields() {
        // Calls showMessage with no message text on each bound password row.
        for (RecyclerView.ViewHolder holder : boundHolders) {
            if (holder instanceof PasswordFieldViewHolder) {
                ((PasswordFieldViewHolder) holder).showMessage(false, true, null);
            }
        }
    }
}
