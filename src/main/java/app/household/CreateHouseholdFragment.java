/*
 * Hosts CreateHouseholdAdapter in a vertical list and serves as its Host. The adapter is built in
 * onCreate and attached in onCreateView. onCreateView also sets up the header with a hidden back
 * button, a title and a right-side close button that closes the screen with a result, and it logs
 * a create-household screen view.
 */
package app.household;

import app.diag.TraceSection;

import app.databinding.UltimateListBinding;
import app.tracking2.Tracker;
import app.ui.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;

public class CreateHouseholdFragment extends BaseFragment implements CreateHouseholdAdapter.Host {

    protected UltimateRecyclerView recyclerView;
    private UltimateListBinding binding;

    protected CreateHouseholdAdapter adapter;

    // Traces the click around the close handler
    private static void onCloseClick(CreateHouseholdFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.onCloseClicked(view);
            TraceSection.onClickExit();
        } catch (Throwable e) {
            // Exit is called on both paths, and the error is rethrown unchanged.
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
        // not needed here
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so one adapter serves the fragment across view
        // rebuilds. The fragment is attached by now, so the constructor's context and activity
        // lookups have something to return.
        adapter = new CreateHouseholdAdapter(new WeakReference<>(this), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_personal_detail_v1 layout; its header binding supplies the title and
        // the buttons set up below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_detail_v1, container, false);
        setupCloseButton();

        recyclerView = binding.recyclerView;


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        Tracker.getInstance(binding.getRoot().getContext())
                .trackScreenView("create-household");

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupCloseButton() {
        // INVISIBLE hides the back button but keeps its space in the header, and the right button
        // becomes the close control.
        binding.headerBinding.backButton.setVisibility(View.INVISIBLE);
        binding.headerBinding.titleText.setVisibility(View.VISIBLE);
        binding.headerBinding.titleText.setText(getString(2131755211));

        binding.headerBinding.rightButton.setVisibility(View.VISIBLE);
        binding.headerBinding.rightButton.setBackgroundResource(R.drawable.btn_close);
        binding.headerBinding.rightButton.setOnClickListener(v -> onCloseClick(this, v));
    }

    private void onCloseClicked(final View v) {
        closeWithResult();
    }
}
