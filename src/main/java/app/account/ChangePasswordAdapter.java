/*
 * Drives a change-password form in a RecyclerView with a current-password row, a new-password row
 * and a trailing submit button. As the user types, field edits are copied into one shared
 * ChangePassword request. A submit click first validates the fields, then checks locally that the
 * new password differs from the old one and does not contain the customer's stored phone number.
 * Only then is the request sent to the SSO connector. Error and hint states are written back onto
 * the bound password holders, and the button's loading state is undone after local failures and
 * bad requests.
 */
package app.account;

import retrofit2.Response;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.TipPopover;
import app.event.MessageEvent;
import app.form.ButtonViewHolder;
import app.form.FieldViewHolder;
import app.form.PasswordFieldViewHolder;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;
import app.util.SessionManager;
import validation.FieldConfig;
import validation.PasswordRule;
import validation.PasswordRule.PasswordType;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.ChangePassword;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordAdapter extends FormAdapter implements ButtonViewHolder.Listener {
    /**
     * Order matters: onSubmit creates one PasswordRule per entry in this order, so the
     * current-password row comes before the new-password row.
     */
    private PasswordType[] fieldTypes = {PasswordType.CURRENT_PASSWORD, PasswordType.NEW_PASSWORD};
    /**
     * Shared request that onFieldChanged fills and handleButtonClick sends; it holds only what the
     * user has typed so far.
     */
    private ChangePassword request;

    public ChangePasswordAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        // Builds the field list before anything asks for the item count; request is assigned only
        // after this, and onSubmit does not touch it.
        onSubmit();
        this.request = new ChangePassword();
    }

    private void resetButton(LPLoadingButtonView button) {
        button.setAnimation(false);
        button.setText(this.contextRef.get().getString(R.string.submit));
    }

    /**
     * Marks only holders whose config key is NEWPASSWORD, in any case, as invalid with the given
     * message; other rows keep their state, and only holders already bound are reached.
     */
    private void setPasswordError(String message) {
        for (RecyclerView.ViewHolder holder : this.boundHolders) {
            if (!(holder instanceof PasswordFieldViewHolder)) {
                continue;
            }
            PasswordFieldViewHolder formField = (PasswordFieldViewHolder) holder;
            if (!formField.getConfig().getKey().equalsIgnoreCase("NEWPASSWORD")) {
                continue;
            }
            Boolean valid = false;
            Boolean isError = true;
            formField.showMessage(valid, isError, message);
            formField.showStatus(valid, isError);
        }
    }

    /**
     * Puts both password rows back to their hint with a valid, non-error status, so each submit
     * starts without earlier error messages.
     */
    private void resetPasswordErrors() {
        for (RecyclerView.ViewHolder holder : this.boundHolders) {
            if (!(holder instanceof PasswordFieldViewHolder)) {
                continue;
            }
            PasswordFieldViewHolder formField = (PasswordFieldViewHolder) holder;
            String key = formField.getConfig().getKey();
            if (!key.equalsIgnoreCase("NEWPASSWORD") && !key.equalsIgnoreCase("CURRENTPASSWORD")) {
                continue;
            }
            formField.showHint();
            formField.showStatus(true, false);
        }
    }

    @Override
    protected void handleButtonClick(LPLoadingButtonView button, int position) {
        // The passwords are compared ignoring case, so an old 'Secret1' and a new 'secret1' are
        // rejected as unchanged.
        if (this.request.getNewPassword().equalsIgnoreCase(this.request.getOldPassword())) {
            setPasswordError(this.contextRef.get().getString(R.string.new_password_enter_error));
            button.setAnimation(false);
            button.setText(this.contextRef.get().getString(R.string.submit));
        } else if (newPasswordContainsPhone()) {
            setPasswordError(this.contextRef.get().getString(R.string.new_password_contains_error));
            button.setAnimation(false);
            button.setText(this.contextRef.get().getString(R.string.submit));
        } else {
            // Callback for the SSO change-password call; hideProgress stops the animation and puts
            // the submit label back.
            ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(this.contextRef.get()) {
                @Override
                public void hideProgress() {
                    button.setAnimation(false);
                    button.setText(ChangePasswordAdapter.this.contextRef.get().getString(R.string.submit));
                }

                @Override
                public void handleBadRequest(Response<ResponseBody> response) {
                    hideProgress();
                    TipPopover.newWithMessage(ChangePasswordAdapter.this.contextRef, ChangePasswordAdapter.this.contextRef.get().getString(R.string.tip_change_password_error_general)).show();
                }

                @Override
                public void handleSuccessResponse(ApiResponse response) {
                    Context context = ChangePasswordAdapter.this.contextRef.get();
                    TipPopover.newWithMessage(ChangePasswordAdapter.this.contextRef, context.getString(R.string.tip_change_password_success)).show();
                    // A returned token replaces the stored one, and a 'refreshToken' event is
                    // posted for listeners; with no token or an empty one, the stored token is
                    // kept.
                    String accessToken = response.getData().optString("token", "");
                    if (!TextUtils.isEmpty(accessToken)) {
                        SessionManager.saveToken(context.getApplicationContext(), accessToken);
                        EventBus.getDefault().post(new MessageEvent("refreshToken"));
                    }
                    // The outer listener hears about the button only after a successful change.
                    ChangePasswordAdapter.this.listener.onClick(button);
                }
            };
            LoyaltyApiClient.create(this.contextRef, RegistrationFields.ConnectorType.SSO).changePassword(this.request).enqueue(callback);
        }
    }

    @Override
    protected void onSubmit() {
        // Rebuilds the item list from fieldTypes on each call, replacing any earlier list.
        this.items = new ArrayList<>();
        for (PasswordType type : this.fieldTypes) {
            this.items.add(new PasswordRule(this.contextRef, type));
        }
    }

    @Override
    protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        buttonViewHolder.setText(this.contextRef.get().getString(R.string.submit));
        // The submit holder is kept both as fieldController and in boundHolders, so the base class
        // can reach it.
        this.fieldController = buttonViewHolder;
        this.boundHolders.add(buttonViewHolder);
    }

    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
        return createViewHolderForType(parent, inflater, viewType);
    }

    @Override
    public void onButtonClick(LPLoadingButtonView button, int position) {
        // Errors are cleared before validation so that stale messages do not outlive a corrected
        // entry.
        resetPasswordErrors();
        if (validateAll()) {
            button.setAnimation(true);
            button.setText("");
            // The animation starts and the label is blanked before the local checks, so
            // handleButtonClick must restore the button on each local failure.
            handleButtonClick(button, position);
            return;
        }
        flagEmptyFieldsRequired();
        // When validation fails, the required-field flags are shown and after 500 ms the button is
        // put back to its idle submit state.
        new Handler().postDelayed(() -> {
            resetButton(button);
        }, 500L);
    }

    @Override
    protected void onFieldChanged(FieldConfig config, String text) {
        // Keys are matched ignoring case, and any other key is ignored.
        if (config.getKey().equalsIgnoreCase("CURRENTPASSWORD")) {
            this.request.setOldPassword(text);
        } else if (config.getKey().equalsIgnoreCase("NEWPASSWORD")) {
            this.request.setNewPassword(text);
        }
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder fieldViewHolder, String fieldName) {
    }

    // One row per password field plus the submit button.
    @Override
    public int getAdapterItemCount() {
        return this.items.size() + 1;
    }

    /**
     * Strips the '+86' and '+852' prefixes from the stored phone, then checks whether the new
     * password contains the rest; for example, a stored '+85291234567' gives '91234567', so
     * 'ab91234567' is rejected.
     */
    protected boolean newPasswordContainsPhone() {
        String phone = this.request.getNewPassword();
        String existPhone = Customer.getInstance().getInfo().getPhone();
        String currentPhone = existPhone.replace("+86", "").replace("+852", "");
        return phone.contains(currentPhone);
    }
}
