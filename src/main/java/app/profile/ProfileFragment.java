/*
 * Drives the profile tab: a header of swipeable level cards with coupon info, a one-column list of
 * actions chosen by login state, and the household flow. onCreate builds the sync manager and
 * adapters, and onCreateView binds them into the views, so initAdapters must run before
 * initRecyclerViews. Answers come back through the CustomerSyncManager callbacks. Status and level
 * answers rebind the level cards, while a household answer opens the household screen or a create
 * dialog. Row taps pass a one-second debounce and a network check before navigating or opening a
 * web view.
 */
package app.profile;

import app.databinding.MemberListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TransitionConfig;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.config.list.ProfileModel;
import com.lanritro.loyalty.models.config.list.ProfileModel.ProfileModelType;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdMember;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.customer.CustomerSyncManager;
import app.diag.TraceSection;
import app.levels.LevelAdapter;
import app.levels.LevelProgress;
import app.levels.PointStatusStore;
import app.ui.BaseFragment;
import app.util.AnalyticsUtils;
import app.util.AppUtils;
import app.util.DimensionHelper;
import app.util.LocaleHelper;
import app.util.NavigationHelper;
import app.util.PushNotifier;
import app.util.ViewHelpers;
import app.tracking2.Tracker;
import app.dialog.TipPopover;
import household.HouseholdFragment;
import ui.household.HouseholdLimitPresenter;
import app.popup.PopupDialog;
import app.banner.BannerAutoScroller;

/**
 * ProfileFragment
 * Description: Manage the list of operations for the customer
 */
public class ProfileFragment extends BaseFragment implements LevelAdapter.PageSelectionListener, CustomerSyncManager.SyncCallback {

    /**
     * Set in onCreateView and read by every view-facing method below.
     */
    private MemberListBinding binding;
    private LevelAdapter pointsAdapter;
    private ProfileAdapter profileAdapter;
    /**
     * Kept so onResume can show a household dialog that is still open again, as non-cancelable.
     */
    private PopupDialog householdDialog;
    /**
     * Taken in onCreateView; while it is null, navigateToProfile skips its network check.
     */
    protected WeakReference<Context> contextRef;
    /**
     * The banner view that already has the auto-scroller and page listener attached.
     */
    private View scrolledBanner;

    /**
     * Row order for logged-in customers; MY_HOUSEHOLD appears only here, so the household fetch in
     * navigateToProfile is reached only after login.
     */
    private static final ProfileModelType[] loggedInModelTypes = {
            ProfileModelType.ACCOUNT,
            ProfileModelType.MY_HOUSEHOLD,
            ProfileModelType.STATUS,
            ProfileModelType.ACTIVITY_LOG,
            ProfileModelType.MY_ORDER_RECORDS,
            ProfileModelType.WISH_LIST,
            ProfileModelType.COMPARE_PRODUCTS,
            ProfileModelType.ABOUT,
            ProfileModelType.RECOMMENDED,
            ProfileModelType.SETTING
    };
    /**
     * The guest rows are the last three logged-in entries, in the same order.
     */
    private static final ProfileModelType[] guestModelTypes = {
            ProfileModelType.ABOUT,
            ProfileModelType.RECOMMENDED,
            ProfileModelType.SETTING
    };

