/*
 * Hosts the invitation code form and, after a join, refreshes the member profile and restarts on
 * the profile tab. onCreate builds an InviteCodeAdapter with this fragment as its
 * LoadingButtonListener. onCreateView inflates the list layout, sets up the header and attaches
 * the adapter with a vertical layout. onClick, the listener callback, fetches the member profile,
 * stores its current and default profiles in the Household singleton, saves them and calls
 * openProfileTab. The header's info button closes the screen through onRetry.
 */
package app.household;

import app.databinding.UltimateListBinding;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.diag.TraceSection;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.base.tablayout.TabConfig;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdUserProfileSet;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class JoinHouseholdFragment2 extends BaseFragment implements FormAdapter.LoadingButtonListener {

    private UltimateListBinding binding;
    protected InviteCodeAdapter inviteAdapter;
    protected UltimateRecyclerView recyclerView;
    private WeakReference<Context> contextRef;

    // Wraps the click handling in a trace section
    private static void onInfoClicked(JoinHouseholdFragment2 fragment, View view) {
        TraceSection.onClickEnter(view);
        // onClickExit runs on both paths, so the trace section closes even when onRetry throws; the
        // error is then rethrown.
        try {
            // onRetry closes this screen via closeWithResult, so the info button leaves the join
            // screen.
            fragment.onRetry(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(LPLoadingButtonView btn){

        // The member profile is reloaded and saved before the profile tab opens, because
        // openProfileTab runs only from the success handler below.
        LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR).getSessionHelper().getMemberProfile()
                .enqueue(new ApiCallback<ResponseBody>(getContext()) {
                    @Override
                    public void hideProgress() {
                    }

                    @Override
                    public void handleSuccessResponse(ApiResponse response) {
                        // The body is parsed with Gson as a HouseholdUserProfileSet; unlike the
                        // join response, the current and default profiles sit directly on the
                        // parsed object.
                        HouseholdUserProfileSet householdUserProfileSet = (new GsonBuilder()).create().fromJson(response.getBody().toString(), HouseholdUserProfileSet.class);
                        Household.getInstance().setCurrentProfile(householdUserProfileSet.getCurrentProfile());
                        Household.getInstance().setDefaultProfile(householdUserProfileSet.getDefaultProfile());
                        // Saved with this fragment's context before the relaunch clears the task.
                        Household.getInstance().save(JoinHouseholdFragment2.this.getContext());

                        JoinHouseholdFragment2.this.openProfileTab();
                    }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextRef = new WeakReference<>(getContext());
        // The adapter receives this fragment as its button listener and is built here, before
        // onCreateView attaches it to the list.
        inviteAdapter = new InviteCodeAdapter(this.getContext(), this);
     }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_personal_detail_v1 into an UltimateListBinding, whose header and
        // recyclerView are used below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_detail_v1,container, false);

        // Header setup reads binding, so it has to follow the inflate.
        setupJoinButton();

        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(inviteAdapter);

        // Records a join-household screen view each time the view is created.
        Tracker.getInstance(this.binding.getRoot().getContext()).trackScreenView("join-household");

        return binding.getRoot();
    }


    private void onRetry(View view) {
         closeWithResult();

     }

    /**
     * The left button is made INVISIBLE, which keeps its layout space. The right button gets the
     * info icon, and its taps go through onInfoClicked so they are traced.
     */
    private void setupJoinButton() {

        binding.headerBinding.leftButton.setVisibility(View.INVISIBLE);
        binding.headerBinding.titleText.setVisibility(View.VISIBLE);
        binding.headerBinding.titleText.setText(getString(R.string.households_join_title));
        binding.headerBinding.rightButton.setVisibility(View.VISIBLE);
        binding.headerBinding.rightButton.setBackgroundResource(R.drawable.ic_info);

        binding.headerBinding.rightButton.setOnClickListener(view -> onInfoClicked(this, view));
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    public void openProfileTab() {

        TabConfig.TabType tabType = TabConfig.TabType.TAB_PROFILE;
        // NEW_TASK together with CLEAR_TASK finishes the activities in the current task and starts
        // TabActivity as its root on the profile tab, so back does not return to this screen.
        TabActivity.launch(this.getHostActivity(), tabType,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
