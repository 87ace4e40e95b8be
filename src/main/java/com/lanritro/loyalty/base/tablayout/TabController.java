package com.lanritro.loyalty.base.tablayout;

import androidx.core.util.Pair;

import app.ui.BaseFragment;
import app.ui.ButtonFragment;

import app.tracking2.Tracker;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.customer.Customer;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

import app.event.CartRefreshEvent;
import app.event.TabVisibleEvent;
import app.event.WishlistRefreshEvent;

/**
 * Keeps one fragment stack per tab, keyed by the ids in TabConfig.tabIds. The top of a stack is
 * what that tab shows, and index 0 is its root.
 */
public final class TabController {

    private final int containerId;
    private final SparseArray<Stack<BaseFragment>> tabStacks;
    private FragmentManager fragmentManager;
    private FragmentFactory fragmentFactory;
    private int currentTab;
    private Context context;

    public TabController(FragmentFactory fragmentFactory, FragmentManager fragmentManager,
                         int containerId, Bundle savedInstanceState, Context context) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.fragmentFactory = fragmentFactory;
        this.tabStacks = new SparseArray<>();
        this.context = context;

        initStacks();

        if (savedInstanceState != null && savedInstanceState.containsKey("BUNDLE_CONTROLLER")) {
            // Reads back the Bundle that saveState stores under the same keys. Tab 2 is used when
            // the inner key is missing.
            currentTab = savedInstanceState.getBundle("BUNDLE_CONTROLLER").getInt("ARGS_CURRENT_TAB", 2);
        } else {
            currentTab = 2; // redemption tab
        }
    }

    /**
     * Generate tag for each fragment
     *
     * @param fragment which needs tag.
     * @return tag of the fragment.
     */
    private String getFragmentTag(BaseFragment fragment) {
        // The same string is later compared with root.getTag() in selectTab and switchToTabRoot,
        // so both places must derive the tag the same way.
        return fragment.toString();
    }

    /**
     * Post event for hide navigation.
     */
    private void postNavigationHidden() {
        EventBus.getDefault().post(new TabVisibleEvent(false));
    }

    /**
     * Initialize SparseArray with indexes of tabs.
     */
    private void initStacks() {
        // Stacks exist only for ids 0–4. For any other index, tabStacks.get returns null.
        for (int tabId : TabConfig.tabIds) {
            tabStacks.put(tabId, new Stack<BaseFragment>());
        }
    }

    /**
     * Queries the tab callback; nothing is done with it.
     */
    private void refreshTabs() {
        getCallback();
    }

    /**
     * Post event for show navigation.
     */
    private void postNavigationShown() {
        EventBus.getDefault().post(new TabVisibleEvent(true));
    }

    /**
     * Select tab.
     *
     * @param index of tab.
     */
    public void selectTab(int index) {
        // Any index outside 0–4 tracks nothing. Wishlist and cart are tracked only for a logged-in
        // customer.
        Tracker tracker = Tracker.getInstance(context);
        switch (index) {
            case 0:
                tracker.trackScreenView("rewards");
                break;
            case 1:
                if(Customer.getInstance().isLogin(context))
                    tracker.trackScreenView("wish-list");
                break;
            case 2:
                tracker.trackScreenView("redemption");
                break;
            case 3:
                if(Customer.getInstance().isLogin(context))
                    tracker.trackScreenView("cart");
                break;
            case 4:
                tracker.trackScreenView("account");
                break;
        }

        // These refresh events fire on every call for tabs 1 and 3, including calls from
        // resetAndSelectTab when the tab is already current.
        if (index == 1)
        {
            Log.d("TG", "EventBus: post WISHLIST");
            EventBus.getDefault().post(new WishlistRefreshEvent("changeToTab"));
        }

        if (index == 3)
        {
            Log.d("TG", "EventBus: post CART");
            EventBus.getDefault().post(new CartRefreshEvent("changeToTab"));
        }


        // The old tab's stack must be read before currentTab changes. An unknown index returns
        // here and leaves currentTab as it was.
        Stack<BaseFragment> tab = tabStacks.get(currentTab);
        Stack<BaseFragment> newTab = tabStacks.get(index);
        if (newTab == null) {
            return;
        }
        currentTab = index;
        // currentTab already holds the new index, so this reads the new tab. The value is replaced
        // by the old tab's top whenever the old stack is non-empty.
        BaseFragment fragment = getCurrentFragment();
        if (tab.size() != 0) {
            fragment = tab.peek();
        }
        BaseFragment root = null;
        BaseFragment replaced = null;
        boolean addRoot = false;
        // An empty stack gets a fresh root from the factory.
        if (newTab.size() == 0) {
            root = fragmentFactory.createFragment(index);
            newTab.push(root);
            addRoot = true;
        }

        root = newTab.peek();

        // On a stack that already existed, a ButtonFragment on top is replaced by a new factory
        // fragment each time the tab is selected. Entries below it stay.
        if (!addRoot & root instanceof ButtonFragment) {
            root = fragmentFactory.createFragment(index);
            replaced = newTab.pop();
            newTab.push(root);
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment != null) {
            ft.hide(fragment);
        }
        if (replaced != null && fragmentManager.findFragmentByTag(replaced.getTag()) != null) {
            ft.remove(replaced);
        }
        if (fragmentManager.findFragmentByTag(root.getTag()) == null) {
            ft.add(containerId, root, getFragmentTag(root));
        } else ft.show(root);
        ft.commitNow();
        refreshTabs();

        // Fragments that can go back hide the navigation bar; all others show it. Every transition
        // method ends this way.
        if (root.canGoBack()) {
            postNavigationHidden();
        } else {
            postNavigationShown();
        }
    }

    /**
     * Returns the tab callback.
     *
     * @return always null.
     */
    public TabController.TabCallback getCallback() {
        return null;
    }

    /**
     * Get current fragment.
     *
     * @return instance of the BaseFragment.
     */
    public BaseFragment getCurrentFragment() {
        // Requires currentTab to have a stack. An empty stack falls back to whatever the container
        // holds, which may be null.
        final Stack<BaseFragment> tab = tabStacks.get(currentTab);
        if (tab.size() == 0) {
            return (BaseFragment) fragmentManager.findFragmentById(containerId);
        }
        return tab.peek();
    }

    /**
     * Get current tab.
     *
     * @return current tab number.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Gets root fragment by current tab.
     *
     * @return root fragment.
     */
    public BaseFragment getRootFragment() {
        final Stack<BaseFragment> tab = tabStacks.get(currentTab);
        // Throws when the current stack is empty.
        return tab.get(0);
    }

    /**
     * Resets tab by index.
     *
     * @param index of tab.
     */
    public void resetTab(int index) {
        Stack<BaseFragment> tab = tabStacks.get(index);
        if (tab == null) return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        removeFromManager(ft, tab);
        tab.clear();
        // The old fragments are removed in the same transaction. currentTab is not changed.
        tab.push(fragmentFactory.createFragment(index));
        BaseFragment root = tab.peek();
        ft.add(containerId, root, getFragmentTag(root));
        if (index != currentTab) {
            ft.hide(root);
        }
        ft.commitNow();
        refreshTabs();

        if (root.canGoBack()) {
            postNavigationHidden();
        } else {
            postNavigationShown();
        }
    }

    /**
     * Check it's a root tab.
     *
     * @return true if current tab is root.
     */
    public boolean isAtRoot() {
        Stack<BaseFragment> tab = tabStacks.get(currentTab);
        if (tab == null) return false;
        // Both an empty stack and a single entry count as root.
        return tab.size() < 2;
    }

    /**
     * Selects the current tab when no fragment is shown.
     */
    public void ensureTabSelected() {
        if (getCurrentFragment() == null) {
            selectTab(currentTab);
        }
    }

    /**
     * Removes every fragment of the stack that the fragment manager still holds.
     */
    private void removeFromManager(FragmentTransaction ft, Stack<BaseFragment> stack) {
        for (BaseFragment f : stack) {
            if (fragmentManager.findFragmentByTag(f.getTag()) != null) {
                ft.remove(f);
            }
        }
    }

    /**
     * Releases the fragment manager and factory and clears all stacks.
     */
    public void destroy() {
        // After this, any call that starts a transaction or asks the factory throws
        // NullPointerException. The stacks remain, but empty.
        fragmentManager = null;
        fragmentFactory = null;
        for (int i = 0; i < tabStacks.size(); i++) {
            int key = tabStacks.keyAt(i);
            Stack<BaseFragment> stack = tabStacks.get(key);
            stack.clear();
        }
    }

    /**
     * Stores the current tab in the given bundle.
     */
    public void saveState(Bundle outState) {
        Bundle args = new Bundle();
        args.putInt("ARGS_CURRENT_TAB", currentTab);
        // Stored as a parcelable Bundle so the constructor's getBundle can read it.
        outState.putParcelable("BUNDLE_CONTROLLER", args);
    }

    /**
     * Opens the profile tab for a settings link, otherwise the redemption tab.
     */
    public void handleDeepLink(String redirectUrl) {
        try {
            if (TextUtils.isEmpty(redirectUrl)) {
                throw new IllegalArgumentException();
            }
            // "settings/profile" gives segments[0] "settings", which selects tab 4. "/settings"
            // gives an empty first segment, so tab 2. "/" splits to an empty array and throws,
            // which also leads to tab 2.
            String[] segments = redirectUrl.trim().split("/");
            if (segments.length < 1) {
                throw new IllegalArgumentException();
            }
            resetAndSelectTab(segments[0].equalsIgnoreCase("settings") ? 4 : 2);
        } catch (IllegalArgumentException ex) {
            resetAndSelectTab(2);
        }
    }

    /**
     * Pop fragment and remove from stack.
     *
     * @param config of the tab.
     */
    public void popFragment(TransitionConfig config) {
        final Stack<BaseFragment> tab = tabStacks.get(currentTab);

        // A tab never pops its last fragment. With one entry or none, nothing happens.
        if (tab.size() > 1) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            BaseFragment removed = tab.pop();
            BaseFragment newTab = tab.peek();

            boolean hasSharedTransition = removed instanceof SharedElementProvider
                    && newTab instanceof SharedElementProvider;
            // Shared elements come from the fragment being removed and go to the one revealed.
            // This is skipped while DeepLink reports a campaign detail deep link.
            if (hasSharedTransition && !DeepLink.getInstance().isCampaignDetailDeepLink()) {

                List<Pair<View, String>> elementPairs = ((SharedElementProvider) removed).getSharedElements();

                if (elementPairs != null) {
                    for (Pair<View, String> element : elementPairs) {
                        // Pairs with a null view or an empty name are skipped.
                        if (element.first != null && !TextUtils.isEmpty(element.second)) {
                            ft.addSharedElement(element.first, element.second);
                        }
                    }

                    // After the pop, getCurrentFragment returns newTab, so its context is used.
                    newTab.setSharedElementEnterTransition(
                            TransitionInflater.from(getCurrentFragment().getContext())
                                    .inflateTransition(android.R.transition.move)
                    );
                    newTab.setEnterTransition(new Fade(Fade.IN));
                }
            }

            // The config is applied only when the pair is not both SharedElementProviders. If
            // shared elements were skipped because of the deep link or a null list, no transition
            // is applied at all.
            if (!hasSharedTransition && config != null) {
                config.applyTransition(context, ft, removed, newTab);
            }

            if (removed != null) {
                ft.remove(removed);
            }
            ft.attach(newTab);

            ft.commit();
            refreshTabs();
            if (newTab.canGoBack()) {
                postNavigationHidden();
            } else {
                postNavigationShown();
            }
            // TransitionConfig holds the listener weakly, so it may already be gone.
            if (config != null && config.getController() != null) {
                config.getController().onControllerChanged(this);
            }
        }
    }

    /**
     * Push fragment to current tab.
     *
     * @param fragment to be added.
     * @param config   of the transition.
     */
    public void pushFragment(BaseFragment fragment, TransitionConfig config) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Null when both the stack and the container are empty.
        Fragment current = getCurrentFragment();

        boolean hasSharedTransition = current instanceof SharedElementProvider &&
                fragment instanceof SharedElementProvider;
        if (current instanceof SharedElementProvider &&
                fragment instanceof SharedElementProvider &&
                !DeepLink.getInstance().isCampaignDetailDeepLink()) {
            List<Pair<View, String>> elementPairs = ((SharedElementProvider) current).getSharedElements();
            if (elementPairs != null) {
                for (Pair<View, String> element : elementPairs) {
                    if (element.first != null && !TextUtils.isEmpty(element.second)) {
                        ft.addSharedElement(element.first, element.second);
                    }
                }
                fragment.setSharedElementEnterTransition(
                        TransitionInflater.from(current.getContext())
                                .inflateTransition(android.R.transition.move)
                );
                fragment.setEnterTransition(new Fade(Fade.IN));
            }
        }

        if (!hasSharedTransition && config != null) {
            config.applyTransition(context, ft, current, fragment);
        }
        if (current != null) {
            ft.detach(current);
        }
        ft.add(containerId, fragment, getFragmentTag(fragment));
        // Pushed together with the transaction so the new fragment becomes the current one.
        tabStacks.get(currentTab).push(fragment);
        ft.commit();
        refreshTabs();
        if (fragment.canGoBack()) {
            postNavigationHidden();
        } else {
            postNavigationShown();
        }
        if (config != null && config.getController() != null) {
            config.getController().onControllerChanged(this);
        }
    }

    /**
     * Switches to the tab and replaces its stack with a new root fragment.
     *
     * @param index of the tab.
     */
    public void switchToTabRoot(int index) {
        Stack<BaseFragment> tab = tabStacks.get(index);
        if (tab == null) {
            return;
        }
        BaseFragment shown = getCurrentFragment();
        currentTab = index;
        // currentTab is set first, so this reads the target tab. That tab's popped top is
        // detached, and the previously shown fragment is hidden.
        BaseFragment fragment = getCurrentFragment();
        if (tab.size() != 0) {
            fragment = tab.pop();
        }
        tab.clear();
        // A new root is always created, even if the stack already held one.
        BaseFragment root = fragmentFactory.createFragment(index);
        tab.push(root);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment != null) {
            ft.detach(fragment);
        }
        if (shown != null && shown != fragment) {
            ft.hide(shown);
        }
        if (fragmentManager.findFragmentByTag(root.getTag()) == null) {
            ft.add(containerId, root, getFragmentTag(root));
        }
        ft.commitNow();
        refreshTabs();

        if (root.canGoBack()) {
            postNavigationHidden();
        } else {
            postNavigationShown();
        }
    }

    /**
     * Remove all stacks of corresponding tab and select tab.
     *
     * @param index of the tab.
     */
    public void resetAndSelectTab(int index) {
        // Requires an index from 0–4, or get returns null. selectTab then builds a fresh root for
        // the emptied stack.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        removeFromManager(ft, tabStacks.get(index));
        ft.commitNow();
        tabStacks.get(index).clear();
        selectTab(index);
    }

    /**
     * Get selected tab and select current tab
     *
     * @param tab which needs to selected
     */
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab tags must be Integer. A null tag leaves the selection unchanged.
        Integer index = (Integer) tab.getTag();
        selectTabIfChanged(index);
    }

    /**
     * Select a Tab if the selected tab is changed.
     *
     * @param index of the tab.
     */
    public void selectTabIfChanged(Integer index) {
        // The Integer is unboxed here, so tabs compare by value.
        if (index != null && index != currentTab) {
            selectTab(index);
        }
    }

    /**
     * Tab callback; has no methods.
     */
    interface TabCallback {

    }

    /**
     * Supplies view and transition-name pairs. A null list means no shared elements.
     */
    public interface SharedElementProvider {
        List<Pair<View, String>> getSharedElements();
    }


    /**
     * Fragment Factory interface class with only one method which is used for getting fragment
     * with given index
     */
    public interface FragmentFactory {
        /**
         * Must not return null, because callers push and use the result directly.
         */
        BaseFragment createFragment(int index);
    }
}
