/*
 * Shows loyalty offers as tabbed category pages in a ViewPager, with a sort button in the header.
 * On a first view with no cache it fetches the household category list and then chains a featured
 * request and, for a logged-in customer, an only-for-you request; each of these adds a leading
 * synthetic category when its total is nonzero. The assembled list is saved to the
 * CachedCategoryList singleton and becomes one CategoryFragment page per active category. Page
 * changes go through selectCurrentTab, and reselecting a tab scrolls to the top and refreshes. A
 * SortMenu popup writes the chosen sort back through setSortType and applySortType.
 */
package offers;

import app.adapter.PagedRecyclerAdapter;
import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.customer.CustomerSyncManager;
import app.databinding.MainBinding;
import app.diag.TraceSection;
import app.dialog.ApiCallback;
import app.dialog.TipPopover;
import app.recycler.ui.RefreshableRecyclerView;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.RegistrationFields;
import app.util.TabViewHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.applink.DeepLinkRouter;
import com.lanritro.loyalty.base.tablayout.TabController;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.cache.CachedCategoryList;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Campaigns;
import com.lanritro.loyalty.models.swagger.middleware.Category;
import com.lanritro.loyalty.models.view.TransitionModel;

import offers.SortOptions.SortType;
import app.pager.CategoryPageItem;
import app.pager.CategoryPagerAdapter;
import app.popup.PopupDialog;
import androidx.core.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class OfferListFragment
    extends BaseFragment
    implements PagedRecyclerAdapter.NavHost,
               TransitionModel.SharedElementsService,
               TabController.SharedElementProvider,
               BaseFragment.NetworkStateListener,
               CustomerSyncManager.SyncCallback {
    
    /**
     * Index of the tab and pager page treated as current; onPageSelected writes it, while
     * selectCurrentTab and getCurrentPage read it, so it must stay below the adapter's page count.
     */
    private int selectedTabIndex = 0;
    /**
     * Weak handle to the context captured in onCreate and passed to the chained API clients;
     * contextRef.get() can return null once the context is collected.
     */
    protected WeakReference<Context> contextRef;
    private MainBinding binding;
    private CategoryPagerAdapter categoryAdapter;
    /**
     * Holds only the last CategoryFragment built by populateCategories; onViewCreated reads a
     * non-null value as "pages already exist" and skips reloading.
     */
    private CategoryFragment categoryFragment;
    /**
     * Mutated in place by onSharedElementsUpdate and returned as-is by getSharedElements, so a
     * caller holding it sees later updates.
     */
    private List<Pair<View, String>> sharedElements;
    
    /**
     * Null until the network load succeeds or onCreate finds a cached list; a null or empty list
     * drives the empty layout in updateEmptyState.
     */
    private CachedCategoryList cachedCategories;
    
    /**
     * Starts as Latest, so the icon set in onCreateView shows that option before the user picks a
     * sort.
     */
    private SortType sortType = SortType.Latest;

    @Override
    public boolean canGoBack() {
        return false;
    }
    
    /**
     * Synthetic tab added when the featured request reports campaigns; sort order -2 sits between
     * only-for-you (-3) and latest (-1).
     */
    private Category createFeaturedCategory() {
        
        Category categories = new Category();
        categories.setCampaignCategoryId("FEATURED");
        categories.setSortOrder(-2);
        categories.setName(getString(R.string.featured));
        categories.setActive(true);
        
        return categories;
    }
    
    /**
     * Inserted first in loadCategories, so it ends up after featured and only-for-you, which are
     * inserted at index 0 later.
     */
    private Category createLatestCategory() {
        
        Category categories = new Category();
        categories.setCampaignCategoryId("LATEST");
        categories.setSortOrder(-1);
        categories.setName(getString(R.string.latest));
        categories.setActive(true);
        
        return categories;
    }
    
    /**
     * Added last at index 0, which makes it the first tab whenever it is present.
     */
    private Category createOnlyForYouCategory() {
        
        Category categories = new Category();
        categories.setCampaignCategoryId("ONLYFORYOU");
        categories.setSortOrder(-3);
        categories.setName(getString(R.string.only_for_you));
        categories.setActive(true);
        
        return categories;
    }
    
    /**
     * Pairs the selected item's navigation_shadow view with its transition name as the single
     * shared element for the next transition.
     */
    private List<Pair<View, String>> buildSharedElements(View view) {
        View shadow = view.findViewById(R.id.navigation_shadow);
        
        List<Pair<View, String>> list = new ArrayList<>();
        list.add(new Pair<>(shadow, ViewCompat.getTransitionName(shadow)));
        
        return list;
    }

    /**
     * Starts the load chain: household categories, then featured, then only-for-you for a
     * logged-in customer, then save and populate.
     */
    private void loadCategories() {
        
        apiClient.getHouseholdList().enqueue(new ApiCallback<ResponseBody>(getContext()) {
            
            @Override
            public void hideProgress() {
                
                // A null cache here means the household response produced no list, so the empty
                // layout is shown instead of blank tabs.
                if (cachedCategories == null) {
                    updateEmptyState(true);
                }
                
                requestManager.dismissDialog();
            }
            
            @Override
            public void handleSuccessResponse(ApiResponse response) {
                
                // Replaces the field with a list parsed from the response body; Latest goes in at
                // index 0 before the chain continues, e.g. [Food, Travel] becomes [Latest, Food,
                // Travel].
                cachedCategories = new GsonBuilder()
                    .create()
                    .fromJson(response.getBody().toString(), CachedCategoryList.class);
                cachedCategories.getCategories().add(0, createLatestCategory());
                loadFeaturedCampaigns();
            }
        });
    }
    
    private View getCurrentPageView() {
        return binding.pager.findViewWithTag(String.valueOf(binding.pager.getCurrentItem()));
    }
    
    private CategoryPageItem getCurrentPage() {
        return categoryAdapter.getPageItem(selectedTabIndex);
    }
    
    private void loadFeaturedCampaigns() {
        
        // Its response is parsed as Campaigns and only the total is used, to decide whether a
        // Featured tab is added.
        LoyaltyApiClient
            .create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
            .forgotPasswordByContact(String.valueOf(1), String.valueOf(1), null, null)
            .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
                
                @Override
                public void hideProgress() {
                    
                    // The next step starts from hideProgress rather than from the success handler;
                    // a logged-in customer gets the only-for-you request, which saves and
                    // populates itself, while other customers finish the chain here.
                    if (Customer.getInstance().isLogin(OfferListFragment.this.getContext())) {
                        loadOnlyForYouCampaigns();
                    }
                    else {
                        CachedCategoryList.getInstance().saveCachedCategoryList(cachedCategories);
                        populateCategories();
                    }
                }
                
                @Override
                public void handleSuccessResponse(ApiResponse response) {
                    
                    Campaigns campaigns =
                        new GsonBuilder().create().fromJson(response.getBody().toString(), Campaigns.class);
                    // A total of zero adds no tab; otherwise Featured goes to index 0, e.g.
                    // [Latest, Food] becomes [Featured, Latest, Food].
                    if (campaigns.getTotal() != 0) {
                        cachedCategories.getCategories().add(0, createFeaturedCategory());
                    }
                }
    
            });
        
    }
    
    private void loadOnlyForYouCampaigns() {
        
        LoyaltyApiClient
            .create(contextRef, RegistrationFields.ConnectorType.CONNECTOR)
            .registerCustomer(String.valueOf(1), String.valueOf(1), null, null)
            .enqueue(new ApiCallback<ResponseBody>(contextRef.get()) {
    
                @Override
                public void hideProgress() {
        
                    // Last step for a logged-in customer: persists the assembled list so later
                    // views take the cached branch in onViewCreated, then builds the pages.
                    CachedCategoryList.getInstance().saveCachedCategoryList(cachedCategories);
                    populateCategories();
                }
    
                @Override
                public void handleSuccessResponse(ApiResponse response) {
        
                    Campaigns campaigns =
                        new GsonBuilder().create().fromJson(response.getBody().toString(), Campaigns.class);
                    // Inserted at index 0 after Featured, so a customer with both gets
                    // [OnlyForYou, Featured, Latest, ...].
                    if (campaigns.getTotal() != 0) {
                        cachedCategories.getCategories().add(0, createOnlyForYouCategory());
                    }
                }
    
            });
    }

    /**
     * Runs as the completion callback of the campaign deep link fetch in onViewCreated.
     */
    private void refreshCategories() {
        openDeepLink();
    }
    
    /**
     * Restores the sort button that showSortDialog hid, however the popup is closed.
     */
    private void onSortDialogDismissed(DialogInterface dialog) {
        binding.logo.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the sort button while the popup is open and seeds SortMenu with the current sort
     * without notifying, so the right option shows as selected; a pick calls back into setSortType
     * and applySortType.
     */
    private void showSortDialog(View view) {
        
        binding.logo.setVisibility(View.GONE);
        SortMenu popover = new SortMenu();
        popover.setOfferList(this);
        popover.setSortTypeSilently(sortType);
        
        PopupDialog dialog = new PopupDialog(getHostActivity(), R.layout.dialog_sorting, popover);
        
        dialog.setOnDismissListener(dialogInterface -> onSortDialogDismissed(dialogInterface));
        dialog.show();
    }

    private void selectCurrentTab() {
        
        // Selecting the tab already selected would reselect it, whose listener reloads the page a
        // second time.
        if (binding.tabs.getSelectedTabPosition() != selectedTabIndex) {
            binding.tabs.getTabAt(selectedTabIndex).select();
        }
        // The adapter page is set even when the tab was already selected, so page and tab agree
        // after populateCategories.
        categoryAdapter.setCurrentPage(selectedTabIndex);
        
        // The newly current page starts at the top; the cast is guarded because the tagged view
        // may be missing or of another type.
        if (getCurrentPageView() instanceof RefreshableRecyclerView) {
            ((RefreshableRecyclerView) getCurrentPageView()).scrollToPosition(0);
        }
        
        // getCurrentPage is null when selectedTabIndex has no page item, e.g. right after
        // clearPages.
        if (getCurrentPage() != null) {
            getCurrentPage().refresh();
        }
    }
    
    /**
     * The try/finally keeps the TraceSection enter and exit calls paired even if opening the
     * dialog throws.
     */
    private void setupFilterButton() {
        binding.logo.setOnClickListener(view -> {
            TraceSection.onClickEnter(view);
            try {
                showSortDialog(view);
            }
            finally {
                TraceSection.onClickExit();
            }
        });
    }
    
    /**
     * Links the tabs to the pager, so tab taps move the pager and onPageSelected below is the one
     * place that updates selectedTabIndex.
     */
    private void setupTabs() {
        
        setupToolbar(binding.topBar);
        
        TabLayout tabLayout = binding.tabs;
        
        binding.pager.setAdapter(categoryAdapter);
        
        tabLayout.setupWithViewPager(binding.pager);
        
        // Initial styling for whichever tab is selected right after the link.
        TabViewHelper.setupTabs(
            tabLayout,
            tabLayout.getSelectedTabPosition(),
            getContext(),
            TabViewHelper.TabStyle.OFFER,
            Boolean.FALSE);
        
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                
                // Restyles the tabs for the newly selected position.
                TabViewHelper.setupTabs(
                    tabLayout,
                    tab.getPosition(),
                    getContext(),
                    TabViewHelper.TabStyle.OFFER,
                    Boolean.FALSE);
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            
            // Tapping the current tab does not change the page, so scrolling to the top and
            // refreshing are done here directly.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                
                if (getCurrentPageView() instanceof RefreshableRecyclerView) {
                    ((RefreshableRecyclerView) getCurrentPageView()).scrollToPosition(0);
                }
                
                if (getCurrentPage() != null) {
                    getCurrentPage().refresh();
                }
            }
        });
        
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            
            @Override
            public void onPageSelected(int position) {
                
                TraceSection.enterPageSelected(position);
                try {
                    // Stored before selectCurrentTab, which reads it; the tab already matches at
                    // this point, so its guarded select is skipped.
                    selectedTabIndex = position;
                    selectCurrentTab();
                }
                finally {
                    TraceSection.exitPageSelected();
                }
            }
        });
    }
    
    /**
     * Builds pager pages from cachedCategories, which must be non-null when this runs.
     */
    private void populateCategories() {
        
        List<CategoryPageItem> pages = new ArrayList<>();
        List<Category> categories = cachedCategories.getCategories();
        
        // An empty list shows the empty layout and adds no pages, so setPages below clears the
        // pager.
        if (cachedCategories.getCategories().size() == 0) {
            updateEmptyState(true);
        } else {
            updateEmptyState(false);
            for (Category category : categories) {
                // Inactive categories get no tab; the three synthetic categories are always
                // active.
                if (category.getActive()) {
                    // Each page gets weak references back to this fragment and its context.
                    categoryFragment =
                        new CategoryFragment(
                            new WeakReference<OfferListFragment>(this),
                            new WeakReference<TransitionModel.SharedElementsService>(this),
                            new WeakReference<Context>(getContext()),
                            new WeakReference<NetworkStateListener>(this),
                            category.getCampaignCategoryId(),
                            category.getName()
                        );
          
                    categoryFragment.setSortType(sortType);
          
                    SortOptions.setSortIcon(sortType, binding.logo);
          
                    // With false this only refreshes the icon; pages are not re-sorted while they
                    // are being built.
                    applySortType(false);
          
                    CategoryPageItem item = new CategoryPageItem<>(category, categoryFragment, this);
                    item.setTitle(category.getName());
                    pages.add(item);
                }
            }
        }
    
        // Pages are replaced even when the list is empty; the current tab is selected only when at
        // least one page exists.
        categoryAdapter.setPages(pages);
        
        if (categoryAdapter.getCount() > 0) {
            if (binding.tabs != null) {
                selectCurrentTab();
            }
        }
    }
    
    @Override
    public void onNetworkChanged(Boolean isConnected) {
        // A lost connection shows the empty layout only when there are no categories; with a cache
        // the pages stay visible and a tip popover appears.
        updateEmptyState(!isConnected);
        if (isConnected) {
            categoryAdapter.clearPages();
        }
        else {
            TipPopover
                .newWithDefaultMessage(new WeakReference<Context>(getContext()))
                .show();
        }
    }
    
    /**
     * Set sort type, which will be used when {@link #applySortType(Boolean)}
     * is executed
     */
    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }
    
    /**
     * Updates the sort icon and, if requested, re-sorts the category pages
     * @param update If true - also re-sort the pages with the current sort type
     */
    public void applySortType(Boolean update) {
        
        // The icon always follows sortType; pages are re-sorted only when update is true, as
        // SortMenu requests after a pick.
        SortOptions.setSortIcon(sortType, binding.logo);
        
        if (update) {
            categoryAdapter.sortPages(sortType);
        }
    }
    
    /**
     * Shows the empty layout only when useTimer is true and there are no categories; e.g.
     * updateEmptyState(false) always shows tabs and pager, and so does updateEmptyState(true) with
     * three cached categories.
     */
    public void updateEmptyState(Boolean useTimer) {
        boolean isEmpty = (cachedCategories == null || cachedCategories.getCategories().size() == 0);
        boolean shouldBeEmpty = useTimer && isEmpty;
        binding.navigation.getRoot().setVisibility(shouldBeEmpty ? View.VISIBLE : View.INVISIBLE);
        binding.bottomLayout.setVisibility(shouldBeEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.tabs.setVisibility(shouldBeEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.pager.setVisibility(shouldBeEmpty ? View.INVISIBLE : View.VISIBLE);
    }
    
    @Override
    public void onHouseholdUpdated() {}
    
    @Override
    public void onCustomerUpdated() {}
    
    @Override
    public void onLevelsUpdated() {}
    
    @Override
    public void onStatusUpdated() {}
    
    /**
     * Returns the apiClient built in onCreate.
     */
    @Override
    public LoyaltyApiClient getToolbar() {
        return apiClient;
    }
    
    @Override
    public void navToFragment(BaseFragment fragment) {
        // Postponed here; on return to this fragment the last branch of onViewCreated starts it.
        postponeEnterTransition();
        navigateTo(fragment);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a logged-in customer triggers this reload: pages are cleared, then the top bar and
        // points are refreshed.
        if (Customer.getInstance().isLogin(getContext())) {
            categoryAdapter.clearPages();
            binding.topBar.refresh();
            refreshPoints(this.contextRef);
        }
    }
    
    /**
     * Runs before the view exists: creates the sync manager, API client and empty adapter, and
     * reuses the CachedCategoryList singleton itself when it already holds a list, so
     * onViewCreated can skip the network.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        sessionManager = new CustomerSyncManager();
        sessionManager.init(getContext(), this);
        
        contextRef = new WeakReference<>(getContext());
        
        // Used by loadCategories and returned by getToolbar; the chained featured and only-for-you
        // requests build their own clients from contextRef.
        apiClient = LoyaltyApiClient.create(contextRef, RegistrationFields.ConnectorType.CONNECTOR);
        
        categoryAdapter = new CategoryPagerAdapter(getContext(), new ArrayList<CategoryPageItem>());
        
        sharedElements = new ArrayList<>();
        
        networkListener = this;
        
        if (CachedCategoryList.getInstance().isCachedCategoryList()) {
            cachedCategories = CachedCategoryList.getInstance();
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        
        // This loading dialog is dismissed by hideProgress in loadCategories or by the cached
        // branches of onViewCreated.
        requestManager.showLoading();
        
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_v3, container, false);
        binding.topBar.setReferences(new WeakReference<>(getHostActivity()), new WeakReference<>(this));
        
        setupTabs();
        
        setupFilterButton();
        
        // The top bar is refreshed only for a logged-in customer.
        if (Customer.getInstance().isLogin(getContext())) {
            binding.topBar.refresh();
        }
        
        startSync();
        
        SortOptions.setSortIcon(sortType, binding.logo);
        
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getHostActivity(), AnalyticsUtils.remoteParams.get("OFFER"));
    }

    @Override
    public void onSharedElementsUpdate(int position, View selected) {
        // Replaces the contents rather than the list, so the reference returned by
        // getSharedElements stays current; position is not used.
        sharedElements.clear();
        sharedElements.addAll(buildSharedElements(selected));
    }

    @Override
    public List<Pair<View, String>> getSharedElements() {
        return sharedElements;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // A pending campaign detail deep link is fetched first, and openDeepLink runs through
        // refreshCategories when it completes.
        if (DeepLink.getInstance().isCampaignDetailDeepLink()) {
            DeepLinkRouter
                    .fetchCampaign(
                            DeepLink.getInstance().getCampaignDetailId(),
                            new WeakReference<>(getContext()),
                            () -> refreshCategories());
        }
    
        // Three cases: first view with no cache loads from the network, a cache without pages
        // builds pages, and existing pages (a return from a detail) only need the progress hidden
        // and the enter transition postponed in navToFragment started.
        if (categoryFragment == null && cachedCategories == null) {
            loadCategories();
        } else if (categoryFragment == null && cachedCategories != null) {
            requestManager.dismissDialog();
            populateCategories();
        } else {
            requestManager.dismissDialog();
            startPostponedEnterTransition();
        }
    }
    
    @Override
    public void popBackStack() {
        
        // Stops a running pull-to-refresh on the current page, found by the same tag lookup as
        // getCurrentPageView; does nothing when the fragment is not visible.
        if (isVisible()) {
            View pageView = binding.pager.findViewWithTag(String.valueOf(binding.pager.getCurrentItem()));
            if (pageView instanceof RefreshableRecyclerView) {
                ((RefreshableRecyclerView) pageView).stopRefreshing();
            }
        }
    }
    
}
