/*
 * Hosts the direct marketing settings list. onCreate builds a DirectMarketingAdapter with this
 * fragment as its button listener. onCreateView inflates the list layout, sets the header title
 * and back icon, and attaches the adapter with a vertical layout manager and a sticky header
 * decoration. Because the adapter is created in onCreate, the same instance is reattached if the
 * view is rebuilt. The back icon closes the screen with a result, and onResume logs the screen for
 * analytics.
 */
package app.account;

import app.databinding.FragmentListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import app.ui.BaseFragment;
import app.ui.form.FormAdapter;
import app.diag.TraceSection;
import app.util.AnalyticsUtils;
import app.stickyheader.StickyHeaderDecoration;

public class DirectMarketingFragment extends BaseFragment implements FormAdapter.LoadingButtonListener {
    protected UltimateRecyclerView recyclerView;
    protected UltimateViewAdapter adapter;

    private FragmentListBinding binding;

    public DirectMarketingFragment() {
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onClick(LPLoadingButtonView buttonView) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new DirectMarketingAdapter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131492943, container, false);
        recyclerView = binding.recyclerView;

        // Flat Header
        binding.headerBinding.titleText.setText(R.string.direct_marketing_title);
        binding.headerBinding.leftIcon.setVisibility(View.VISIBLE);
        binding.headerBinding.leftIcon.setOnClickListener(view -> onHeaderClick(this, view));

        // Recycler
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The decoration reads the adapter's generateHeaderId, which returns -1 for every row, so
        // one header is pinned for the whole list.
        final StickyHeaderDecoration stickyHeader = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(stickyHeader);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The logged screen name is looked up in a remote parameter map under the key
        // DIRECTMARKETING.
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("DIRECTMARKETING"));
    }

    // Wraps the header click in a trace section
    private static void onHeaderClick(DirectMarketingFragment fragment, View view) {
        // The try/finally makes onClickExit run even if the click handler throws, so every enter
        // call is paired with an exit.
        TraceSection.onClickEnter(view);
        try {
            fragment.onViewClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onViewClicked(View view) {
        closeWithResult();
    }
}
