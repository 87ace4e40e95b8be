/*
 * Drives a form that moves the stored household onto a new account. The form has an original
 * account number prefilled from the saved current profile, a new account number, a register name
 * and one more row for the submit button. Field edits fill two separate profile objects:
 * currentProfile for the original values and newProfile for the new ones. A valid submit sends
 * both in a relink request. A success reply first notifies the listener and then logs an update
 * event; a server message marks the new account number and register name fields invalid.
 */
package app.household;

import validation.AccountNumberRule;
import validation.FieldConfig;
import validation.RegisterNameItem;

import app.form.ButtonViewHolder;
import app.form.FieldViewHolder;
import app.form.FormFieldPresenter;
import app.form.TextFieldViewHolder;
import app.ui.form.FormAdapter;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.tracking2.Tracker;
import app.util.RegistrationFields;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdMember;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfile;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfileSetReponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseholdProfileAdapter extends FormAdapter implements ButtonViewHolder.Listener {

    /**
     * currentProfile is a fresh copy of the saved profile's gas bill number and registered name,
     * so edits to the original field never change the Household singleton's object. newProfile
     * starts empty and is filled only from field changes.
     */
    private HouseholdProfile currentProfile;
    private HouseholdProfile newProfile;
    /**
     * Weak reference to the constructor's context, used to load the field error string.
     */
    private WeakReference<Context> contextRef2;


    public HouseholdProfileAdapter(Context applicationContext, LoadingButtonListener host) {
        super(applicationContext, host);
        contextRef2 = new WeakReference<>(applicationContext);

        // currentProfile has to exist before onFieldDataChanged reads it to prefill the original
        // account number field.
        currentProfile = copyProfile(Household.getInstance().getCurrentProfile());
        newProfile = new HouseholdProfile();

        onSubmit();
    }

    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, LayoutInflater layoutInflater, int viewType) {
        return createViewHolderForType(parent, layoutInflater, viewType);
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();

        items.add(new AccountNumberRule(contextRef, AccountNumberRule.AccountNumberType.ORI_ACCOUNT_NUMBER));
        items.add(new AccountNumberRule(contextRef, AccountNumberRule.AccountNumberType.ACCOUNT_NUMBER));
        items.add(new RegisterNameItem(contextRef, RegisterNameItem.RegisterNameType.REGISTER_NAME));
    }

    @Override
    protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        buttonViewHolder.setText(contextRef.get().getString(R.string.register_confirm_button_title));
        fieldController = buttonViewHolder;
        this.boundHolders.add(buttonViewHolder);
    }

    /**
     * Valid input goes to handleButtonClick. Otherwise the required fields are flagged, and the
     * button is reset 500 ms later.
     */
    @Override
    public void onButtonClick(LPLoadingButtonView buttonView, final int position) {
        if (validateAll()) {
            handleButtonClick(buttonView, position);
        } else {
            flagEmptyFieldsRequired();
            new Handler().postDelayed(() -> resetButtonAfterDelay(buttonView), 500L);
        }
    }

    /**
     * Success goes to updateProfileOnSuccess, a server message goes to showFieldErrors, and the
     * finish listener restores the button label. A JSONException while building the request is
     * only printed, and no request is queued.
     */
    @Override
    protected void handleButtonClick(LPLoadingButtonView buttonView, int position) {
        ApiCallback.ViewApiCallback callback = new ApiCallback.ViewApiCallback(contextRef.get());
        callback.setSuccessListener(response -> updateProfileOnSuccess(buttonView, response));
        callback.setMessageListener(this::showFieldErrors);
        callback.setFinishListener(() -> resetButton(buttonView));

        try {
            LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                    .getSessionHelper().relinkHousehold(currentProfile, newProfile).enqueue(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void resetButton(LPLoadingButtonView buttonView) {
        buttonView.setAnimation(false);
        buttonView.setText(contextRef.get().getString(R.string.register_confirm_button_title));
    }

    private void resetButtonAfterDelay(LPLoadingButtonView buttonView) {
        buttonView.setAnimation(false);
        buttonView.setText(contextRef.get().getString(R.string.register_confirm_button_title));
    }

    /**
     * The listener is called before the body is parsed, so it runs even if a later step fails. The
     * event records the household id from the reply, the original gas bill number as edited, and
     * the new gas bill number and register name.
     */
    private void updateProfileOnSuccess(LPLoadingButtonView buttonView, ApiResponse responseHashMap) {
        listener.onClick(buttonView);
        JSONObject responseBodyObject = responseHashMap.getBody();
        Gson gson = new GsonBuilder().create();
        HouseholdProfileSetReponse response = gson.fromJson(responseBodyObject.toString(), HouseholdProfileSetReponse.class);

        String householdId = response.getCurrentProfileSet().getCurrentProfile().getHouseholdProfile().getHouseholdId();
        Tracker tracker = Tracker.getInstance(contextRef.get());
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseHoldId", householdId);
        map.put("gasBillNumber", currentProfile.getGasBillNumber());
        map.put("newGasBillNumber", newProfile.getGasBillNumber());
        map.put("newRegisterName", newProfile.getRegisteredName());
        tracker.trackEventWithData("Update Household Profile", map);

    }

    /**
     * The server text is not shown. Both new-value fields get EH_ERROR_EXPECTED_FIELD_VALI, and
     * the original account number field is left unmarked.
     */
    private void showFieldErrors(String message) {
        String errorMessage = contextRef2.get().getString(R.string.EH_ERROR_EXPECTED_FIELD_VALI);
        String[] fieldsToPrompt = new String[]{"ACCOUNTNUMBER", "REGISTERNAME"};
        markInvalidFields(errorMessage, fieldsToPrompt);
    }

    /**
     * Only presenter holders and text holders are checked. Each one is cast to FieldViewHolder so
     * that its config key can be read.
     */
    private void markInvalidFields(final String errorMessage,
                                   final String[] fieldKeys) {
        for (RecyclerView.ViewHolder holder : boundHolders) {
            if (holder instanceof FormFieldPresenter || holder instanceof TextFieldViewHolder) {
                markInvalidField(errorMessage, fieldKeys, (FieldViewHolder) holder);
            }
        }
    }

    private void markInvalidField(final String errorMessage,
                                  final String[] fieldKeys,
                                  final FieldViewHolder holder) {
        if (ArrayUtils.contains(fieldKeys, holder.getConfig().getKey())) {
            holder.showMessage(false, true, errorMessage);
        }
    }

    /**
     * Copies only the gas bill number and the registered name. A null member, or a member without
     * a household profile, yields an empty profile, so currentProfile is never null.
     */
    private HouseholdProfile copyProfile(HouseholdMember profile) {
        if (profile != null) {
            HouseholdProfile householdProfile = profile.getHouseholdProfile();
            if (householdProfile != null) {
                HouseholdProfile housePro = new HouseholdProfile();
                housePro.setGasBillNumber(householdProfile.getGasBillNumber());
                housePro.setRegisteredName(householdProfile.getRegisteredName());
                return housePro;
            }
        }
        return new HouseholdProfile();
    }

    /**
     * Prefills the original account number field with currentProfile's gas bill number; fields
     * with other keys are left untouched.
     */
    @Override
    protected void onFieldDataChanged(FieldViewHolder holder, final String key) {
        if (key.equalsIgnoreCase("ORI_ACCOUNTNUMBER")) {
            holder.setText(currentProfile.getGasBillNumber());
        }
    }

    /**
     * Keys are matched ignoring case. The original number edits currentProfile; the new number and
     * the name edit newProfile. The name loses its trailing whitespace, so "Ann Lee " is stored as
     * "Ann Lee".
     */
    @Override
    protected void onFieldChanged(FieldConfig config, final String changedValue) {
        if (config.getKey().equalsIgnoreCase("ORI_ACCOUNTNUMBER")) {
            currentProfile.setGasBillNumber(changedValue);
        } else if (config.getKey().equalsIgnoreCase("ACCOUNTNUMBER")) {
            newProfile.setGasBillNumber(changedValue);
        } else if (config.getKey().equalsIgnoreCase("REGISTERNAME")) {
            String newName = changedValue.replaceFirst("\\s++$", "");
            newProfile.setRegisteredName(newName);
        }
    }

    /**
     * Three field items plus one extra row, so the count is 4.
     */
    @Override
    public int getAdapterItemCount() {
        return items.size() + 1;
    }
}
