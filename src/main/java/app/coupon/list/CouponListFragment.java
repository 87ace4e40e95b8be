/*
 * Shows three paged coupon lists (valid, used, expired) under a TabLayout that displays one list
 * at a time. The fragment is also the lists' navigation host, shared-element service and coupon
 * listener. The adapters are created in onCreate and attached to views by setupLists.
 * Pull-to-refresh reloads the first page and scrolling to the end loads the next, each inside a
 * trace section. When a page arrives the adapter calls popBackStack, which stops the spinners and
 * updates the empty views. An update from the detail screen sets needsRefresh, and the lists
 * reload at once or at the next onResume. Between onStart and onStop the fragment is registered
 * with EventBus for the new-coupon count, which drives the badge.
 */
package app.coupon.list;

import app.adapter.PagedRecyclerAdapter;
import app.api.LoyaltyApiClient;
import app.databinding.TabbedListBinding;
import app.diag.TraceSection;
import app.dialog.TipPopover;
import app.event.NewCouponCountEvent;
import androidx.core.util.Pair;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.PushNotifier;
import app.util.RegistrationFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;
import com.lanritro.loyalty.base.tablayout.TabController;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;
import com.lanritro.loyalty.models.view.TransitionModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponListFragment extends BaseFragment
        implements PagedRecyclerAdapter.NavHost,
        TabController.SharedElementProvider,
        TransitionModel.SharedElementsService,
        CouponListAdapter.OnCouponClickListener,
        BaseFragment.NetworkStateListener {

    private CouponListAdapter expiredAdapter;
    private CouponListAdapter validAdapter;
    private CouponListAdapter usedAdapter;
    /**
     * Replaced with the tapped row's views by onSharedElementsUpdate. getSharedElements returns
     * this same list instance.
     */
    private List<Pair<View, String>> sharedElements;
    private TabbedListBinding binding;
    TabLayout tabLayout;
    LPFontTextView badgeView;

    UltimateRecyclerView expiredList;

    UltimateRecyclerView usedList;

    UltimateRecyclerView validList;

    /**
     * Set by onCouponSelected and cleared by refreshIfNeeded, so one update causes one reload of
     * all three lists.
     */
    Boolean needsRefresh = false;
    /**
     * Follows the last network state. While false, no list shows its empty view.
     */
    Boolean emptyStateEnabled = true;
    TabLayout.OnTabSelectedListener tabListener;

    public static CouponListFragment newInstance() {
        return new CouponListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in the inherited apiClient field, which getToolbar returns.
        apiClient = LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR);
        // Each adapter requests its first page in its constructor, so all three lists start
        // loading here, before any view exists.
        validAdapter = new CouponListAdapter(
                CouponListAdapter.CouponType.COUPON_VALID, new WeakReference<PagedRecyclerAdapter.NavHost>(this),
                new WeakReference<>(getContext()),
                new WeakReference<TransitionModel.SharedElementsService>(this),
                new WeakReference<BaseFragment>(this) );
        validAdapter.enableLoadMore(true);
        usedAdapter = new CouponListAdapter(
                CouponListAdapter.CouponType.COUPON_USED,
                new WeakReference<PagedRecyclerAdapter.NavHost>(this),
                new WeakReference<>(getContext()),
                new WeakReference<TransitionModel.SharedElementsService>(this),
                new WeakReference<BaseFragment>(this) );
        usedAdapter.enableLoadMore(true);
        expiredAdapter = new CouponListAdapter(CouponListAdapter.CouponType.COUPON_EXPIRED, new WeakReference<PagedRecyclerAdapter.NavHost>(this),
                new WeakReference<>(getContext()),
                new WeakReference<TransitionModel.SharedElementsService>(this),
                new WeakReference<BaseFragment>(this) );
        expiredAdapter.enableLoadMore(true);
        sharedElements = new ArrayList<>();
        // Every selection hides all three lists and then shows exactly one. Position 1 shows the
        // used list, position 2 the expired list, and any other position the valid list.
        tabListener = new TabLayout.OnTabSelectedListener() {


            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("TG","OnTabSelectedListener onTabReselected");
            }

            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("TG","OnTabSelectedListener onTabSelected");

                int position = tab.getPosition();
                validList.setVisibility(View.GONE);
                usedList.setVisibility(View.GONE);
                expiredList.setVisibility(View.GONE);
                // The default label is written first but still matches only positions other than 1
                // and 2.
                switch (position) {

                    default:
                        validList.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        usedList.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        expiredList.setVisibility(View.VISIBLE);
                        break;
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d("TG","OnTabSelectedListener onTabUnselected");
            }
        };


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycle_view_member_coupon_list, container, false);
        // Registers this fragment as the inherited network listener, so network changes reach
        // onNetworkChanged.
        networkListener =this;
        badgeView = binding.titleText;
        tabLayout = binding.tabs;
        // The valid list is the layout's third list and the expired list its first. The tab
        // mapping works on these fields, so tab 0 still shows the valid list.
        validList = binding.thirdList;
        usedList = binding.secondList;
        expiredList = binding.firstList;
        setupLists();
        return binding.getRoot();
    }

    /**
     * Because the subscription is sticky, the last count posted by the valid adapter is delivered
     * right after registering in onStart. Delivery happens on the main thread, so touching the
     * badge view is allowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewCouponCountEvent(NewCouponCountEvent event) {
        Log.d("TG", "EventBus: onNewCouponCountEvent.NewCouponCountEvent " + event.count);
        showBadgeCount(event.count);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(
                getHostActivity(),AnalyticsUtils.remoteParams.get("COUPONLIST"));
        AnalyticsUtils.logEventWithContent(getHostActivity(),"view_item_list","coupon");
        // This catches a detail-screen update that arrived while the fragment was not resumed.
        refreshIfNeeded();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored, even when resultCode is RESULT_OK.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            PushNotifier.registerPushToken(getContext());
        } 
    }

    /**
     * updateEmptyStates runs right after the reloads are sent, so it reflects the item counts from
     * before the new pages arrive. popBackStack updates the empty views again when the pages come
     * in.
     */
    protected void refreshIfNeeded() {
        if (needsRefresh) {
            validAdapter.loadFirstPage();
            usedAdapter.loadFirstPage();
            expiredAdapter.loadFirstPage();
            needsRefresh = false;
            updateEmptyStates();
        }
    }

    /**
     * Registration here matches the unregister call in onStop. Registering also delivers the
     * sticky coupon count.
     */
    public void onStart() {
        super.onStart();
        Log.d("TG", "CartFragment onStart");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        Log.d("TG", "CartFragment onStop");
        super.onStop();
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * Called from onCreateView and again by onNetworkChanged when the network returns. Each call
     * attaches the adapters again and sets their load-more and refresh listeners.
     */
    private void setupLists() {
        binding.rootLayout.setBackground(getResources().getDrawable(R.color.default_background));
        setLinearLayout(expiredList);
        setItemAnimation(expiredList);
        // The empty view is the loading-progress layout, so a list with no items shows a spinner
        // while its first page loads.
        expiredList.setEmptyView(R.layout.recycler_loading_progress, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        expiredList.setAdapter(expiredAdapter);
        expiredList.reenableLoadmore();
        expiredList.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> loadMoreExpired(itemsCount, maxLastVisiblePosition));
        expiredList.setDefaultOnRefreshListener(() -> handleExpiredRefresh(this));
        setLinearLayout(usedList);
        setItemAnimation(usedList);
        usedList.setEmptyView(R.layout.recycler_loading_progress, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        usedList.setAdapter(usedAdapter);
        usedList.reenableLoadmore();
        usedList.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> loadMoreUsed(itemsCount, maxLastVisiblePosition));
        usedList.setDefaultOnRefreshListener(() -> handleUsedRefresh(this));
        setLinearLayout(validList);
        setItemAnimation(validList);
        validList.setEmptyView(R.layout.recycler_loading_progress, UltimateRecyclerView.EMPTY_CLEAR_ALL, UltimateRecyclerView.STARTWITH_ONLINE_ITEMS);
        validList.setAdapter(validAdapter);
        validList.reenableLoadmore();
        validList.setOnLoadMoreListener((itemsCount, maxLastVisiblePosition) -> loadMoreValid(itemsCount, maxLastVisiblePosition));
        validList.setDefaultOnRefreshListener(() -> handleValidRefresh(this));
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Row insertions and removals animate for one second each.
     */
    protected void setItemAnimation(UltimateRecyclerView recyclerView) {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000L);
        animator.setRemoveDuration(1000L);
        recyclerView.setItemAnimator(animator);
    }

    protected void setLinearLayout(UltimateRecyclerView recyclerView) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
    }

    /**
     * The adapters call this after each page arrives. When the fragment is not visible it returns
     * early, so the spinners and empty views stay as they were.
     */
    @Override
    public void popBackStack() {
        if (!isVisible())
            return;
        validList.setRefreshing(false);
        usedList.setRefreshing(false);
        expiredList.setRefreshing(false);
        updateEmptyStates();
    }

    // Wraps the refresh handling in a trace section.
    private static void handleValidRefresh(CouponListFragment self) {
        TraceSection.onRefreshEnter();
        try {
            self.refreshValidList();
        } finally {
            TraceSection.onRefreshExit();
        }
    }

    /**
     * The finally block makes sure the trace section is exited even if the reload throws.
     */
    private static void handleUsedRefresh(CouponListFragment self) {
        TraceSection.onRefreshEnter();
        try {
            self.refreshUsedList();
        } finally {
            TraceSection.onRefreshExit();
        }
    }

    /**
     * Same trace wrapping as the other refresh handlers, here for the expired list.
     */
    private static void handleExpiredRefresh(CouponListFragment self) {
        TraceSection.onRefreshEnter();
        try {
            self.refreshExpiredList();
        } finally {
            TraceSection.onRefreshExit();
        }
    }

    private void refreshValidList() {
        Log.d("TG", "setDefaultOnRefreshListener");
        validAdapter.loadFirstPage();
    }

    /**
     * The counts from the list are ignored, because the adapter keeps track of its own next page.
     */
    private void loadMoreValid(int itemsCount, int maxLastVisiblePosition) {
        validAdapter.loadNextPage();
    }

    private void refreshUsedList() {
        Log.d("TG", "setDefaultOnRefreshListener");
        usedAdapter.loadFirstPage();
    }

    private void loadMoreUsed(int itemsCount, int maxLastVisiblePosition) {
        usedAdapter.loadNextPage();
    }

    private void refreshExpiredList() {
        Log.d("TG", "setDefaultOnRefreshListener");
        expiredAdapter.loadFirstPage();
    }

    private void loadMoreExpired(int itemsCount, int maxLastVisiblePosition) {
        expiredAdapter.loadNextPage();
    }

    /**
     * When the fragment becomes visible while the valid adapter has no items, its first page is
     * requested again. The used and expired lists are not checked here.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Refresh tab data:
            if (validAdapter != null) {
                if (validAdapter.getItemCount() < 1) {
                    validAdapter.setRefreshing(true);
                }

            }
        }
    }


    /**
     * INVISIBLE keeps the error view's space in the layout, unlike GONE.
     */
    public void setProgressVisible(Boolean visible) {
        binding.errorInclude.getRoot().setVisibility( visible ? View.VISIBLE : View.INVISIBLE );
    }

    /**
     * Returns the API client created in onCreate, under this name from the host interface.
     */
    @Override
    public LoyaltyApiClient getToolbar() {
        return apiClient;
    }

    @Override
    public void navToFragment(BaseFragment listFragment) {
        navigateTo(listFragment);
    }


    /**
     * Returns a single pair: the row's avatar_image view with its transition name.
     */
    private List<Pair<View, String>> findSharedElements(View itemView) {
        View avatarView = itemView.findViewById(R.id.avatar_image);
        List<Pair<View, String>> elements = new ArrayList<>();
        elements.add(new Pair<>(avatarView, ViewCompat.getTransitionName(avatarView)));
        return elements;
    }

    @Override
    public List<Pair<View, String>> getSharedElements() {
        return sharedElements;
    }

    /**
     * position is not used. The list's contents are replaced, so it always holds the views of the
     * last tapped row.
     */
    @Override
    public void onSharedElementsUpdate(int position, View itemView) {
        sharedElements.clear();
        sharedElements.addAll(findSharedElements(itemView));
    }

    /**
     * A positive count shows the number. Zero or below sets the badge to INVISIBLE, which
     * overrides the GONE set first and keeps the badge's space.
     */
    private void showBadgeCount(int count) {
        badgeView.setVisibility(View.GONE);
        if (count > 0) {
            badgeView.setText(String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty list shows its empty view only while emptyStateEnabled is true. When offline, every
     * list hides it.
     */
    protected void updateEmptyStates() {
        // Item counts are read through each list's adapter. Each list is handled on its own, so
        // one empty list can show its view while the others hide theirs.
        if (validList.getAdapter().getItemCount() < 1 && emptyStateEnabled) {
            validList.showEmptyView();
        } else {
            validList.hideEmptyView();
        }
        if (usedList.getAdapter().getItemCount() < 1 && emptyStateEnabled) {
            usedList.showEmptyView();
        } else {
            usedList.hideEmptyView();
        }
        if (expiredList.getAdapter().getItemCount() < 1 && emptyStateEnabled) {
            expiredList.showEmptyView();
        } else {
            expiredList.hideEmptyView();
        }
    }

    @Override
    public void onCouponSelected(CouponCampaign item, int position) {
        // Marks the lists; they reload now while the fragment is resumed, or else in the next
        // onResume.
        needsRefresh = true;
        // Not being resumed leaves needsRefresh set for onResume.
        if (isResumed()) {
            refreshIfNeeded();
        }
    }

    /**
     * Offline, each adapter's refresh() is called (the same call the adapter makes before adding a
     * fresh first page), the error view is shown, the empty views are hidden and a tip popover
     * appears. Online, the error view is hidden, empty lists show their empty view again and
     * setupLists runs again.
     */
    @Override
    public void onNetworkChanged(Boolean isAvailable) {
        emptyStateEnabled = isAvailable;
        if (!isAvailable) {
            validAdapter.refresh();
            usedAdapter.refresh();
            expiredAdapter.refresh();
        }
        setProgressVisible(!isAvailable);
        updateEmptyStates();
        if (isAvailable) {
            setupLists();
        } else {
            WeakReference<Context> wc = new WeakReference<>(getContext());
            TipPopover popover = TipPopover.newWithDefaultMessage(wc);
            popover.show();
        }
    }
}