    /**
     * Starts at construction, so a tap within the first second is dropped: created at t and tapped
     * at t+600 ms gives 600 < 1000.
     */
    private long lastClickTime = System.currentTimeMillis();
    /**
     * While true, profile taps are dropped; onHouseholdUpdated is the only place that clears it.
     */
    private boolean inHouseholdFlow = false;

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists because initRecyclerViews attaches these adapters and
        // initBanner calls the sync manager.
        initAdapters();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.topBar.setReferences(new WeakReference<>(getActivity()), new WeakReference<>(this));
        contextRef = new WeakReference<>(getContext());
        initRecyclerViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The household deep link is consumed only when online; offline, the flag stays set and is
        // checked again the next time the view is created.
        if (AppUtils.isNetworkAvailable(new WeakReference<>(getContext())) && DeepLink.getInstance().isHouseholdDeepLink()) {
            // Cleared first so a later view creation does not start the flow a second time.
            DeepLink.getInstance().setIsHouseholdDeepLink(false);
            startHouseholdFlow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), AnalyticsUtils.remoteParams.get("POINTS"));
        // A dialog still marked showing is shown again and made non-cancelable, so a household
        // prompt stays up after the app returns.
        if (householdDialog != null && householdDialog.isShowing()) {
            householdDialog.setCancelable(false);
            householdDialog.show();
        }
        startSync();
        // A hidden tab skips the status fetch here; onHiddenChanged fetches it when the tab is
        // shown.
        if (!isHidden()) {
            fetchStatus();
        }
    }

    /**
     * The tab shown again asks for the points, as the other tabs do, so its level cards follow an
     * earn made elsewhere (onStatusUpdated rebinds them). Only the status: here a household answer
     * would start the household flow (onHouseholdUpdated).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            fetchStatus();
        }
    }

    private void fetchStatus() {
        // Guests have no status, so nothing is requested; a logged-in answer arrives in
        // onStatusUpdated.
        if (Customer.getInstance().isLogin(getContext())) {
            sessionManager.fetchCustomerStatus();
        }
    }

    /**
     * Rebuilds the lists once the customer is logged in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The push token is registered only for an OK result that carries data, but the lists are
        // rebuilt whenever the customer is now logged in, whatever the result code.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                PushNotifier.registerPushToken(getContext());
            }
        }

        boolean isLoggedIn = Customer.getInstance().isLogin(getContext());
        if (isLoggedIn) {
            // New adapters are needed because buildProfileItems picks the row set when it runs; a
            // guest who just logged in goes from three rows to ten.
            initAdapters();
            binding.topBar.refresh();
            initRecyclerViews();
        }
    }

    @Override
    public void onStatusUpdated() {
        refreshPoints();
    }

    @Override
    public void onCustomerUpdated() {
    }

    @Override
    public void onHouseholdUpdated() {
        // Ends the loading shown by startHouseholdFlow or navigateToProfile before deciding where
        // to go.
        requestManager.dismissDialog();
        inHouseholdFlow = false;

        HouseholdMember hm = Household.getInstance().getCurrentProfile();
        // A current profile that is not individual opens the household screen; a null or
        // individual profile gets the create dialog instead.
        if (hm != null && !hm.isIndividual()) {
            navigateWithResult(new HouseholdFragment(), TransitionConfig.DEFAULT);
        } else {
            HouseholdLimitPresenter householdLimitPresenter = new HouseholdLimitPresenter();
            householdLimitPresenter.setHost(this);
            householdDialog = new PopupDialog(getActivity(), R.layout.dialog_household_create, householdLimitPresenter);
            householdDialog.show();
            profileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLevelsUpdated() {
        refreshPoints();
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        // Called from the level cards; when the position differs from the current page, the
        // banner's page listener passes the same index back to pointsAdapter.setLevelIndex.
        binding.header.banner.setCurrentItem(position, true);
    }

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    private void initRecyclerViews() {
        setupToolbar(binding.topBar);
        // Fresh view models are made on each rebuild, each holding this fragment weakly, for the
        // empty state and the header.
        LoginViewModel loginViewModel = new LoginViewModel(new WeakReference<>(this));
        binding.emptyState.setViewModel(loginViewModel);
        CouponViewModel couponViewModel = new CouponViewModel(new WeakReference<>(this));
        binding.header.setViewModel(couponViewModel);

        // Only logged-in customers get the one-line title, the banner setup and the level list
        // fetch.
        if (Customer.getInstance().isLogin(getContext())) {
            ViewHelpers.truncateLines(1, binding.header.title);
            initBanner();
        }
        binding.list.setAdapter(profileAdapter);
        binding.list.setNestedScrollingEnabled(false);
        // Span count 1 gives a single column, and nested scrolling is off so the list does not
        // take nested scroll events itself.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

    private void initBanner() {
        // The auto-scroller and page listener are attached once per banner view; a rebuild only
        // sets the new adapter.
        boolean firstAttach = scrolledBanner != binding.header.banner;
        scrolledBanner = binding.header.banner;
        if (firstAttach) {
            BannerAutoScroller autoScroller = new BannerAutoScroller(getActivity());
            autoScroller.setInterval(1500);
            autoScroller.attach(binding.header.banner);
        }
        binding.header.banner.setAdapter(pointsAdapter);
        // Three pages are kept on each side of the current one, and padding is left unclipped so
        // neighbouring cards show, 12 dp apart.
        binding.header.banner.setOffscreenPageLimit(3);
        binding.header.banner.setClipToPadding(false);
        binding.header.banner.setPageMargin(DimensionHelper.dpToPx(getContext(), 12));
        if (firstAttach) {
            binding.header.banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    TraceSection.enterPageSelected(position);
                    // The trace section is exited in finally, so it closes even if setLevelIndex
                    // throws.
                    try {
                        pointsAdapter.setLevelIndex(position);
                    } finally {
                        TraceSection.exitPageSelected();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
        // The answer arrives in onLevelsUpdated, which rebinds the cards.
        sessionManager.fetchLevelList();
    }

    private void initAdapters() {
        // Each call replaces the sync manager with a new one that reports to this fragment.
        sessionManager = new CustomerSyncManager();
        sessionManager.init(getContext(), this);
        profileAdapter = new ProfileAdapter(buildProfileItems(), getContext(), this::onProfileClicked);
        pointsAdapter = new LevelAdapter(getContext(), this, getActivity());
    }

    /**
     * Guests only get the items that don't need a customer account.
     */
    private List<ProfileModel> buildProfileItems() {
        List<ProfileModel> items = new ArrayList<>();
        ProfileModelType[] modelTypes = Customer.getInstance().isLogin(getContext())
                ? loggedInModelTypes : guestModelTypes;

        for (ProfileModelType type : modelTypes) {
            items.add(new ProfileModel(new WeakReference<>(getContext()), type));
        }
        return items;
    }

    private void onProfileClicked(ProfileModel model) {
        // Taps are ignored during a household request or within 1000 ms of the last accepted tap:
        // accepted at 5000, a tap at 5800 is dropped and one at 6000 goes through. Only accepted
        // taps move lastClickTime.
        if (!inHouseholdFlow) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime >= 1000) {
                lastClickTime = clickTime;
                navigateToProfile(model);
            }
        }
    }

    private void startHouseholdFlow() {
        if (Customer.getInstance().isLogin(getContext())) {
            // Set before the request so row taps are dropped until onHouseholdUpdated answers.
            inHouseholdFlow = true;
            requestManager.showLoading();
            sessionManager.fetchHouseholdProfiles();
        }
    }

    // -------------------------------------------------------------------------
    // Profile actions
    // -------------------------------------------------------------------------

    public void navigateToProfile(ProfileModel model) {
        // Offline, a default tip is shown and nothing else happens.
        if (contextRef != null && !AppUtils.isNetworkAvailable(contextRef)) {
            TipPopover.newWithDefaultMessage(contextRef).show();
            return;
        }

        // The household row fetches profiles first, and onHouseholdUpdated then chooses between
        // the household screen and the create dialog.
        if (model.getModelType() == ProfileModelType.MY_HOUSEHOLD) {
            inHouseholdFlow = true;
            requestManager.showLoading();
            sessionManager.fetchHouseholdProfiles();
        } else {
            handleProfileAction(model);
        }
    }

    public void handleProfileAction(@NonNull ProfileModel model) {
        switch (model.getActionType()) {
            case WEBVIEW:
                HashMap<String, String> params = new HashMap<String, String>() {
                    {
                        // Lowercased, so a resolved "EN" becomes "en" as the "language" template
                        // value.
                        String language = LocaleHelper.resolveLanguageCode(getContext())
                                .toLowerCase();
                        put("language", language);
                    }
                };
                Context context = binding.getRoot().getContext();
                Tracker tracker = Tracker.getInstance(context);
                // Only these two row types log a screen view before the web view opens.
                switch (model.getModelType()) {
                    case MY_ORDER_RECORDS:
                        tracker.trackScreenView("my-order-records");
                        break;
                    case COMPARE_PRODUCTS:
                        tracker.trackScreenView("compare-products");
                        break;
                    default:
                        break;
                }
                // The model URL's template variables are replaced from params, and the row's
                // display name and screen key go along to the web view.
                String formattedUrl = AppUtils.replaceTemplateVariables(model.getUrl(), params);
                NavigationHelper.openWebView(getActivity(), formattedUrl,
                        model.getNameInStringFormat(),
                        model.getScreenKey());
                break;
            // An action type with no case here does nothing.
            case NAVTIGATION:
                navigateWithResult(model.getFragment(), TransitionConfig.DEFAULT);
                break;
        }
    }

    // -------------------------------------------------------------------------
    // Banner
    // -------------------------------------------------------------------------

    public void refreshPoints() {
        // Level list and selected index both come from singletons, so onStatusUpdated and
        // onLevelsUpdated share this path and show whatever is current.
        List<LevelProgress> levels = Customer.getInstance().getPointStatusItemModelList();
        Integer levelIndex = PointStatusStore.getInstance().getLevelIndex();

        // Items are set before the index so the index applies to the new list.
        pointsAdapter.setItems(levels);
        pointsAdapter.setLevelIndex(levelIndex);
    }

    /**
     * The fragment supplies onProfileClicked as this listener, so row taps reach its debounce.
     */
    public interface OnProfileClickListener {
        void onClick(ProfileModel profile);
    }
}
