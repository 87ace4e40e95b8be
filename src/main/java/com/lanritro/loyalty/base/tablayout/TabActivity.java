/*
 * Hosts the app's five bottom tabs. Each tab's fragments are managed by TabController inside
 * R.id.fl_base, and TabController obtains root fragments from createFragment. onCreate builds the
 * tab models in a fixed order and then initView adds the tab views, installs the selection
 * listener and routes by the "RoutingPath" extra, which holds either a tab name or a deep link.
 * Choosing a tab that needs login while logged out opens OnBoardActivity instead. EventBus is
 * registered from onStart to onStop, and its events log out on a JWT event, show or hide the tab
 * bar, or refresh the cart count.
 */
package com.lanritro.loyalty.base.tablayout;

import app.ui.BaseFragment;

import app.databinding.CardBinding;
import app.databinding.TabLayoutBaseBinding;
import app.tab.CartBadgeModel;
import app.tab.TabViewModel;
import app.landing.LandingFragment;
import app.util.AppUtils;
import app.util.NavigationHelper;
import app.util.PushNotifier;
import app.util.SessionManager;
import app.event.JwtEvent;
import app.event.TabEvent;
import app.event.TabVisibleEvent;
import app.base.BaseActivity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPTabLayout;
import com.lanritro.loyalty.models.config.TabModel;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TabActivity extends BaseActivity
        implements BaseFragment.NavigationHost, TabController.FragmentFactory {

    private LPTabLayout tabLayout;
    private TabController pagerAdapter;
    /**
     * Null when there is no routing extra or the extra is not a TabConfig.TabType name.
     */
    public TabConfig.TabType routingPath;
    private BackPressHandler backPressHandler;
    /**
     * List index equals tab position and tab tag, so tabModels.get(tab.getPosition()) yields that
     * tab's model.
     */
    private List<TabModel> tabModels;

    private void notifySelectedTab(TabLayout.OnTabSelectedListener owner) {
        owner.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
    }

    private void setupRouting(Bundle savedInstanceState) {
        // Passing this as the FragmentFactory makes the controller call createFragment whenever a
        // tab needs its root fragment.
        pagerAdapter = new TabController(this, getSupportFragmentManager(), R.id.fl_base, savedInstanceState, this);
        Bundle bundle = this.getIntent().getExtras();
        // RoutingPath holds a TabConfig.TabType name, as written by launch(), or a link's path, as
        // written by NavigationHelper.relaunchWithIntent; a path goes to the deep link routing.
        if (bundle != null && bundle.containsKey("RoutingPath") && bundle.getString("RoutingPath") != null) {
            String tabType = bundle.getString("RoutingPath");
            try {
                // valueOf throws for any string that is not a constant name. launch() with a null
                // type writes "null", which also ends in handleDeepLink.
                routingPath = TabConfig.TabType.valueOf(tabType);
            } catch (IllegalArgumentException e) {
                routingPath = null;
                pagerAdapter.handleDeepLink(tabType);
            }
            if (routingPath != null) switch (routingPath) {
                // Positions follow buildTabModels: 0 rewards, 1 category, 2 redemption, 3 cart, 4
                // profile. So TAB_CART resets tab 2 and then selects tab 3.
                case TAB_REWARDS:
                    pagerAdapter.resetTab(2);
                    pagerAdapter.resetAndSelectTab(0);
                    break;
                case TAB_CATEGORY:
                    pagerAdapter.resetTab(2);
                    pagerAdapter.resetAndSelectTab(1);
                    break;
                case TAB_WISHLIST:
                    // The wishlist web view is opened while the redemption tab is selected beneath
                    // it.
                    NavigationHelper.openWebViewByResId(this, AppUtils.getWishlistUrl(), R.string.action_wishlist, "");
                    pagerAdapter.resetAndSelectTab(2);
                    break;
                case TAB_REDEMPTION:
                    pagerAdapter.resetAndSelectTab(2);
                    break;
                case TAB_CART:
                    pagerAdapter.resetTab(2);
                    pagerAdapter.resetAndSelectTab(3);
                    break;
                case TAB_PROFILE:
                    pagerAdapter.resetTab(2);
                    pagerAdapter.resetAndSelectTab(4);
                    break;
                // Reached by any TabType constant not listed above.
                default:
                    //else perform deeplinking
                    pagerAdapter.handleDeepLink(tabType);
                    break;
            }

        } else {
            // With no routing extra the redemption tab, position 2, is the start tab.
            pagerAdapter.resetAndSelectTab(2);
        }

        // sync tab position with selected position
        int selectedPosition = Arrays.asList(TabConfig.tabIds).indexOf(pagerAdapter.getCurrentTab());
        TabLayout.Tab tab = tabLayout.getTabAt(selectedPosition);
        if (tab != null) {
            tab.select();
        }
    }

    private View createTabView(TabModel tabObj) {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated against tabLayout for its layout params but not attached. addTab attaches it
        // through setCustomView.
        CardBinding customCardView = DataBindingUtil.inflate(inflater, R.layout.item_bottom_tab_layout, tabLayout, false);
        // The view model reaches the activity only through a WeakReference.
        customCardView.setItem(new TabViewModel(new WeakReference<>(this), tabObj));
        return customCardView.getRoot();
    }

    private void refreshHomeTab() {
        // The cart count is refreshed only for a logged-in customer. Otherwise the event does
        // nothing.
        if (Customer.getInstance().isLogin(getBaseContext())) {
            CartBadgeModel.getInstance().refreshCartCount(new WeakReference<>(getBaseContext()));
        }
    }

    private void addTabs() {
        int index = 0;

        for (TabModel tabObj : tabModels) {
            View tabView = createTabView(tabObj);
            // The tag is the same index as the tab's position in tabModels.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView).setTag(index++));
        }

        final TabLayout.OnTabSelectedListener tabSelectListener;
        tabLayout.addOnTabSelectedListener(tabSelectListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is recorded before the login check, so it is stored even when the
                // tab redirects to onboarding.
                Customer.getInstance().setTab(tab.getPosition());

                // reset back press
                backPressHandler.resetExitPending();

                TabModel tabObj = tabModels.get(tab.getPosition());
                // A logged-out user on a login-required tab goes to onboarding, and the tab
                // controller is not told of the selection.
                if (tabObj.getIsLoginRequired() && !Customer.getInstance().isLogin(getApplicationContext())) {
                    goToOnBoard();
                } else {
                    pagerAdapter.onTabSelected(tab);
                    tabLayout.setBackground(getResources().getDrawable(R.drawable.bg_white_rounded_top_corners));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TabModel tabObj = tabModels.get(tab.getPosition());
                // Reselecting the redemption tab returns its stack to the root. Reselecting any
                // other tab does nothing.
                if (tabObj.getModelType() == TabModel.TabModelType.REDEMPTION) {
                    Log.d("TG", "EventBus: REDEMPTION onTabReselected");
                    pagerAdapter.switchToTabRoot(tabObj.getTabConstant());
                }
            }
        });

        // TabLayout selects the first added tab before this listener exists, so that selection is
        // never delivered. Posting replays it for whatever tab is selected once the queued work
        // runs.
        tabLayout.post(() -> notifySelectedTab(tabSelectListener));

    }

    /**
     * Order matters: the content view supplies tabLayout, addTabs needs it, and setupRouting
     * selects the tabs that addTabs created.
     */
    private void initView(Bundle savedInstanceState) {

        // A launch from a notification carrying message_id marks that message read, but only for a
        // logged-in customer.
        if (this.getIntent().getStringExtra("message_id") != null && Customer.getInstance().isLogin(getApplicationContext())) {
            NavigationHelper.markMessageRead(this, this.getIntent().getStringExtra("message_id"));
        }

        TabLayoutBaseBinding fragmentBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_tablayout);
        tabLayout = fragmentBinding.tabLayout;

        addTabs();

        setupRouting(savedInstanceState);

        pagerAdapter.ensureTabSelected();
    }

    /**
     * Two-step exit: the first back press at a tab root arms exit and shows a toast, and a second
     * press while armed finishes the activity. With the 2000 ms delay set in onCreate, a second
     * press at 1.5 s exits, while a press at 2.5 s only arms again. Changing tabs also disarms.
     */
    private static final class BackPressHandler {

        private boolean exitPending;
        private long delayMillis;

        public BackPressHandler(
                int delayMillis) {
            this.delayMillis = delayMillis;
        }


        private void resetFromDelay() {
            resetExitPending();
        }

        public void handleBackPress(Activity activity) {
            if (exitPending) {
                activity.finish();
            } else {
                exitPending = true;
                Toast.makeText(activity, activity.getString(R.string.press_back_again),
                        Toast.LENGTH_SHORT).show();
                // A delay of zero or less never disarms on its own, so only a tab change clears
                // it.
                if (delayMillis > 0) {
                    // The Handler uses the looper of the calling thread, which is the main thread
                    // for back presses.
                    new Handler().postDelayed(this::resetFromDelay, delayMillis);
                }
            }
        }

        public void resetExitPending() {
            exitPending = false;
        }
    }


    /**
     * The fresh instance has no RoutingPath extra, so it opens on the redemption tab. CLEAR_TASK
     * drops every activity already in the task.
     */
    public static void restart(Activity context) {
        Intent intent = new Intent(context, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.finish();
        context.startActivity(intent);
        context.overridePendingTransition(0, R.anim.fade_out);
    }

    public static void launch(Activity activity, TabConfig.TabType routingPath, int flags) {
        Bundle bundle = new Bundle();
        // The enum is stored by name, which setupRouting turns back with valueOf.
        bundle.putString("RoutingPath", String.valueOf(routingPath));
        Intent intent = new Intent(activity, TabActivity.class);
        intent.putExtras(bundle);
        // The given flags replace any flags on the intent, so callers choose the task behaviour.
        intent.setFlags(flags);
        activity.startActivity(intent);
    }

    private void updateTabVisibility() {
        // The tab bar is visible only when the current tab shows its root fragment.
        if (pagerAdapter.isAtRoot()) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This order fixes the positions used by the numbers in setupRouting and by createFragment.
     */
    private List<TabModel> buildTabModels() {
        List<TabModel> tabModels = new ArrayList<>();
        tabModels.add(new TabModel(new WeakReference<>(getBaseContext()), TabModel.TabModelType.REWARDS));
        tabModels.add(new TabModel(new WeakReference<>(getBaseContext()), TabModel.TabModelType.CATEGORY));
        tabModels.add(new TabModel(new WeakReference<>(getBaseContext()), TabModel.TabModelType.REDEMPTION));
        tabModels.add(new TabModel(new WeakReference<>(getBaseContext()), TabModel.TabModelType.CART));
        tabModels.add(new TabModel(new WeakReference<>(getBaseContext()), TabModel.TabModelType.PROFILE));
        return tabModels;
    }

    public void selectTab(int pos) {
        // Skipping the current position keeps tab.select() from firing onTabReselected, which
        // would reset the redemption stack to its root.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != pos) {
            TabLayout.Tab tab = tabLayout.getTabAt(pos);
            if (tab != null) {
                tab.select();
            }
        }
    }

    protected void goToOnBoard() {
        Intent i = new Intent(getApplicationContext(), OnBoardActivity.class);
        startActivity(i, ActivityOptions.makeSceneTransitionAnimation(TabActivity.this).toBundle());
    }

    @Override
    public BaseFragment createFragment(int pos) {
        // A logged-out user on a login-required tab gets LandingFragment in place of the tab's own
        // fragment.
        if (tabModels.get(pos).getIsLoginRequired() && !Customer.getInstance().isLogin(getApplicationContext())) {
            return LandingFragment.newInstance();
        } else {

            Bundle args = new Bundle();
            BaseFragment baseFragment = tabModels.get(pos).getFragment();
            // The tab fragment always receives an empty arguments bundle.
            baseFragment.setArguments(args);

            return baseFragment;
        }
    }

    @Override
    public void navigateTo(BaseFragment nextFragment, @Nullable TransitionConfig transitionConfig) {

        if (transitionConfig == null) {
            // A null config falls back to TransitionConfig.DEFAULT for pushes. Pops fall back to
            // new TransitionConfig(0), and the back key pops with new TransitionConfig(1).
            transitionConfig = TransitionConfig.DEFAULT;
        }
        pagerAdapter.pushFragment(nextFragment, transitionConfig);
    }

    @Override
    public void popWithResult(@Nullable TransitionConfig transitionConfig) {
        if (transitionConfig == null) {
            transitionConfig = new TransitionConfig(0);
        }

        pagerAdapter.popFragment(transitionConfig);
    }

    @Override
    public void onBackPressed() {
        // At a tab root, back goes to the double-press exit. Deeper in a stack it pops one
        // fragment.
        if (pagerAdapter.isAtRoot()) {
            backPressHandler.handleBackPress(this);
        } else {
            pagerAdapter.popFragment(new TransitionConfig(1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TG", "EventBus: TabActivity onCreate");

        // Firebase is initialized before initView and before onStart registers the push token.
        FirebaseApp.initializeApp(this);

        tabModels = buildTabModels();
        backPressHandler = new BackPressHandler(2000);

        initView(savedInstanceState);

        // Only on first creation, so a recreated activity does not open the browser a second time.
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("openBrowserUri")) {
                Uri openBrowserUri = (Uri) getIntent().getExtras().get("openBrowserUri");
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, openBrowserUri);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.d("TG", "Redemption loadUrlInBrowser: ActivityNotFoundException");
                    e.printStackTrace();
                }
            }
        }

        // On Android 13 and later, POST_NOTIFICATIONS is requested at most once. The flag is
        // stored before the request, so a dismissed dialog is never shown again. Request code 6
        // identifies the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean asked = getApplicationContext().getSharedPreferences("PushNotification", 0)
                    .getBoolean("NotificationPermissionRequired", false);
            if (!asked && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("PushNotification", 0);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("NotificationPermissionRequired", true);
                editor.apply();
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 6);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Glide.get(this).clearMemory();

        // The controller is destroyed after super.onDestroy, once the activity is already torn
        // down.
        pagerAdapter.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Consuming the key-down pops one back-stack entry and blocks default handling.
                // onKeyUp then handles the same press.
                NavigationHelper.popBackStack(getSupportFragmentManager(), 1);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BaseFragment rootFrag = pagerAdapter.getRootFragment();
                // A root fragment handles back itself through goBack. Without one, the activity's
                // own back logic runs.
                if (rootFrag != null) {
                    rootFrag.goBack();
                } else {
                    onBackPressed();
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull JwtEvent event) {
        Log.d("TG", "EventBus: onMessageEvent: " + event.value);
        if (getApplicationContext() != null) {
            Context context = getApplicationContext();
            // Already logged-out users ignore the event, so repeated JWT events log out only once.
            if (Customer.getInstance().isLogin(context)) {
                Customer.logout(context);
                SessionManager.clearSession(context);
                Household.getInstance().clear();
                PushNotifier.deregisterPushToken(context);
                // A new TabActivity replaces this one, and onboarding is opened on top of it.
                Intent intent = new Intent(this, TabActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, R.anim.fade_out);
                goToOnBoard();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TG", "EventBus: TabActivity onResume");
        updateTabVisibility();
        selectTab(pagerAdapter.getCurrentTab());

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The controller's state is written into outState before super saves the rest.
        pagerAdapter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PushNotifier.registerPushToken(getApplicationContext());
        updateTabVisibility();
        Log.d("TG", "EventBus: TabActivity register");
        // Register in onStart and unregister in onStop keeps one registration per visible period.
        // Events posted while stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        Log.d("TG", "EventBus: TabActivity unregister");
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull TabVisibleEvent event) {
        Log.d("TG", "EventBus: onMessageEvent.TabVisibleEvent " + event.visible);
        // This overrides the root-based visibility until the next onStart or onResume calls
        // updateTabVisibility.
        if (event.visible) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull TabEvent event) {
        Log.d("TG", "EventBus: onMessageEvent.HomeTabRefreshEvent " + event.value);
        refreshHomeTab();
    }
}
