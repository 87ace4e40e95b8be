/*
 * Shows the signed-in user's household as a list of member rows, and offers actions to rename the
 * household, delete it, quit it, edit a member's relationship and move to other screens. onCreate
 * builds a PanelViewModel with a main-thread Handler and this fragment as its PanelListener, then
 * asks it to refresh. The presenter calls back into buildMemberItems to turn the fetched member
 * list into BaseItem rows for its adapter. Rename, quit and delete each open a dialog, send a
 * request through LoyaltyApiClient, and on success update the shared Household singleton or
 * relaunch the tab activity on the profile tab. buildMemberItems and onResume both read binding,
 * so they rely on onCreateView having already run.
 */
package household;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdMember;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdProfile;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdQuitResponse;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.databinding.PageContentBinding;
import app.diag.TraceSection;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.dialog.TipPopover;
import app.household.JoinHouseholdFragment;
import app.household.ui.BaseItem;
import app.household.ui.HouseholdMemberItem;
import app.household.ui.TwoTextItem;
import app.household2.RelationshipFragment;
import app.household2.RelationshipStore;
import app.transfer.TransferPointsFragment;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.RegistrationFields.ConnectorType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseholdFragment extends BaseFragment implements PanelViewModel.PanelListener, HouseholdMemberAdapter.MemberClickListener {
    /**
     * Set in onCreateView. buildMemberItems and onResume read it to keep closeButton and the
     * transferLabel view in step with the stored member details.
     */
    private PageContentBinding binding;

    /**
     * Created in onCreate on the main thread, so its looper is the UI looper, and handed to the
     * presenter.
     */
    private Handler handler;
    private PanelViewModel presenter;

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public List<BaseItem> buildMemberItems(HouseholdMember householdProfileMember, HouseholdProfile selectedHouseholdProfile, final List<HouseholdMember> result) {
        List<BaseItem> items = new ArrayList<>();

        // When the fragment is detached there is no context for the strings, so an empty list is
        // returned and the adapter shows nothing.
        if (getContext() == null) {
            return items;
        }

        String memberString = String.format(getContext().getString(R.string.memberCount), result.size());
        items.add(new TwoTextItem(getString(R.string.members), memberString));

        String customerId = householdProfileMember.getCustomerId();

        WeakReference<Context> contextWeakReference = new WeakReference<>(getContext());
        // Stores the detail list in the Household singleton before the visibility check below
        // reads it back. closeButton shows only when that list is non-empty, and the transfer
        // label copies its visibility.
        Household.setMemberDetailList(contextWeakReference, result, customerId);

        binding.closeButton.setVisibility(Household.getInstance().getMemberDetailList().size() > 0 ? View.VISIBLE : View.GONE);
        binding.getRoot().findViewById(R.id.transferLabel).setVisibility(binding.closeButton.getVisibility());

        for (HouseholdMember householdMember : result) {
            HouseholdMemberItem memberItem = new HouseholdMemberItem(contextWeakReference, householdMember);
            memberItem.setPoints(String.format(getString(R.string.points_s), AppUtils.formatAmount(String.valueOf(householdMember.getPoints()))));
            householdMember.setPoints(householdMember.getPoints());
            // The index is the current list size, so the header takes position 0 and the first
            // member gets index 1.
            memberItem.setIndex(items.size());
            // The row whose customer id matches the current profile is labelled with the "me"
            // string. Every other row uses the member's display name.
            if (householdMember.getCustomerId().equals(customerId)) {
                memberItem.setNickname(getString(R.string.me));
            } else {
                memberItem.setNickname(memberItem.getDisplayName());
            }
            items.add(memberItem);
        }

        if (householdProfileMember.getIsCreator() && result.size() < 5) {
            items.add(BaseItem.ItemFactory.createLimitButton(this));
        }

        items.add(BaseItem.ItemFactory.createSpacer());

        if (!householdProfileMember.getIsCreator()) items.add(BaseItem.ItemFactory.createButton(this, HouseholdFragment.this::onQuitButtonClick));

        return items;
    }

    /**
     * The new-task and clear-task flags drop the current back stack, so after leaving or deleting
     * a household the user cannot navigate back to it.
     */
    public void openProfileTab() {
        TabActivity.launch(requireActivity(), TabConfig.TabType.TAB_PROFILE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onMemberSelected(HouseholdMemberItem memberItem) {
        WeakReference<Context> contextWeakReference = new WeakReference<>(getContext());
        RelationshipFragment relationshipFragment = RelationshipFragment.newInstance();
        relationshipFragment.setInHousehold(false);
        relationshipFragment.setRelationshipModel(memberItem);


        String mappedRelationship = RelationshipStore.getLabelMap().get(memberItem.getRelationship());

        RelationshipStore.getInstance().selectResource(contextWeakReference, mappedRelationship);
        RelationshipStore.getInstance().selectRelationship(memberItem.getIconId());

        if (TextUtils.isEmpty(mappedRelationship)) {
            RelationshipStore.getInstance().setCustomRelationship(memberItem.getRelationship());
        }

        navigateWithResult(relationshipFragment, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();

        HouseholdMember householdMember = Household.getInstance().getCurrentProfile();
        presenter = new PanelViewModel(getContext(),householdMember, handler, this);
        presenter.attach(this);

        try {
            presenter.refresh(500);
        } catch (JSONException | IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_household_landing,
                container,
                false);

        Tracker tracker = Tracker.getInstance(binding.getRoot().getContext());

        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("HouseholdId", String.valueOf(Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdId()));
        tracker.trackScreenViewWithData("my-household", stringStringHashMap);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        String intentAction = requireActivity().getIntent().getAction();

        if (intentAction != null) {
            if (intentAction.equalsIgnoreCase("success_transfer_point")
                    || intentAction.equalsIgnoreCase("success_update_relationship")) {
                try {
                    presenter.refresh(500);
                } catch (JSONException | IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (RelationshipStore.getInstance().isComplete()) {
            BaseItem.ItemFactory.dismissDialog();
        }

        binding.closeButton.setVisibility(Household.getInstance().getMemberDetailList().size() > 0 ? View.VISIBLE : View.GONE);
        binding.getRoot().findViewById(R.id.transferLabel).setVisibility(binding.closeButton.getVisibility());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setViewModel(presenter);
        binding.moreButton.setOnClickListener(HouseholdFragment.this::onInviteButtonClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(presenter.getAdapter());
        binding.actionButton.setOnClickListener(HouseholdFragment.this::onTransferButtonClick);
        binding.primaryButton.setOnClickListener(HouseholdFragment.this::onDeleteButtonClick);
        binding.backButton.setOnClickListener(HouseholdFragment.this::onEditButtonClick);
        binding.closeButton.setOnClickListener(HouseholdFragment.this::onHistoryButtonClick);
    }

    /**
     * Each click wrapper in this group brackets its action with TraceSection enter and exit. The
     * exit sits in a finally block, so it still runs when the action throws.
     */
    private void onQuitButtonClick(View view) {
        TraceSection.onClickEnter(view);
        try {
            onQuitClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onInviteButtonClick(View view) {
        TraceSection.onClickEnter(view);
        try {
            openInviteScreen(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onTransferButtonClick(View view) {
        TraceSection.onClickEnter(view);
        try {
            openTransferScreen(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onDeleteButtonClick(View view) {
        TraceSection.onClickEnter(view);
        try {
            onDeleteClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onEditButtonClick(View view) {
        TraceSection.onClickEnter(view);
        try {
            onEditClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onHistoryButtonClick(View view) {
        TraceSection.onClickEnter(view);
        try {
            openHistoryScreen(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onQuitClicked(View v) {
        showQuitDialog();
    }

    private void openInviteScreen(View v) {
        goBack();
    }

    private void openTransferScreen(View v) {
        navigateTo(new JoinHouseholdFragment());
    }

    private void onDeleteClicked(View v) {
        showDeleteHouseholdDialog();
    }

    private void onEditClicked(View v) {
        showEditDialog();
    }

    private void openHistoryScreen(View v) {
        navigateTo(new TransferPointsFragment());
    }

    /**
     * Dismisses the confirmation dialog first. Without a current household profile there is
     * nothing to leave, so an error popover is shown. Otherwise the leave request is sent.
     */
    private void onQuitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();

        HouseholdMember member = Household.getInstance().getCurrentProfile();
        if (member == null || member.getHouseholdProfile() == null) {
            TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.error_for_member)).show();
            return;
        }
        sendProfileUpdate(member.getHouseholdProfile());
    }

    /**
     * Rejects an empty name, then checks the text against a pattern. The pattern allows only
     * hyphens, apostrophes, ASCII letters, digits, underscores, spaces and Han characters. "Li's
     * home-2" passes and "Home!" fails. On failure a separate message dialog opens, because
     * AlertDialog has already dismissed the edit dialog when its positive button was pressed.
     */
    private void onEditNameConfirmed(TextView editText, Context context, String householdId, String gasBillAccount, DialogInterface dialog, int which) {
        String nameText = editText.getEditableText().toString();

        if (TextUtils.isEmpty(nameText)) {
            showMessage(context, R.string.no_household_name_error);
            return;
        }

        if (!nameText.matches("^(-|'|[a-zA-Z0-9_ ]|\\p{IsHan})*$")) {
            showMessage(context, R.string.household_name_contraint_error);
            return;
        }

        renameHousehold(householdId, gasBillAccount, nameText);
    }

    /**
     * Parses the response body text with Gson. When a new current/default profile pair is
     * returned, it replaces the singleton's profiles and saves them. The profile tab is relaunched
     * either way, and the quit event is tracked with the id and name captured before the request.
     */
    private void handleQuitResponse(String householdId, String householdName, ApiResponse apiResult) {
        HouseholdQuitResponse quitResponse = new GsonBuilder().create().fromJson(apiResult.getBody().toString(), HouseholdQuitResponse.class);

        if (quitResponse.getCurrentProfileSet() != null) {
            Household.getInstance().setCurrentProfile(quitResponse.getCurrentProfileSet().getCurrentProfile());
            Household.getInstance().setDefaultProfile(quitResponse.getCurrentProfileSet().getDefaultProfile());
            Household.getInstance().save(getContext());
        }
        openProfileTab();
        Tracker tracker = Tracker.getInstance(this.getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseHoldId", householdId);
        map.put("houseHoldName", householdName);
        tracker.trackEventWithData("Quit household", map);
    }

    /**
     * Only the new name is applied locally; the response body is not read. The change is pushed to
     * the presenter so the displayed household name updates without another fetch.
     */
    private void handleRenameResponse(String newName, ApiResponse apiResult) {

        HouseholdMember householdProfileMember = Household.getInstance().getCurrentProfile();
        if (householdProfileMember == null || householdProfileMember.getHouseholdProfile() == null) {
            return;
        }

        householdProfileMember.getHouseholdProfile().setHouseholdName(newName);
        presenter.update(householdProfileMember);
    }

    private void showMessage(Context context, int messageResId) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Only the positive button acts; it routes to onQuitConfirmed.
     */
    private void showQuitDialog() {
        final Context context = getContext();

        MessageDialog.DialogBuilder builder = new MessageDialog.DialogBuilder(MessageDialog.DialogType.QUIT_HOUSEHOLD_DIALOG);
        builder.setTitleRes(R.string.quit_household);
        builder.setPositiveTextRes(R.string.quit_household);
        builder.setPositiveListener(this::onQuitConfirmed);

        builder.create(context).show();
    }

    /**
     * Only the positive action does anything; neutral and negative just let the dialog close.
     */
    private void showDeleteHouseholdDialog() {
        MessageDialog delDialog = new MessageDialog(new WeakReference<>(getContext()), MessageDialog.DialogType.DELETE_HOUSEHOLD_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onNeutral() {
            }

            @Override
            public void onPositive() {
                deleteHousehold();
            }

            @Override
            public void onNegative() {
            }
        });
        delDialog.showTwoButtons();
    }

    /**
     * Opens a rename dialog pre-filled with the current name. It returns silently when there is no
     * household profile or no context. The dialog is not cancelable, so it closes only through its
     * buttons; the negative button does nothing beyond the default dismiss.
     */
    private void showEditDialog() {
        final HouseholdMember member = Household.getInstance().getCurrentProfile();

        if (member == null || member.getHouseholdProfile() == null) {
            return;
        }
        final String gasBillAccount = member.getHouseholdProfile().getGasBillNumber();
        final String householdId = member.getHouseholdProfile().getHouseholdId();
        final String householdName = member.getHouseholdProfile().getHouseholdName();
        final Context context = getContext();

        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustomSpinner);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_text, null);
        TextView editText = dialogView.findViewById(R.id.editText);
        editText.setText(householdName);
        builder.setView(dialogView);

        builder.setPositiveButton(R.string.edit, (dialog, which) -> onEditNameConfirmed(editText, context, householdId, gasBillAccount, dialog, which));
        builder.setNegativeButton(R.string.NO, (dialog, which) -> {
        });

        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Tracks the rename event before any request is made. The body carries householdName only when
     * it is non-empty, and the request is enqueued only when the body has a key. A JSONException
     * from building the client is printed and no request is sent.
     */
    private void renameHousehold(String householdId, String gasBillAccount, String newName) {
        ApiCallback.ViewApiCallback callback = new ApiCallback.ViewApiCallback(getContext());
        callback.setSuccessListener(apiResult -> handleRenameResponse(newName,apiResult));

        Map<String, String> bodyParams = new HashMap<>();

        if (!TextUtils.isEmpty(newName)) {
            bodyParams.put("householdName", newName);
        }

        Tracker tracker1 = Tracker.getInstance(getContext());
        HashMap<String, Object> datamap = new HashMap<>();
        datamap.put("houseHoldId", householdId);
        datamap.put("houseHoldName", newName);
        tracker1.trackEventWithData("Update Household name", datamap);

        if (bodyParams.keySet().size() > 0) {
            try {
                LoyaltyApiClient.create(new WeakReference<>(getContext()), ConnectorType.CONNECTOR).getSessionHelper().updateHousehold(householdId,gasBillAccount,bodyParams).enqueue(callback);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Captures the household id and name before the call, because handleQuitResponse replaces the
     * current profile and the tracking event needs the old values.
     */
    private void sendProfileUpdate(HouseholdProfile profile) {
        String householdId = Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdId();
        String householdName = Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdName();
        ApiCallback.ViewApiCallback callback = new ApiCallback.ViewApiCallback(getContext());
        callback.setSuccessListener(apiResult -> handleQuitResponse(householdId, householdName, apiResult));
        try {
            LoyaltyApiClient.create(new WeakReference<>(getContext()), ConnectorType.CONNECTOR).getSessionHelper().leaveHousehold(profile).enqueue(callback);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the delete request with a plain Retrofit callback. A non-2xx response shows the
     * failure popover. Success shows the success popover and tracks the removal. It then waits 500
     * ms before clearing the Household singleton and relaunching the profile tab with a cleared
     * task.
     */
    private void deleteHousehold() {
        final String householdId = Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdId();
        final String householdName = Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdName();

        LoyaltyApiClient.create(new WeakReference<>(getContext()), ConnectorType.CONNECTOR).getSessionHelper().deleteHousehold(householdId).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.delete_failure)).show();
                    return;
                }
                TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.delete_success)).show();
                new Handler().postDelayed(this::finishRemoval, 500);
                Tracker tracker = Tracker.getInstance(getContext());
                HashMap<String, Object> datamap = new HashMap<>();
                datamap.put("houseHoldId", householdId);
                datamap.put("houseHoldName", householdName);
                tracker.trackEventWithData("Remove household", datamap);
            }

            private void finishRemoval() {
                Household.getInstance().clear();
                TabActivity.launch(requireActivity(), TabConfig.TabType.TAB_PROFILE, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // An UnknownHostException, raised when the host name cannot be resolved, gets the
                // default popover message. Any other failure shows the delete-failure text.
                if (throwable instanceof UnknownHostException) {
                    TipPopover.newWithDefaultMessage(new WeakReference<>(getContext()))
                            .show();
                } else {
                    TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.delete_failure))
                            .show();
                }
            }
        });
    }

}
