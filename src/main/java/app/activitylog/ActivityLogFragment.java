/*
 * Screen that shows the activity log in an UltimateRecyclerView backed by ActivityLogAdapter, and
 * serves as that adapter's NavHost. onCreate builds the API client before the adapter, because the
 * adapter's constructor requests the first page through getToolbar. onCreateView then wires the
 * list, its per-day sticky headers, load-more, pull-to-refresh and the header bar. When a request
 * ends, the adapter calls popBackStack, which stops the refresh spinner and shows the empty view
 * if nothing was loaded. Both the back label and the hardware back key close the screen through
 * closeWithResult.
 */
package app.activitylog;

import app.adapter.PagedRecyclerAdapter;
import app.api.LoyaltyApiClient;
import app.databinding.RecyclerBindingBase2;
import app.diag.TraceSection;
import app.stickyheader.StickyHeaderDecoration;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.RegistrationFields;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanritro.loyalty.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.lang.ref.WeakReference;

public class ActivityLogFragment extends BaseFragment implements PagedRecyclerAdapter.NavHost {
    protected ActivityLogAdapter adapter;
    protected RecyclerBindingBase2 binding;
    protected UltimateRecyclerView recyclerView;

    private boolean handleKey(View view, int keyCode, KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP and key 4 is KEYCODE_BACK. Only the release of the back
        // key closes the screen and consumes the event; every other event passes through.
        if (event.getAction() == 1 && keyCode == 4) {
            this.closeWithResult();
            return true;
        }
        return false;
    }

    private void onBackClicked(View view) {
        this.closeWithResult();
    }

    /**
     * The scroll positions are ignored; the adapter tracks its own page.
     */
    private void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        this.adapter.loadNextPage();
    }

    private void onRefresh() {
        this.adapter.loadFirstPage();
    }

    private void setupRecyclerView() {
        this.recyclerView = this.binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        // 1 is the vertical orientation.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The decoration asks the adapter for header ids and header views, so it must wrap the
        // same adapter instance that is set on the list.
        StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(this.adapter);
        this.recyclerView.addItemDecoration(stickyHeaderDecoration);
        // Load-more is re-enabled so scrolling to the end triggers the listener below, which
        // requests the next page.
        this.recyclerView.reenableLoadmore();
        this.recyclerView.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> this.onLoadMore(itemsCount, maxLastVisiblePosition));
        // Pull-to-refresh goes through the traced wrapper, which reloads from the first page.
        this.recyclerView.setDefaultOnRefreshListener(() -> onRefreshTraced(this));
        this.recyclerView.setEmptyView(2131493133, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        // The empty view stays hidden until popBackStack finds the list empty after a request.
        this.recyclerView.hideEmptyView();
    }

    // Runs the back click inside a trace section
    private static void onBackClickedTraced(ActivityLogFragment activityLogFragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            activityLogFragment.onBackClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    // Runs the refresh inside a trace section
    private static void onRefreshTraced(ActivityLogFragment activityLogFragment) {
        TraceSection.onRefreshEnter();
        try {
            activityLogFragment.onRefresh();
        } finally {
            TraceSection.onRefreshExit();
        }
    }

    /**
     * Fills the header bar with the screen title, a back label that closes the screen, and a
     * visible hint text.
     */
    public void setupEmptyView() {
        this.binding.header.titleText.setText(R.string.app_profile_activity_log);
        this.binding.header.labelText.setText(R.string.back);
        this.binding.header.labelText.setOnClickListener(view -> onBackClickedTraced(this, view));
        this.binding.header.hintText.setVisibility(View.VISIBLE);
        this.binding.header.hintText.setText(this.getString(2131755057));
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public LoyaltyApiClient getToolbar() {
        // Returns the client created in onCreate; the adapter requests its pages through it.
        return this.apiClient;
    }

    @Override
    public void navToFragment(BaseFragment baseFragment) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the adapter is created, because the adapter's constructor immediately
        // requests through getToolbar, which returns this client.
        this.apiClient = LoyaltyApiClient.create(new WeakReference<>(this.getContext()), RegistrationFields.ConnectorType.CONNECTOR);
        // Both references are weak, so the adapter does not keep the fragment or its context
        // alive.
        this.adapter = new ActivityLogAdapter(new WeakReference<>(this), new WeakReference<>(this.getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (RecyclerBindingBase2) DataBindingUtil.inflate(layoutInflater, 2131492931, viewGroup, false);
        // popBackStack uses the recyclerView field, which is assigned here.
        this.setupRecyclerView();
        this.setupEmptyView();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(this.getHostActivity(), AnalyticsUtils.remoteParams.get("ACTIVITYLOG"));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The root view takes focus so its key listener receives the back key.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener((keyView, keyCode, event) -> this.handleKey(keyView, keyCode, event));
    }

    /**
     * Called from the adapter's hideProgress when a request ends.
     */
    @Override
    public void popBackStack() {
        this.recyclerView.setRefreshing(false);
        // The adapter's item count decides between the empty view and the list.
        if (this.recyclerView.getAdapter().getItemCount() < 1) {
            this.recyclerView.showEmptyView();
            return;
        }
        this.recyclerView.hideEmptyView();
    }
}
