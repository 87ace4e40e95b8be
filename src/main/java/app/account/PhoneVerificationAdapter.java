/*
 * A one-field form built on FormAdapter. The constructor fills the field list. Typing copies the
 * password into a shared JSONWebToken. A tap on the loading button first validates, then disables
 * the button and posts a token request that uses the member's phone as username. Bad-request and
 * unauthorized replies re-enable the button and show a mismatch tip. A success stores both
 * credentials encrypted and passes the click to the listener.
 */
package app.account;

import validation.FieldConfig;
import validation.PasswordRule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Response;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.dialog.TipPopover;
import app.form.ButtonViewHolder2;
import app.form.FieldViewHolder;
import app.databinding.LoadingButtonBinding;
import app.ui.form.FormAdapter;
import app.util.BiometricAuth;
import app.util.RegistrationFields;

/**
 * Password form that confirms the member before the biometric setting changes: the password is
 * checked by logging in with the member's phone, and the listener hears of it only on success.
 */
public class PhoneVerificationAdapter extends FormAdapter implements ButtonViewHolder2.OnLoadingClickListener {

    /**
     * Shared request state: onFieldChanged writes the password as the user types,
     * handleButtonClick adds the username just before sending, and the success callback reads both
     * back.
     */
    private JSONWebToken credentials = new JSONWebToken();

    /**
     * The item list must exist before the first count or bind, so onSubmit runs here, right after
     * the superclass has set up the context and listener.
     */
    public PhoneVerificationAdapter(WeakReference<Context> context, LoadingButtonListener listener) {
        super(context.get(), listener);
        onSubmit();
    }

    @Override
    public int getAdapterItemCount() {
        // The row count is one more than the number of fields; with the single password rule this
        // gives two rows.
        return items.size() + 1;
    }

    @Override
    protected void handleButtonClick(LPLoadingButtonView buttonView, int position) {
        // The dialog is a local captured by the callback, so each tap creates its own dialog and
        // dismisses only that one.
        LoadingDialog loading = new LoadingDialog(contextRef);

        loading.showLoading();

        // The username is read at tap time from the customer's current status rather than typed,
        // so the form only asks for the password.
        credentials.setUsername(Customer.getInstance().getStatus().getPhone());

        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                .refreshJwt(credentials)
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                    @Override
                    public void hideProgress() {
                        // Re-enabling is needed because onLoadingClick disabled the button before
                        // the request, and that is what stops a second tap from sending again.
                        buttonView.setEnabled(true);
                        loading.dismissDialog();
                    }

                    @Override
                    public void handleBadRequest(Response<ResponseBody> response) {
                        hideProgress();
                        // A bad request and an unauthorized reply get the same handling, so the
                        // user sees the same password mismatch message for both.
                        TipPopover.newWithMessage(contextRef, contextRef.get().getString(R.string.password_does_not_match)).show();
                    }

                    @Override
                    public void handleUnauthorized() {
                        hideProgress();
                        TipPopover.newWithMessage(contextRef, contextRef.get().getString(R.string.password_does_not_match)).show();
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse result) {
                        // Biometric login signs in with these stored credentials.
                        BiometricAuth.saveEncryptedUsername(credentials.getUsername(), contextRef.get());
                        BiometricAuth.saveEncryptedPassword(credentials.getPassword(), contextRef.get());
                        // The listener hears of the click only after the credentials are stored,
                        // so the host reacts to a confirmed password.
                        listener.onClick(buttonView);
                    }
                });
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();
        // The single field is the login password rule; its label is the one onFieldChanged
        // matches.
        items.add(new PasswordRule(contextRef, PasswordRule.PasswordType.LOGIN_PASSWORD));
    }

    @Override
    protected void bindSubmitHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder2 buttonHolder = (ButtonViewHolder2) holder;

        buttonHolder.bindClick();
        // The bound button holder is kept as viewState and also added to boundHolders.
        this.viewState = buttonHolder;

        boundHolders.add(buttonHolder);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createSubmitHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
        LoadingButtonBinding binding = LoadingButtonBinding.inflate(inflater, parent, false);
        // Passing this adapter as the OnLoadingClickListener routes the button's taps to
        // onLoadingClick.
        return new ButtonViewHolder2(binding.getRoot(), binding, contextRef.get(), this);
    }

    @Override
    public void onLoadingClick(final LPLoadingButtonView buttonView) {
        // When validation fails, no request is sent and the button stays enabled; the empty
        // required fields are flagged instead.
        if (validateAll()) {
            buttonView.setEnabled(false);
            handleButtonClick(buttonView, 0);
        } else {
            flagEmptyFieldsRequired();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
        return createViewHolderForType(parent, inflater, viewType);
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder viewHolder, String key) {
    }

    @Override
    protected void onFieldChanged(FieldConfig config, String newValue) {
        // The label is compared without regard to case, so "LoginPassword" also matches. Any other
        // field leaves the credentials unchanged.
        if (config.getLabel().equalsIgnoreCase("LOGINPASSWORD"))
            credentials.setPassword(newValue);
    }
}
