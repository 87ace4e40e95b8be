/*
 * Runs a one-field form that joins a household by invitation code. onButtonClick disables the
 * button, hides the keyboard and validates the form. If the form is valid, handleButtonClick sends
 * joinHousehold with the code that onFieldChanged last captured, and the callback routes the
 * outcome to onJoinSuccess, onJoinError or onJoinFailure, with resetButtonText on finish. A
 * successful join stores the returned profiles in the Household singleton, shows a tip and starts
 * a ButtonResetTimer, which after two seconds passes the button to the listener. Errors the code
 * recognises are shown under the invitation code field; the rest go to a dialog or a tip.
 */
package app.household;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.TipPopover;
import app.form.ButtonViewHolder;
import app.form.FieldViewHolder;
import app.form.FormFieldPresenter;
import app.tracking2.Tracker;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;
import validation.FieldConfig;
import validation.RegisterNameItem;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfileSetReponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class InviteCodeAdapter extends FormAdapter implements ButtonViewHolder.Listener {

    /**
     * Last text of the field whose key equals INVITATIONCODE, ignoring case; it stays null until
     * that field changes and is sent unchanged by handleButtonClick.
     */
    private String inviteCode;
    /**
     * Holds the constructor's context weakly, so the adapter does not keep it alive; string
     * lookups and the success tip read it, while other calls read the inherited contextRef.
     */
    private WeakReference<Context> contextRef4 ;

    public InviteCodeAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        contextRef4 = new WeakReference<>(context);
        // onSubmit fills items here, so the single invitation code field exists before the adapter
        // is asked for its count or holders.
        onSubmit();
       }

    @Override
    protected void handleButtonClick(LPLoadingButtonView view, int pos) {

        // Each outcome is wired to one handler. The finish listener restores the label and stops
        // the animation, while only the error and fallback handlers re-enable the button.
        ApiCallback.ViewApiCallback callback = new ApiCallback.ViewApiCallback(contextRef.get());
        callback.setSuccessListener(response -> {
            onJoinSuccess(view, response);
        });

        callback.setMessageListener(s -> {
            onJoinError(view, s);
        });

        callback.setFallbackListener(()->{
           onJoinFailure(view);
        });

        callback.setFinishListener(() -> {
            resetButtonText(view);
        });
        try {
            // Sends the code captured by onFieldChanged through the CONNECTOR connector, and the
            // outcome is delivered to callback.
            LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR).getSessionHelper()
                    .joinHousehold(this.inviteCode)
                    .enqueue(callback);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * The body is parsed with Gson. Only when a current profile set is present are its current and
     * default profiles stored, then persisted.
     */
    private void onJoinSuccess(LPLoadingButtonView view, ApiResponse response){

        Gson gson = new GsonBuilder().create();
        HouseholdProfileSetReponse householdProfileSetReponse = gson.fromJson(response.getBody().toString(), HouseholdProfileSetReponse.class);

        if (householdProfileSetReponse.getCurrentProfileSet() != null) {
            Household.getInstance().setCurrentProfile(householdProfileSetReponse.getCurrentProfileSet().getCurrentProfile());
            Household.getInstance().setDefaultProfile(householdProfileSetReponse.getCurrentProfileSet().getDefaultProfile());
            Household.getInstance().save(view.getContext());
        }

        // The tip and the timer run even when no profile set came back. After 2000 ms the timer
        // calls the listener's onClick with this button; the 1000 ms ticks do nothing.
        TipPopover.newWithMessage(contextRef4,contextRef4.get().getString(R.string.household_invite_code_join_success)).show();
        new ButtonResetTimer(this, 2000, 1000, view).start();

        // Tracking reads the household id and name from the current profile, so the event is only
        // sent when a profile set is present.
        if (householdProfileSetReponse.getCurrentProfileSet() != null) {
            String houseHoldId = householdProfileSetReponse.getCurrentProfileSet().getCurrentProfile().getHouseholdProfile().getHouseholdId();
            String houseHoldName = householdProfileSetReponse.getCurrentProfileSet().getCurrentProfile().getHouseholdProfile().getHouseholdName();
            Tracker tracker = Tracker.getInstance(view.getContext());
            HashMap<String, Object> params = new HashMap<>();
            params.put("houseHoldId", houseHoldId);
            params.put("houseHoldName", houseHoldName);
            tracker.trackEventWithData("Join household", params);
        }

    }
    /**
     * Maps the server message to feedback by comparing it while ignoring case. The two not-found
     * texts and the success-limit text must match whole and are shown under the invitation code
     * field. Any other text containing max amount opens a dialog whose OK button dismisses it, and
     * everything else gets the default error tip. For example, Reached MAX AMOUNT lowercases to
     * reached max amount and opens the dialog.
     */
    private void onJoinError(LPLoadingButtonView view, String s) {
        // Enable button
        view.setEnableButton(true);

        if (s.equalsIgnoreCase("This code dose not match any household.") || s.equalsIgnoreCase("This code is not found.")) {
            showInviteCodeError(contextRef4.get().getString(R.string.household_invite_code_invalid));
        } else if (s.equalsIgnoreCase("Household invite success limit.")) {
            showInviteCodeError(contextRef4.get().getString(R.string.household_invite_code_success_limit_error));
        } else if (s.toLowerCase().contains("max amount")) {
            // Show alert
            new AlertDialog.Builder(contextRef.get(), R.style.DarkAlertDialogTheme)
                    .setMessage(contextRef4.get().getString(R.string.household_join_max_alert))
                    .setPositiveButton(R.string.dialog_button_ok,  (dialog, which) -> dialog.dismiss())
                    .show();

        } else {
            // Show default error
            TipPopover.newWithMessage(contextRef,contextRef4.get().getString(R.string.tip_error_default)).show();
        }
    }


    /**
     * Fallback path: the button is re-enabled so the code can be sent again, then the network
     * error tip is shown.
     */
    private void onJoinFailure(LPLoadingButtonView view){
        view.setEnableButton(true);

        // Show network error
        TipPopover.newWithMessage(contextRef,contextRef4.get().getString(R.string.tip_error_network)).show();
    }
    /**
     * Finish handler: restores the join label and turns the animation off, but does not change
     * whether the button is enabled.
     */
    private void resetButtonText(LPLoadingButtonView view) {
        view.setAnimation(false);
        view.setText(contextRef.get().getString(R.string.btnlnk_join_household));

    }
    /**
     * Shows msg on each bound FormFieldPresenter whose config key equals INVITATIONCODE, ignoring
     * case; the instanceof check skips every other holder in boundHolders.
     */
    private void showInviteCodeError(String msg){
        for (RecyclerView.ViewHolder holder : boundHolders) {
            if (holder instanceof FormFieldPresenter) {
                FormFieldPresenter presenter = (FormFieldPresenter) holder;
                if (presenter.getConfig().getKey().equalsIgnoreCase("INVITATIONCODE")) {
                    presenter.showMessage(false, true, msg);
                }
            }
        }
    }


    @Override
    protected void bindSubmitHolder(RecyclerView.ViewHolder holder, int position) {
        // Labels the submit button and keeps it as fieldController; adding it to boundHolders puts
        // it in the list that showInviteCodeError walks.
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        buttonViewHolder.setText(contextRef4.get().getString(R.string.btnlnk_join_household));
        fieldController = buttonViewHolder;
        boundHolders.add(buttonViewHolder);
    }

    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(@NonNull ViewGroup viewGroup, LayoutInflater inflater, int type) {

        return createViewHolderForType(viewGroup, inflater, type);
    }

    @Override
    protected void onFieldDataChanged(FieldViewHolder holder, String data) {

    }
    @Override
    protected void onFieldChanged(FieldConfig config, String s) {
        // Because the key match ignores case, both invitationcode and INVITATIONCODE update
        // inviteCode; changes to other fields are ignored.
        if (config.getKey().equalsIgnoreCase("INVITATIONCODE"))
            inviteCode = s;
    }

    @Override
    public void onButtonClick(LPLoadingButtonView view, int pos) {

        // The button is disabled first, so further taps cannot start a second request while this
        // one is validated or in flight.
        view.setEnableButton(false);

        // Hide keyboard if needed
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Only a valid form is sent. Otherwise the empty required fields are flagged and
        // resetButton restores the button after 500 ms.
        if (this.validateAll()) {
            handleButtonClick(view, pos);
        }else{
            // Highlight the missing field if any
            flagEmptyFieldsRequired();

            // new Handler() binds to the Looper of the thread running this click, so resetButton
            // runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                resetButton(view);
            }, 500);
        }
    }


    /**
     * Performs the same restore as resetButtonText but also re-enables the button; it is used
     * after a failed validation.
     */
    private void resetButton(LPLoadingButtonView view) {
        view.setEnableButton(true);
        view.setAnimation(false);
        view.setText(contextRef4.get().getString(R.string.btnlnk_join_household));
    }

    @Override
    protected void onSubmit() {
        // Replaces items with a fresh list that holds only the invitation code field, so repeated
        // calls never add a duplicate.
        items = new ArrayList<>();
        RegisterNameItem inviteCode = new RegisterNameItem(contextRef, RegisterNameItem.RegisterNameType.INVITATION_CODE);
        items.add(inviteCode);
     }


    @Override
    public int getAdapterItemCount() {
        // Reserves one position beyond the field items; with the single field from onSubmit this
        // is 1 + 1 = 2.
        int i =  items.size() ;
        return i + 1;
    }


 }
