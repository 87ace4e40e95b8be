/*
 * Shows a paged list of campaigns for the "ONLYFORYOU" key, with a CategoryFragment instance
 * serving as the list's recycler adapter. onCreate builds the API client and the adapter once, so
 * they outlive the view; onCreateView then wires the header, the list, pull to refresh and load
 * more to that adapter. The first page is requested only when the adapter still holds no items.
 * The fragment hands the adapter weak references to itself as its host, so the adapter can reach
 * back for navigation, shared elements and page results without keeping the fragment alive.
 */
package recommended;

import app.adapter.PagedRecyclerAdapter;
import app.api.LoyaltyApiClient;
import app.databinding.FragmentListBinding;
import app.dialog.TipPopover;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.RegistrationFields;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabController;
import com.lanritro.loyalty.models.view.TransitionModel;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import offers.CategoryFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * "Recommended for you": the campaigns only for this member (the only-for-you list), paged, with
 * pull to refresh; a tap opens the campaign.
 */
public class RecommendedFragment extends BaseFragment
        implements PagedRecyclerAdapter.NavHost,
                   TransitionModel.SharedElementsService,
                   TabController.SharedElementProvider,
                   BaseFragment.NetworkStateListener {

    /**
     * Null until onCreateView runs, which is why popBackStack checks it before touching the list.
     */
    private FragmentListBinding binding;
    /**
     * Created in onCreate rather than onCreateView, so items already loaded survive a rebuilt view
     * and the empty check in onCreateView can skip a reload.
     */
    private CategoryFragment campaignAdapter;
    /**
     * Holds at most one pair, because onSharedElementsUpdate clears it before each add.
     */
    private final List<Pair<View, String>> sharedElements = new ArrayList<>();

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same weak context reference is shared by the API client and the adapter.
        WeakReference<Context> contextRef = new WeakReference<>(getContext());
        apiClient = LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR);
        // The inherited networkListener field now points here, so connectivity changes reach
        // onNetworkChanged.
        networkListener = this;
        // Besides the three host references to this fragment, the adapter gets the list key
        // "ONLYFORYOU" and the recommended title string.
        campaignAdapter = new CategoryFragment(
                new WeakReference<>(this),
                new WeakReference<>(this),
                contextRef,
                new WeakReference<>(this),
                "ONLYFORYOU",
                getString(R.string.app_profile_recommended));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_view, container, false);
        binding.headerBinding.titleText.setText(R.string.app_profile_recommended);
        binding.headerBinding.backButton.setVisibility(View.VISIBLE);
        binding.headerBinding.backButton.setOnClickListener(view -> closeWithResult());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(campaignAdapter);
        // The empty view is only configured here; popBackStack decides when it is shown or hidden.
        binding.recyclerView.setEmptyView(R.layout.view_empty_recycle_view, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        // Pulling to refresh reloads from the first page; reaching the end of the list asks for
        // the next page.
        binding.recyclerView.setDefaultOnRefreshListener(campaignAdapter::loadFirstPage);
        binding.recyclerView.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> campaignAdapter.loadNextPage());
        // Only an empty adapter triggers a request, with the spinner forced on; returning to a
        // rebuilt view with items already loaded shows them without a new request.
        if (campaignAdapter.getItems().isEmpty()) {
            binding.recyclerView.setRefreshing(true);
            campaignAdapter.loadFirstPage();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), AnalyticsUtils.remoteParams.get("RECOMMENDED"));
    }

    @Override
    public void onNetworkChanged(Boolean networkAvailable) {
        // Losing the network shows a default tip popover; regaining it does nothing here.
        if (!networkAvailable) {
            TipPopover.newWithDefaultMessage(new WeakReference<>(getContext())).show();
        }
    }

    @Override
    public LoyaltyApiClient getToolbar() {
        // Despite the method name, this returns the API client, not a view.
        return apiClient;
    }

    @Override
    public void navToFragment(BaseFragment fragment) {
        navigateTo(fragment);
    }

    /** A page has arrived (or failed): stop the pull-to-refresh spinner; an empty list says so. */
    @Override
    public void popBackStack() {
        if (binding != null) {
            binding.recyclerView.setRefreshing(false);
            // Zero items, for example when the first page holds no campaigns, shows the empty
            // view; any item hides it.
            if (campaignAdapter.getAdapterItemCount() == 0) {
                binding.recyclerView.showEmptyView();
            } else {
                binding.recyclerView.hideEmptyView();
            }
        }
    }

    @Override
    public void onSharedElementsUpdate(int viewIndex, View view) {
        // Only the most recently reported view is kept, and viewIndex is ignored.
        sharedElements.clear();
        sharedElements.add(Pair.create(view, ViewCompat.getTransitionName(view)));
    }

    @Override
    public List<Pair<View, String>> getSharedElements() {
        return sharedElements;
    }
}
