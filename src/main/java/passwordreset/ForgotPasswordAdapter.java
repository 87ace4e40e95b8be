/*
 * Drives the first step of password reset: a one-field mobile form plus a submit row that sends a
 * forget-password request over the SSO connector. Edits to the mobile field are copied into the
 * request and into the shared Customer login as they happen. A submit click validates the form and
 * only then sends the request. On success the request is stored on the Customer singleton, where
 * the verify and reset steps read its username, and the listener moves on; failures show a
 * popover.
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
import app.dialog.TipPopover;
import app.form.ButtonViewHolder;
import app.form.FieldViewHolder;
import app.form.PhoneFieldViewHolder;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.ForgetPassword;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import validation.FieldConfig;
import validation.MobileRule;

public class ForgotPasswordAdapter extends FormAdapter implements ButtonViewHolder.Listener {

    private ForgetPassword forgotPassword;

    public ForgotPasswordAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        // Builds the item list before any row is bound. onSubmit does not touch the request
        // object, which is created next.
        onSubmit();
        forgotPassword = new ForgetPassword();
    }

    private void resetLoginButton(final LPLoadingButtonView button) {
        button.setAnimation(false);
        button.setText(contextRef.get().getString(R.string.submit));
    }

    @Override
    protected void handleButtonClick(final LPLoadingButtonView button, final int position) {
        // Clears the label while the loading animation runs; hideProgress puts the submit text
        // back.
        button.setAnimation(true);
        button.setText("");

        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.SSO)
                .forgetPassword(forgotPassword)
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {

            @Override
            public void hideProgress() {
                button.setAnimation(false);
                button.setText(contextRef.get().getString(R.string.submit));
            }

            @Override
            public void handleUnauthorized() {
                hideProgress();
                TipPopover
                        .newWithMessage(contextRef, contextRef.get().getString(R.string.try_again_later))
                        .show();
            }

            @Override
            public void showServerMessage(ApiResponse response) {
                TipPopover
                        .newWithMessage(contextRef, contextRef.get().getString(R.string.try_again_later))
                        .show();
            }

            @Override
            public void handleBadRequest(Response<ResponseBody> response) {
                hideProgress();
                try {
                    // OkHttp's string() reads and consumes the error body, so it is read once and
                    // searched for the deleted-account text. Any other body gives the generic
                    // retry message.
                    if (response.errorBody().string().contains("User account has been deleted")) {
                        TipPopover
                                .newWithMessage(contextRef, contextRef.get().getString(R.string.this_account_was_deleted))
                                .show();
                    } else {
                        TipPopover
                                .newWithMessage(contextRef, contextRef.get().getString(R.string.try_again_later))
                                .show();
                    }
                } catch (IOException e) {
                    // A body that cannot be read falls back to the generic retry message.
                    e.printStackTrace();
                    TipPopover
                            .newWithMessage(contextRef, contextRef.get().getString(R.string.try_again_later))
                            .show();
                }
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                // Go to the next screen
                Customer.getInstance().setForgotPassword(forgotPassword);
                // The request is saved before the listener runs, so the next screen can read the
                // username from it.
                listener.onClick(button);
            }
        });
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();
        // One mobile field. getAdapterItemCount() adds the submit row after it.
        items.add(new MobileRule(contextRef, MobileRule.MobileType.MOBILE));
    }

    @Override
    protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder buttonHolder = (ButtonViewHolder) holder;
        buttonHolder.setText(contextRef.get().getString(R.string.submit));
        // The submit row becomes the field controller and is tracked with the other bound rows.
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
        final ForgotPasswordAdapter adapter = this;

        // Only a fully valid form reaches the network call.
        final boolean allFieldValid = this.validateAll();
        if (allFieldValid) {
            handleButtonClick(button, 0);
        } else {
            flagEmptyFieldsRequired();
            // On failure the required fields are flagged, and the button returns to its idle
            // submit state 500 ms later. The no-argument Handler posts to the current thread's
            // looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    adapter.resetLoginButton(button);
                }
            }, 500);
        }
    }

    @Override
    protected void onFieldChanged(FieldConfig fieldConfig, String newValue) {
        // The type is matched case-insensitively. The typed number goes both into the request body
        // and onto the shared Customer login username.
        if (fieldConfig.getType().equalsIgnoreCase("MOBILE")) {
            forgotPassword.setUsername(newValue);

            Customer.getInstance().getLogin().setUsername(newValue);
        }
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder fieldViewHolder, String type) {
        // For the mobile row, each data change asks the phone holder to detect the country code.
        if (type.equalsIgnoreCase("MOBILE")) {
            PhoneFieldViewHolder mobileHolder = (PhoneFieldViewHolder) fieldViewHolder;
            mobileHolder.detectCountryCode();
        }
    }
}
