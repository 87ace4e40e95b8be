/*
 * Drives a three-field create-household form (account number, register name and a message item),
 * followed by one more row for the submit button. A valid submit first asks the server to verify
 * the account number and register name. If the reply says verified, a dialog asks for a household
 * name, which is checked locally and then sent in a create request. A successful create stores the
 * returned current and default profiles in the Household singleton, shows a tip, logs a tracking
 * event and, three seconds later, relaunches the tab activity on the profile tab. Field values
 * reach both requests through onFieldChanged, which fills accountNumber and registerName.
 */
package app.household;

import validation.AccountNumberRule;
import validation.FieldConfig;
import validation.MessageRule;
import validation.RegisterNameItem;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback.ViewApiCallback;
import app.dialog.LoadingDialog;
import app.dialog.TipPopover;
import app.form.ButtonViewHolder;
import app.form.FieldViewHolder;
import app.form.FormFieldPresenter;
import app.form.TextFieldViewHolder;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.CreateHouseholdVerifyResponse;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfileSetReponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateHouseholdAdapter extends FormAdapter implements ButtonViewHolder.Listener {

    /**
     * Weak reference to the fragment's context, used to load the button label and the tip text;
     * get() may yield null once that context is collected.
     */
    private WeakReference<Context> contextRef3;
    /**
     * Held weakly, so getHost can return null after the host is gone; openProfileTab checks for
     * that.
     */
    private WeakReference<Host> hostRef;

    /**
     * Latest values reported by onFieldChanged. Both stay null until their field reports a change,
     * and both are read when a submit passes validation.
     */
    private String accountNumber;
    private String registerName;

    /**
     * Adds the activity lookup that openProfileTab needs to relaunch the tab screen.
     */
    public interface Host extends LoadingButtonListener {
        Activity getHostActivity();
    }

    /**
     * Reads the fragment's context and activity right away, so the fragment must be attached when
     * this runs.
     */
    public CreateHouseholdAdapter(WeakReference<BaseFragment> baseFragment, Host host) {
        super(baseFragment.get().getContext(), host);
        this.contextRef3 = new WeakReference<>(baseFragment.get().getContext());
        this.setActivity(new WeakReference<>(baseFragment.get().getActivity()));
        // Here onSubmit only fills items, so the field list exists before the adapter is shown.
        // hostRef is set afterwards, and onSubmit does not read it.
        onSubmit();
        hostRef = new WeakReference<>(host);
    }

    /**
     * Returns null when no host was stored or when the referenced host has been collected.
     */
    public Host getHost() {
        if (hostRef != null) {
            return hostRef.get();
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(ViewGroup parent, LayoutInflater layoutInflater, int viewType) {
        return createViewHolderForType(parent, layoutInflater, viewType);
    }

    @Override
    protected void onSubmit() {
        items = new ArrayList<>();
        items.add(new AccountNumberRule(contextRef, AccountNumberRule.AccountNumberType.ACCOUNT_NUMBER));
        items.add(new RegisterNameItem(contextRef, RegisterNameItem.RegisterNameType.REGISTER_NAME));
        items.add(new MessageRule(contextRef, MessageRule.MessageType.CREATE_HOUSEHOLD_MESSAGE));
    }

    /**
     * Labels the submit button, then records it both as fieldController and in boundHolders.
     */
    @Override
    protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        buttonViewHolder.setText(contextRef3.get().getString(R.string.hh_create_household));
        fieldController = buttonViewHolder;
        boundHolders.add(buttonViewHolder);
    }

    /**
     * Valid input starts verification. Otherwise the required fields are flagged, and 500 ms later
     * the button's animation stops and its label returns.
     */
    @Override
    public void onButtonClick(LPLoadingButtonView buttonView, final int position) {
        if (validateAll()) {
            handleButtonClick(buttonView, position);
        } else {
            flagEmptyFieldsRequired();

            new Handler().postDelayed(() -> resetButton(buttonView), 500L);
        }
    }

    @Override
    protected void handleButtonClick(LPLoadingButtonView buttonView, int position) {
        verifyAccount(buttonView, this.accountNumber, this.registerName);
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder holder, final String key) {
        // not needed
    }

    /**
     * Keys are matched ignoring case, and any other key is ignored. The register name loses only
     * its trailing whitespace: "Ann Lee  " becomes "Ann Lee", while inner and leading spaces stay.
     */
    @Override
    protected void onFieldChanged(FieldConfig config, String changedValue) {
        if (config.getKey().equalsIgnoreCase("ACCOUNTNUMBER")) {
            this.accountNumber = changedValue;
        } else if (config.getKey().equalsIgnoreCase("REGISTERNAME")) {
            this.registerName = changedValue.replaceFirst("\\s++$", "");
        }
    }

    /**
     * Three field items plus one extra row, so the count is 4.
     */
    @Override
    public int getAdapterItemCount() {
        return items.size() + 1;
    }

    /**
     * Called by the 3000 ms Handler post in onCreateResponse; the delay comes from that post, not
     * from this method.
     */
    private void openProfileTabDelayed() {
        openProfileTab();
    }

    /**
     * By the time the delayed post fires, the host or its activity may be gone, so each is
     * checked. NEW_TASK with CLEAR_TASK finishes the current task's activities, so the user lands
     * on the profile tab with no back stack leading to this form.
     */
    private void openProfileTab() {
        if (getHost() != null) {
            Activity act = getHost().getHostActivity();
            if (act != null) {
                TabActivity.launch(act,
                        TabConfig.TabType.TAB_PROFILE,
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }

    }

    /**
     * Sends the two stored field values for verification. A success reply goes to
     * onVerifyResponse, a server message marks the fields invalid through onCreateError, and the
     * finish listener restores the button. When contextRef is null, nothing is sent.
     */
    private void verifyAccount(LPLoadingButtonView buttonView, final String accountNumber, final String registerName) {
        if (contextRef != null) {
            ViewApiCallback callback = new ViewApiCallback(contextRef.get());
            callback.setSuccessListener(apiResponse -> onVerifyResponse(buttonView, accountNumber, registerName, apiResponse));
            callback.setMessageListener(this::onCreateError);
            // The finish listener resets the button once verification ends.
            callback.setFinishListener(() -> resetButton(buttonView));

            LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                    .getSessionHelper().verifyHousehold(accountNumber, registerName).enqueue(callback);
        }
    }

    /**
     * Gson maps the JSON body onto CreateHouseholdVerifyResponse. Only a verified reply moves on
     * to the name dialog; an unverified one takes no further step here.
     */
    private void onVerifyResponse(LPLoadingButtonView buttonView, final String accountNumber, final String registerName, ApiResponse apiResponse) {
        JSONObject responseBodyObject = apiResponse.getBody();
        Gson gson = new GsonBuilder().create();

        CreateHouseholdVerifyResponse response = gson.fromJson(responseBodyObject.toString(), CreateHouseholdVerifyResponse.class);

        if (response.getVerify()) {
            Log.d("TAG", "test@251");
            showVerifyDialog(buttonView, accountNumber, registerName);
        }
    }

    /**
     * Builds a non-cancelable dialog from create_household_confirm, so it closes only through its
     * buttons. The inflated view has no parent, hence the lint suppression. Back does nothing
     * beyond the standard dismissal, while OK hands the name field to onVerifyDialogConfirm.
     */
    private void showVerifyDialog(LPLoadingButtonView buttonView, final String accountNumber, final String registerName) {
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131820813);
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View promptsView = li.inflate(R.layout.create_household_confirm, null);

            final TextView messageView = promptsView.findViewById(R.id.household_name_msg);
            builder.setView(promptsView);

            builder.setPositiveButton(R.string.ok,
                    (dialog, id) -> onVerifyDialogConfirm(messageView, buttonView, accountNumber, registerName, dialog, id))
                    .setNegativeButton(R.string.back, (dialog, id) -> {
                    }).setCancelable(false);

            builder.create().show();
        }
    }

    /**
     * AlertDialog buttons dismiss their dialog, so the prompt is already closed here. A rejected
     * name shows a message dialog, and the user must submit again to get the prompt back.
     * getEditableText needs the view to hold editable text.
     */
    private void onVerifyDialogConfirm(TextView messageView, LPLoadingButtonView buttonView, final String accountNumber, final String registerName, final DialogInterface dialog, final int id) {
        String householdName = messageView.getEditableText().toString();
        if (TextUtils.isEmpty(householdName)) {
            showMessageDialog(contextRef.get(), R.string.EH_ERROR_FIELD_REQUIRED);
            return;
        }

        // Hyphens, apostrophes, letters, digits, underscores, spaces and Han characters only
        String urlPat = "^(-|'|[a-zA-Z0-9_ ]|\\p{IsHan})*$";
        // matches() tests the whole string. "Tan's home-2" passes, while "Home!" fails on the
        // exclamation mark. An empty string would also match, which is why the empty check comes
        // first.
        if (householdName.matches(urlPat)) {
            createHousehold(buttonView, accountNumber, registerName, householdName);
        } else {
            showMessageDialog(contextRef.get(), R.string.EHE_HOUSEHOLD_NAME_VALI);
        }
    }

    /**
     * Shows a loading dialog, then posts accountNumber, registerName and the chosen household
     * name. onCreateResponse or showCreateError dismisses the dialog. The finish listener only
     * stops the button animation and leaves the label as it is.
     */
    private void createHousehold(LPLoadingButtonView buttonView, final String accountNumber, final String registerName, final String householdName) {
        if (contextRef != null) {
            // The loading dialog is shown before the request. It is dismissed in the success path
            // or in the error path.
            LoadingDialog loadingDialog = new LoadingDialog(contextRef);
            loadingDialog.showLoading();
            ViewApiCallback callback = new ViewApiCallback(contextRef.get());
            callback.setSuccessListener(apiResponse -> onCreateResponse(buttonView, loadingDialog, householdName, apiResponse));
            callback.setMessageListener(message -> showCreateError(loadingDialog, message));
            callback.setFinishListener(() -> buttonView.setAnimation(false));

            try {
                LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
                        .getSessionHelper().createHousehold(accountNumber, registerName, householdName).enqueue(callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void onCreateResponse(LPLoadingButtonView buttonView, LoadingDialog loadingDialog, final String householdName, ApiResponse apiResponse) {
        JSONObject responseBodyObject = apiResponse.getBody();

        Gson gson = new GsonBuilder().create();
        HouseholdProfileSetReponse profileSet = gson.fromJson(responseBodyObject.toString(), HouseholdProfileSetReponse.class);
        // Only a response with a current profile set updates Household, shows the tip and
        // schedules the tab. The loading dialog is closed either way.
        if (profileSet.getCurrentProfileSet() != null) {
            Household.getInstance().setCurrentProfile(profileSet.getCurrentProfileSet().getCurrentProfile());
            Household.getInstance().setDefaultProfile(profileSet.getCurrentProfileSet().getDefaultProfile());
            // Saved before the dialog closes and the tip appears, so the stored profiles are in
            // place before the profile tab opens 3 s later.
            Household.getInstance().save(buttonView.getContext());
            loadingDialog.dismissDialog();
            TipPopover.newWithMessage(contextRef3, contextRef3.get().getString(R.string.hh_activation_success)).show();
            // The 3000 ms delay leaves the success tip on screen before openProfileTabDelayed
            // relaunches the tab screen.
            new Handler().postDelayed(this::openProfileTabDelayed, 3000L);

            Tracker tracker = Tracker.getInstance(contextRef.get());
            // This chain expects the returned current profile and its household profile to be
            // present; only the profile set itself is null-checked above.
            String householdId = profileSet.getCurrentProfileSet().getCurrentProfile().getHouseholdProfile().getHouseholdId();
            HashMap<String, Object> map = new HashMap<>();
            // houseHoldId is the same event key that HouseholdProfileAdapter sends.
            map.put("houseHoldId", householdId);
            map.put("houseHoldName", householdName);
            tracker.trackEventWithData("Create household", map);
        } else {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Dismisses the loading dialog first, then shows the fixed EH_CREATE_HH_ERROR text. It uses
     * the platform AlertDialog, not the androidx one that showMessageDialog uses.
     */
    private void showCreateError(LoadingDialog loadingDialog, String message) {
        loadingDialog.dismissDialog();
        new android.app.AlertDialog.Builder(contextRef.get(), R.style.AlertDialogTheme)
                .setMessage(R.string.EH_CREATE_HH_ERROR)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.dismiss()).show();
    }

    /**
     * Puts the button back into the state bindSubmitHolder gives it: animation off and the
     * hh_create_household label.
     */
    private void resetButton(final LPLoadingButtonView buttonView) {
        buttonView.setAnimation(false);
        buttonView.setText(contextRef3.get().getString(R.string.hh_create_household));
    }

    /**
     * Wired to the verification request's message listener. Any server message marks the register
     * fields rather than being shown.
     */
    private void onCreateError(String message) {
        markRegisterFieldsInvalid();
    }

    /**
     * Shows the local name errors from the confirm step; its OK button only dismisses the dialog.
     */
    private void showMessageDialog(Context context, int errorMessageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.AlertDialogTheme);
        builder.setMessage(errorMessageId)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Puts EHE_ERROR_REGISTER_FIELDS on every bound text holder and presenter holder, whatever its
     * key.
     */
    protected void markRegisterFieldsInvalid() {
        final String errorMessage = contextRef3.get().getString(R.string.EHE_ERROR_REGISTER_FIELDS);
        for (RecyclerView.ViewHolder holder : boundHolders) {
            if (holder instanceof TextFieldViewHolder) {
                ((TextFieldViewHolder) holder)
                        .showMessage(false, true, errorMessage);
            }
            if (holder instanceof FormFieldPresenter) {
                ((FormFieldPresenter) holder)
                        .showMessage(false, true, errorMessage);
            }
        }
    }

}
