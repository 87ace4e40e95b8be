/*
 * Hosts the last password-reset screen: a back-arrow header, the reset title, a footer help text
 * and a vertical list backed by ResetPasswordAdapter. The adapter is built in onCreate with this
 * fragment as its listener. It calls onClick after the password is reset, which starts the login
 * inherited from AbstractLoginFragment. Creating the view also clears the reset-password deep-link
 * flag and records step 3 of the forgot-password flow.
 */
package passwordreset;

import app.diag.TraceSection;
import app.tracking2.Tracker;
import app.ui.AbstractLoginFragment;
import app.ui.form.FormAdapter;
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
import com.lanritro.loyalty.models.DeepLink;

import java.util.HashMap;

public class ResetPasswordFragment extends AbstractLoginFragment implements FormAdapter.LoadingButtonListener {

    protected com.marshalchen.ultimaterecyclerview.UltimateViewAdapter adapter;
    protected UltimateRecyclerView recyclerView;
    private UltimateListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads the stored username and verify code in its constructor, so this must
        // run after the earlier steps have saved them.
        adapter = new ResetPasswordAdapter(getContext(), this);
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Init binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_detail_v1, container, false);

        // Show back button
        setupBackButton();
        binding.headerBinding.titleText.setText(R.string.reset_password);

        // Footer text
        binding.footerText.setText(R.string.format_play_shopify_have_problems_resetting_password);

	    binding.footerText.setVisibility(View.VISIBLE);

		// Set up recycler view
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

	    // The flag is cleared each time this view is created, whether or not a deep link led here.
	    DeepLink.getInstance().setIsResetPasswordDeepLink(false);

        Tracker t = Tracker.getInstance(binding.getRoot().getContext());
        HashMap<String,String> customMap = new HashMap<String,String>();
        customMap.put("Step num", "3");
        t.trackScreenViewWithData("forgot-password", customMap);

        return this.binding.getRoot();
    }

    public void setupBackButton() {
        binding.headerBinding.button.setBackgroundResource(R.drawable.back_arrow_white);
        binding.headerBinding.button.setVisibility(View.VISIBLE);
        // The back arrow closes the host activity through the traced click handler.
        binding.headerBinding.button.setOnClickListener(view -> onBackClicked(this, view));
    }

    // Runs the click inside a trace section
    private static void onBackClicked(ResetPasswordFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            // Exit is recorded on both the normal and the thrown path before the Throwable is
            // rethrown.
            fragment.closeScreen(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            TraceSection.onClickExit();
            throw e;
        }
    }

    private void closeScreen(View view) {
        getHostActivity().finish();
    }

    @Override
    public void onClick(LPLoadingButtonView button) {
        // Starts the inherited login once the adapter reports a successful reset.
        this.loginWithFacebook();
    }
}
