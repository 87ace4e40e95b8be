/*
 * Data-binding model for the relationship screen that turns the state in RelationshipStore into a
 * server call on save. onSaveClicked first blocks empty custom text when the custom entry is
 * chosen in editable mode. It then fills missing choices through ensureDefaults. Finally it
 * requests an invite code when the member flag is set, or otherwise updates an existing member's
 * relationship. Both requests send the store's getRelationshipKey and getSelectedKey and use an
 * ApiCallback whose overrides show popovers or close the fragment.
 */
package app.household2;

import retrofit2.Response;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.household.Household;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.household.ui.HouseholdMemberItem;
import app.ui.BaseFragment;
import app.util.RegistrationFields;

public class RelationshipViewModel extends BaseObservable {
    private boolean inHousehold;
    private boolean isReadOnly;
    /**
     * Held weakly so pending callbacks do not keep the fragment reachable; joinHousehold and
     * updateRelationship return early if it has been collected.
     */
    private WeakReference<BaseFragment> fragmentRef;
    /**
     * Supplies the customer id for updateRelationship and is replaced through
     * setRelationshipModel.
     */
    private HouseholdMemberItem relationshipModel = new HouseholdMemberItem();

    public RelationshipViewModel(BaseFragment fragment, boolean isMember, boolean isReadOnly){
        this.fragmentRef = new WeakReference<>(fragment);
        this.inHousehold = isMember;
        this.isReadOnly = isReadOnly;
        // The read-only flag goes into the shared store, where it makes isComplete require only
        // the icon key.
        RelationshipStore.getInstance().setCustomMode(this.isReadOnly);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space; the Boolean is unboxed,
     * so a null value throws.
     */
    public static void setVisibleIf(View view, Boolean value){
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public String getCustomRelationship(){
        return RelationshipStore.getInstance().getCustomRelationship();
    }

    public void joinHousehold(){
        if(fragmentRef.get() != null){
            Context context = fragmentRef.get().getContext();

            // The fragment is closed from hideProgress rather than from the success handler, which
            // only stores the returned invite code.
            ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(context) {
                @Override
                public void hideProgress() {
                    BaseFragment fragment = fragmentRef.get();
                    if (fragment != null) {
                        fragment.closeWithResult();
                    }
                }

                @Override
                public void handleSuccessResponse(ApiResponse response) {
                    if(response.isSuccess()){
                        JSONObject result = response.getResult();
                        // optString gives an empty string instead of throwing when invite_code is
                        // absent.
                        String inviteCode = result.optString("invite_code");
                        RelationshipStore.getInstance().setInviteCode(inviteCode);
                    }
                }
            };

            String householdId = Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdId();
            // relationship is either a generated label key or custom text; resource is the chosen
            // icon key.
            String relationship = RelationshipStore.getInstance().getRelationshipKey();
            String resource = RelationshipStore.getInstance().getSelectedKey();
            try {
                LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR).getSessionHelper()
                        .createInviteCode(householdId, relationship, resource).enqueue(callback);
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    public boolean isNotInHousehold(){
        return !inHousehold;
    }

    public boolean isInHousehold(){
        return inHousehold;
    }

    public boolean isCreatingNew(){
        return !isReadOnly;
    }

    public void handleBack(){
        // Outside a household, leaving asks for confirmation first; inside one, the screen closes
        // at once.
        if(isNotInHousehold()){
            showQuitConfirm();
        } else {
            fragmentRef.get().closeWithResult();
        }
    }

    public void setCustomRelationship(CharSequence value){
        RelationshipStore.getInstance().setCustomRelationship(String.valueOf(value));
    }

    public void onSaveClicked(){
        Context context = fragmentRef.get().getContext();
        RelationshipStore store = RelationshipStore.getInstance();
        // The check applies only in editable mode, with a live context and the custom entry (index
        // 10) selected. If the custom text is empty, a short toast is shown and no request is
        // sent.
        if(!isReadOnly && context != null && store.isOtherSelected() && TextUtils.isEmpty(store.getCustomRelationship())){
            Toast.makeText(context, context.getString(2131755578), Toast.LENGTH_SHORT).show();
        } else {
            // Defaults are applied before branching, so both requests read a complete store.
            ensureDefaults();
            if (inHousehold) {
                joinHousehold();
            } else {
                updateRelationship();
            }
        }
    }

    /**
     * Acts only when isComplete is false, and fills each gap on its own. An empty label is set
     * through selectResource with my_household_relationship_dad. An empty icon key gets
     * relationship_01. An existing label is kept even while a missing icon key is being filled.
     */
    public void ensureDefaults(){
        WeakReference<Context> context = new WeakReference<>(fragmentRef.get().getContext());
        if(!RelationshipStore.getInstance().isComplete()) {
            if (TextUtils.isEmpty(RelationshipStore.getInstance().getSelectedLabel())) {
                RelationshipStore.getInstance().selectResource(context, "my_household_relationship_dad");
            }
            if (TextUtils.isEmpty(RelationshipStore.getInstance().getSelectedKey())) {
                RelationshipStore.getInstance().selectRelationship("relationship_01");
            }
        }
    }

    public void setRelationshipModel(HouseholdMemberItem relationshipModel) {
        this.relationshipModel = relationshipModel;
    }

    public void updateRelationship(){
        if(fragmentRef.get() != null){
            Context context = fragmentRef.get().getContext();

            // Server errors and bad requests show the same popover. Success shows a different one,
            // writes success_update_relationship into the host activity's intent and closes the
            // fragment.
            ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(context) {
                @Override
                public void hideProgress() {
                }

                @Override
                public void showServerError() {
                    TipPopover popover = TipPopover.newWithMessage(new WeakReference<>(fragmentRef.get().getContext()), fragmentRef.get().getString(2131755915));
                    popover.show();
                }

                @Override
                public void handleBadRequest(Response<ResponseBody> response) {
                    TipPopover popover = TipPopover.newWithMessage(new WeakReference<>(fragmentRef.get().getContext()), fragmentRef.get().getString(2131755915));
                    popover.show();
                }

                @Override
                public void handleSuccessResponse(ApiResponse response) {
                    // Custom text is cleared whenever the custom entry is not selected, before
                    // success is checked, so no stale custom value stays in the store.
                    if(!RelationshipStore.getInstance().isOtherSelected()){
                        RelationshipStore.getInstance().setCustomRelationship("");
                    }
                    if(response.isSuccess()){
                        TipPopover popover = TipPopover.newWithMessage(new WeakReference<>(fragmentRef.get().getContext()), fragmentRef.get().getString(2131755916));
                        popover.show();
                        fragmentRef.get().getHostActivity().getIntent().setAction("success_update_relationship");
                        fragmentRef.get().closeWithResult();
                    }
                }
            };

            // Comes from the model given to setRelationshipModel; if none was given, the default
            // empty item is used.
            String customerId = relationshipModel.getCustomerId();
            String relationship = RelationshipStore.getInstance().getRelationshipKey();
            String resource = RelationshipStore.getInstance().getSelectedKey();
            try {
                LoyaltyApiClient.create(new WeakReference<>(context), RegistrationFields.ConnectorType.CONNECTOR).getSessionHelper()
                        .updateMemberRelationship(customerId, relationship, resource).enqueue(callback);
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    private void showQuitConfirm(){
        // Positive closes without saving, negative runs the full save path through onSaveClicked,
        // and neutral does nothing.
        MessageDialog dialog = new MessageDialog(new WeakReference<>(fragmentRef.get().getContext()), MessageDialog.DialogType.QUIT_HOUSEHOLD_RELATIONSHIP_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                fragmentRef.get().closeWithResult();
            }

            @Override
            public void onNegative() {
               onSaveClicked();
            }

            @Override
            public void onNeutral() {

            }
        });
        dialog.showTwoButtons();
    }
}
