/*
 * Hosts the first password-reset screen: a header with the reset title, a subtitle and a close
 * button, above a vertical list backed by ForgotPasswordAdapter. The adapter is built in onCreate
 * with this fragment as its listener. It calls onClick after a successful forget-password request,
 * which opens the code-verification screen. Creating the view records step 1 of the
 * forgot-password flow with the tracker, and each resume logs the screen to analytics.
 */
package passwordreset;

import app.diag.TraceSection;
import app.tracking2.Tracker;
import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.util.AnalyticsUtils;
import app.databinding.UltimateListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.util.HashMap;

public class ForgotPasswordFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {

    protected com.marshalchen.ultimaterecyclerview.UltimateViewAdapter adapter;
    protected UltimateRecyclerView recyclerView;
    private UltimateListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment, not per view, so its request state is kept
        // when the view is recreated.
        adapter = new ForgotPasswordAdapter(getContext(), this);
    }
    
    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Init binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_detail_v1, container, false);

        // Hide title and footer
        binding.titleText.setVisibility(View.GONE);
        binding.footerText.setVisibility(View.GONE);

        binding.headerBinding.titleText.setText(R.string.reset_password);
        // Header button closes the screen
        binding.headerBinding.button.setVisibility(View.VISIBLE);
        binding.headerBinding.button.setOnClickListener(view -> onBackClicked(this, view));

        // Custom subtitle message
        binding.headerBinding.messageText.setVisibility(View.VISIBLE);
        binding.headerBinding.messageText.setText(getString(R.string.ninja_forgot_password_sub_title));

        // Set up recycler view
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        Tracker t = Tracker.getInstance(binding.getRoot().getContext());
        HashMap<String,String> customMap = new HashMap<String,String>();
        customMap.put("Step num", "1");
        // The later verify and reset steps use the same screen name; only the step number, 1 here,
        // tells them apart.
        t.trackScreenViewWithData("forgot-password", customMap);

        return this.binding.getRoot();
    }

    // Runs the click inside a trace section
    private static void onBackClicked(ForgotPasswordFragment fragment, View view) {
        // onClickExit runs on both the normal and the thrown path, so every enter is paired with
        // an exit. The Throwable is rethrown unchanged.
        TraceSection.onClickEnter(view);
        try {
            fragment.closeScreen(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void closeScreen(View view) {
        // Finishing the host activity closes the whole flow, not just this fragment.
        getHostActivity().finish();
    }

    @Override
    public void onClick(LPLoadingButtonView button) {
        // Go to the next screen
    	navigateTo(new VerifyCodeFragment());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Looks up the screen name in the remote parameters map under FORGOTPASSWORD.
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("FORGOTPASSWORD"));
    }

}
