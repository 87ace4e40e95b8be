/*
 * Runs a one-field password form that sets a password and then unbinds the Facebook login. The
 * typed password is stored in currentPassword through onFieldChanged. Pressing the loading button
 * validates all fields, disables the button and calls handleButtonClick, which sends the password
 * through the SSO connector. On success, linkFacebookAccount calls unbindFacebook through the
 * other connector, clears the linked flag on the shared Customer's info and status, and calls the
 * listener's onClick. Each request shows its own loading dialog and turns the button back on in
 * hideProgress.
 */
package app.account;

import validation.FieldConfig;
import validation.PasswordRule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.LoadingDialog;
import app.form.ButtonViewHolder2;
import app.form.FieldViewHolder;
import app.databinding.LoadingButtonBinding;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

public class LinkAccountAdapter extends FormAdapter implements ButtonViewHolder2.OnLoadingClickListener {

    /**
     * Changed only by onFieldChanged, so a submit sends the last value typed; before any typing it
     * is an empty string.
     */
    private String currentPassword = "";

    public LinkAccountAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        onSubmit();
    }

    @Override
    public int getAdapterItemCount() {
        // Counts one field plus the button row, giving 2.
        return items.size() + 1;
    }

    @Override
    protected void handleButtonClick(LPLoadingButtonView buttonView, int position) {
        LoadingDialog loading = new LoadingDialog(contextRef);

        loading.showLoading();

        // The password request goes first. The unbind request is started only from its success
        // callback, so a password step that does not succeed never reaches unbindFacebook.
        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.SSO)
                .getSessionHelper()
                .setPassword(currentPassword)
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                    @Override
                    public void hideProgress() {
                        // Turns back on the button that onLoadingClick disabled, and closes this
                        // request's own dialog.
                        buttonView.setEnabled(true);
                        loading.dismissDialog();
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse result) {
                        linkFacebookAccount(buttonView);
                    }

                });
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();
        items.add(new PasswordRule(contextRef, PasswordRule.PasswordType.PASSWORD));
    }

    @Override
    protected void bindSubmitHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder2 buttonHolder = (ButtonViewHolder2) holder;

        buttonHolder.bindClick();
        this.viewState = buttonHolder;

        boundHolders.add(buttonHolder);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createSubmitHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
        LoadingButtonBinding binding = LoadingButtonBinding.inflate(inflater, parent, false);
        return new ButtonViewHolder2(binding.getRoot(), binding, contextRef.get(), this);
    }

    @Override
    public void onLoadingClick(final LPLoadingButtonView buttonView) {


        if (validateAll()) {
            // Disabled before the request starts, so repeated taps cannot start a second chain
            // while it runs.
            buttonView.setEnabled(false);
            handleButtonClick(buttonView, 0);
        } else {
            // When validation fails, the empty fields are flagged and no request is sent, so the
            // button stays enabled.
            flagEmptyFieldsRequired();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
        return createViewHolderForType(parent, inflater, viewType);
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder viewHolder, String newValue) {
    }

    @Override
    protected void onFieldChanged(FieldConfig config, String newValue) {
        // Matches the field by its label, ignoring case. Values from other labels are dropped, and
        // this form holds only the password rule.
        if (config.getLabel().equalsIgnoreCase("PASSWORD"))
            this.currentPassword = newValue;
    }

    private void linkFacebookAccount(final LPLoadingButtonView buttonView) {
        LoadingDialog loading = new LoadingDialog(contextRef);

        loading.showLoading();

        LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                .getSessionHelper()
                .unbindFacebook()
                .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                    @Override
                    public void hideProgress() {
                        buttonView.setEnabled(true);
                        loading.dismissDialog();
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse result) {
                        // Both the info and status objects of the shared Customer are set to
                        // unlinked.
                        Customer.getInstance().getInfo().setLinkedWithFacebook(false);
                        Customer.getInstance().getStatus().setLinkedWithFacebook(false);

                        // Hands the result to the host's onClick. In SetPasswordFragment, that
                        // call closes the screen with a result.
                        listener.onClick(buttonView);
                    }
                });
    }
}
