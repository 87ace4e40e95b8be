/*
 * Serves as an abstract base for profile-edit forms. It keeps an EditCustomerInfo draft, seeds it
 * from the cached Customer record, fills the form rows from that record and copies user edits back
 * into the draft. loadCustomerInfo must run before any field callback or buildEditRequest, since
 * they all dereference editInfo. submitCustomerInfo trims the draft, sends it to the connector and
 * maps failures to popovers or an inline email error. On success it reloads the customer record
 * and notifies the listener.
 */
package app.account;

import retrofit2.Response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.TipPopover;
import app.form.FieldViewHolder;
import app.form.FormFieldPresenter;
import app.tracking2.Tracker;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;
import validation.FieldConfig;

import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.CustomerInfo;
import com.lanritro.loyalty.models.swagger.middleware.EditCustomerInfo;
import com.lanritro.loyalty.models.swagger.middleware.EditCustomerInfoCustomer;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomerProfileAdapter extends FormAdapter {
    /**
     * Kept alongside contextRef and used for the login check and for the tracker.
     */
    public Context context;
    /**
     * Draft edit request; it is null until loadCustomerInfo runs.
     */
    public EditCustomerInfo editInfo;
    /**
     * True when the stored birth date was empty at the last DOB bind, which is the case where the
     * DOB field stays editable.
     */
    public Boolean dobEmpty=false;

    public CustomerProfileAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        this.context = context;
    }

    /**
     * Flags as an error only the bound FormFieldPresenter holders whose key is EMAIL, in any case,
     * using the given message.
     */
    private void showEmailError(String message) {
        for (RecyclerView.ViewHolder holder : this.boundHolders) {
            if (!(holder instanceof FormFieldPresenter)) {
                continue;
            }
            FormFieldPresenter formField = (FormFieldPresenter) holder;
            if (!formField.getConfig().getKey().equalsIgnoreCase("EMAIL")) {
                continue;
            }
            Boolean valid = false;
            Boolean isError = true;
            formField.showMessage(valid, isError, message);
            formField.showStatus(valid, isError);
        }
    }

    /**
     * Static wrapper that the submit callback uses to show the email error on a given adapter.
     */
    static void applyEmailError(CustomerProfileAdapter adapter, String message) {
        adapter.showEmailError(message);
    }

    @Override
    protected void onFieldChanged(FieldConfig fieldConfig, String fieldData) {
        // Copies each user edit into the draft by key, matched ignoring case; any key not listed
        // here is dropped.
        if (fieldConfig.getKey().equalsIgnoreCase("EMAIL")) {
            editInfo.getCustomer().setEmail(fieldData);
        } else if (fieldConfig.getKey().equalsIgnoreCase("FIRSTNAME")) {
            editInfo.getCustomer().setFirstName(fieldData);
        } else if (fieldConfig.getKey().equalsIgnoreCase("LASTNAME")) {
            editInfo.getCustomer().setLastName(fieldData);
        }
        else if (fieldConfig.getKey().equalsIgnoreCase("GENDER")) {
            // The gender row reports a numeric index that genderToString converts; a non-numeric
            // value makes Integer.parseInt throw NumberFormatException.
            String gender=genderToString(Integer.parseInt(fieldData));
            editInfo.getCustomer().setGender(gender);
        }
        else if(fieldConfig.getKey().equalsIgnoreCase("DOB")){
            editInfo.getCustomer().setBirthDate(fieldData);
        }
        else if (fieldConfig.getKey().equalsIgnoreCase("SETTING_DIRECT_MARKETING")) {
            // Any text other than 'true', in any case, parses to false.
            editInfo.getCustomer().setAgreement2(Boolean.parseBoolean(fieldData));
        }
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder fieldViewHolder, String fieldName) {
        // Does nothing when no one is logged in; otherwise it fills the named row from the cached
        // record and mirrors the same value into the draft.
        if(Customer.getInstance().isLogin(context)){
        if(fieldName.equalsIgnoreCase("EMAIL")){
            String email= Customer.getInstance().getInfo().getEmail();
            fieldViewHolder.setText(email);
            editInfo.getCustomer().setEmail(email);
        }
        else if(fieldName.equalsIgnoreCase("MOBILE")){
            String mobile= Customer.getInstance().getInfo().getPhone();
            fieldViewHolder.setText(mobile);
            editInfo.getCustomer().setPhone(mobile);
            // The mobile row is made read-only and drawn in the grey hint colour.
            fieldViewHolder.setReadOnly(contextRef.get().getColor(R.color.form_grey_hint));
        }
        else if(fieldName.equalsIgnoreCase("FIRSTNAME")){
            String firstName= Customer.getInstance().getInfo().getFirstName();
            fieldViewHolder.setText(firstName);
            editInfo.getCustomer().setFirstName(firstName);
        }
        else if(fieldName.equalsIgnoreCase("LASTNAME")){
            String lastName= Customer.getInstance().getInfo().getLastName();
            fieldViewHolder.setText(lastName);
            editInfo.getCustomer().setLastName(lastName);
        }
        else if(fieldName.equalsIgnoreCase("GENDER")){
            String gender= Customer.getInstance().getInfo().getGender();
            // The row shows the numeric index from genderFromString while the draft keeps the
            // stored string, the reverse of the conversion in onFieldChanged.
            fieldViewHolder.setText(String.valueOf(genderFromString(gender)));
            editInfo.getCustomer().setGender(gender);
        } else if(fieldName.equalsIgnoreCase("DOB")){

            String dob = Customer.getInstance().getInfo().getBirthDate();
            fieldViewHolder.setText(dob);
            // A stored birth date locks the field and only an empty one leaves it editable, and
            // dobEmpty records which case applied; a null or empty date goes into the draft as ''.
            fieldViewHolder.setEnabled(TextUtils.isEmpty(dob) ? true : false);
            dobEmpty=TextUtils.isEmpty(dob) ? true : false;
            editInfo.getCustomer().setBirthDate(TextUtils.isEmpty(dob) ? "" : dob);

        } else if(fieldName.equalsIgnoreCase("SETTING_DIRECT_MARKETING")){
            Boolean directMarketing= Customer.getInstance().getInfo().getAgreement2();
            fieldViewHolder.setText(String.valueOf(directMarketing));
            editInfo.getCustomer().setAgreement2(directMarketing);
        }
        }
    }

    /**
     * Calls getInboxMessages on the connector, parses the response data into CustomerInfo with
     * Gson, replaces and saves the cached Customer, and sets the tracker's user id; only the
     * success case is handled here.
     */
    public void refreshCustomerInfo(){
        LoyaltyApiClient.create(this.contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                .getInboxMessages()
                .enqueue(new ApiCallback<ResponseBody>(this.contextRef.get()) {
                    @Override
                    public void hideProgress() {
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                        CustomerInfo info = new GsonBuilder().create().fromJson(response.getData().toString(), CustomerInfo.class);
                        Customer.getInstance().setInfo(info);
                        Customer.getInstance().save(CustomerProfileAdapter.this.contextRef.get());
                        String customerId = info.getCustomerId();
                        Tracker tracker = Tracker.getInstance(CustomerProfileAdapter.this.context);
                        tracker.setUserId(customerId);
                    }
                });
    }

    public EditCustomerInfo buildEditRequest() {
        // An email equal to the stored one, ignoring case, is cleared to null, so only an email
        // that differs stays in the request.
        if(!TextUtils.isEmpty(editInfo.getCustomer().getEmail())&&(editInfo.getCustomer().getEmail().equalsIgnoreCase(Customer.getInstance().getInfo().getEmail()))){
            editInfo.getCustomer().setEmail(null);
        }
        String dob=editInfo.getCustomer().getBirthDate();
        // Keeps only the part before the first 'T', so '1990-05-01T00:00:00' becomes '1990-05-01',
        // while an empty or null date becomes null; this changes editInfo itself, so a second call
        // sees the already trimmed values.
        editInfo.getCustomer().setBirthDate(!TextUtils.isEmpty(dob)?dob.split("T")[0]:null);
        return editInfo;
    }

    public void loadCustomerInfo() {
        // Replaces the draft with a fresh copy of the cached email, names, three agreements,
        // gender, birth date and phone, and any earlier edits are discarded.
        this.editInfo = new EditCustomerInfo();
        EditCustomerInfoCustomer customer = new EditCustomerInfoCustomer();
        customer.setEmail(Customer.getInstance().getInfo().getEmail());
        customer.setFirstName(Customer.getInstance().getInfo().getFirstName());
        customer.setLastName(Customer.getInstance().getInfo().getLastName());
        customer.setAgreement1(Customer.getInstance().getInfo().getAgreement1());
        customer.setAgreement2(Customer.getInstance().getInfo().getAgreement2());
        customer.setAgreement3(Customer.getInstance().getInfo().getAgreement3());
        customer.setGender(Customer.getInstance().getInfo().getGender());
        customer.setBirthDate(Customer.getInstance().getInfo().getBirthDate());
        customer.setPhone(Customer.getInstance().getInfo().getPhone());
        this.editInfo.setCustomer(customer);
    }

    public void submitCustomerInfo(LPLoadingButtonView button) {
            Log.e("TAG", "Alex@ 61");
        // buildEditRequest runs here, so the draft is trimmed just before it is sent.
        LoyaltyApiClient.create(this.contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                .editCustomerInfo(buildEditRequest())
                .enqueue(new ApiCallback<ResponseBody>(this.contextRef.get()) {
                    @Override
                    public void hideProgress() {
                        // Stops the animation and restores the edit-profile title, skipping a null
                        // button.
                        LPLoadingButtonView lPLoadingButtonView = button;
                        if (lPLoadingButtonView != null) {
                            lPLoadingButtonView.setAnimation(false);
                            button.setText(CustomerProfileAdapter.this.contextRef.get().getString(R.string.edit_profile_title));
                        }
                    }

                    @Override
                    public void handleUnauthorized() {
                        // An expired session resets the button and shows the login-expired
                        // popover.
                        hideProgress();
                        TipPopover.newWithMessage(CustomerProfileAdapter.this.contextRef, CustomerProfileAdapter.this.contextRef.get().getString(R.string.message_login_expired)).show();
                    }

                    @Override
                    public void handleBadRequest(Response<ResponseBody> response) {
                        String result;
                        try {
                            hideProgress();
                            // Expects a JSON body with a string "result". A missing key, a
                            // non-string value or an unreadable body gets the general popover.
                            result = ((String) new JSONObject(response.errorBody().string()).get("result"));
                            // A 'result' text containing 'email duplicated' marks the email row
                            // inline, while any other result gets the general failure popover.
                            if (result.contains("email duplicated")) {
                                CustomerProfileAdapter.applyEmailError(CustomerProfileAdapter.this, CustomerProfileAdapter.this.contextRef.get().getString(R.string.tip_email_duplicated));
                            } else {
                                TipPopover.newWithMessage(CustomerProfileAdapter.this.contextRef, CustomerProfileAdapter.this.contextRef.get().getString(R.string.edit_profile_message_failed)).show();
                            }
                        } catch (JSONException | ClassCastException | IOException ignored) {
                            ignored.printStackTrace();
                            TipPopover.newWithMessage(CustomerProfileAdapter.this.contextRef, CustomerProfileAdapter.this.contextRef.get().getString(R.string.edit_profile_message_failed)).show();
                        }
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                        // On success the cached record is reloaded from the server, and the
                        // listener is told only when a button was passed in.
                        CustomerProfileAdapter.this.refreshCustomerInfo();
                        if (button != null) {
                            CustomerProfileAdapter.this.listener.onClick(button);
                        }
                    }
                });
    }
}
