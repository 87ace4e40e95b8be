/*
 * Hosts HouseholdProfileAdapter in a vertical list under a titled header, whose back button closes
 * the screen with a result. The fragment is handed to the adapter as its LoadingButtonListener.
 * Its onClick shows an update tip, fetches the member profile, stores the current and default
 * profiles in the Household singleton, saves them and relaunches the tab activity on the profile
 * tab.
 */
package app.household;

import app.databinding.UltimateListBinding;
import app.diag.TraceSection;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.dialog.ApiCallback;
import app.dialog.TipPopover;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.RegistrationFields;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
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

import org.json.JSONObject;

public class JoinHouseholdFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {

    protected UltimateRecyclerView recyclerView;
    private UltimateListBinding binding;

    protected HouseholdProfileAdapter adapter;
    private WeakReference<Context> contextRef;

    // Traces the click around the close handler
    private static void onCloseClick(JoinHouseholdFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.onCloseClicked(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            // Exit runs whether or not the handler throws, and any error is rethrown.
            TraceSection.onClickExit();
            throw e;
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(final LPLoadingButtonView buttonView) {
        // The tip appears at once, before the profile request returns.
        TipPopover.newWithMessage(new WeakReference<>(getContext()), getString(R.string.hh_join_update)).show();

        LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR)
                .getSessionHelper().getMemberProfile().enqueue(new ApiCallback<ResponseBody>(getContext()) {
            // Left empty, so no progress handling runs for this request.
            @Override
            public void hideProgress() {
                // do nothing
            }

            // Gson maps the body to HouseholdUserProfileSet. Both profiles are set and saved
            // before openProfileTab replaces the task, so they are stored by the time the profile
            // tab starts.
            @Override
            public void handleSuccessResponse(ApiResponse apiResponse) {
                JSONObject responseBodyObject = apiResponse.getBody();
                Gson gson = new GsonBuilder().create();
                HouseholdUserProfileSet profileSet = gson.fromJson(responseBodyObject.toString(), HouseholdUserProfileSet.class);

                Household.getInstance().setCurrentProfile(profileSet.getCurrentProfile());
                Household.getInstance().setDefaultProfile(profileSet.getDefaultProfile());
                Household.getInstance().save(JoinHouseholdFragment.this.getContext());
                openProfileTab();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextRef = new WeakReference<>(getContext());
        // Passing this makes the fragment the adapter's LoadingButtonListener.
        adapter = new HouseholdProfileAdapter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_detail_v1, container, false);

        binding.headerBinding.titleText.setVisibility(View.VISIBLE);
        binding.headerBinding.titleText.setText(getString(R.string.hh_my_household));

        binding.headerBinding.backButton.setVisibility(View.VISIBLE);
        // On this screen the back button, not a right-side button, closes the screen.
        binding.headerBinding.backButton.setOnClickListener(v -> onCloseClick(this, v));

        recyclerView = binding.recyclerView;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onCloseClicked(final View v) {
        closeWithResult();
    }

    /**
     * NEW_TASK with CLEAR_TASK finishes the current task, so this screen is removed and the
     * profile tab starts with no back stack.
     */
    public void openProfileTab() {
        TabActivity.launch(getHostActivity(),
                TabConfig.TabType.TAB_PROFILE,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
