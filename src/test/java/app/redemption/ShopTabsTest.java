/*
 * Checks the redemption tab's shop: its category tabs, its home page in a WebView, a category
 * chosen from the icon tabs, and that a logged-in member reaches the cart instead of the sign-up
 * flow. The shop tests open a guest tab screen. They wait first for the fragment's view, then for
 * the server's categories, before touching the tabs or the WebView. The cart test logs in first,
 * so tapping Cart tab index 3 must not start OnBoardActivity.
 */
package app.redemption;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import ui.cart.CartFragment;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.ShellSession.logIn;
import static com.lanritro.loyalty.RewardsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTabsTest extends AppTestCase {

    @Test
    public void redemptionTabShowsShopCategoriesAndItsHomePage() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        waitFor("e-shop", () -> find(tabs, RedemptionFragment.class) != null && find(tabs, RedemptionFragment.class).getView() != null);
        RedemptionFragment shop = find(tabs, RedemptionFragment.class);
        waitFor("categories", () -> texts(shop.requireView()).contains("Kitchen") && texts(shop.requireView()).contains("Living"));
        // One row of category tabs: the compact row shows only once the page scrolls.
        assertEquals(texts(shop.requireView()).indexOf("Kitchen"), texts(shop.requireView()).lastIndexOf("Kitchen"));
        WebView page = first(shop.requireView(), WebView.class);
        waitFor("home page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The home URL only has to carry the ___store= query. The URL is also the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("___store="));
    }

    @Test
    public void iconTabLoadsItsCategoryInTheStore() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        waitFor("e-shop", () -> find(tabs, RedemptionFragment.class) != null && find(tabs, RedemptionFragment.class).getView() != null);
        RedemptionFragment shop = find(tabs, RedemptionFragment.class);
        TabLayout iconTabs = shop.requireView().findViewById(R.id.bottomTabs);
        // Two icon tabs are expected; index 1 is the one that leads to living.html.
        waitFor("categories", () -> iconTabs.getTabCount() == 2);
        iconTabs.getTabAt(1).select();
        WebView page = first(shop.requireView(), WebView.class);
        // The expected URL joins the loyalty.server system property with the category page and the
        // English store query. The assertion runs right after select with no wait, so the tab must
        // load the URL as soon as it is selected.
        assertEquals(System.getProperty("loyalty.server") + "/living.html?___store=shop_english", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void cartTabOpensForAMember() throws Exception {
        logIn("amy@example.com");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getTabAt(3).view.performClick();
        waitFor("cart", () -> find(tabs, CartFragment.class) != null && find(tabs, CartFragment.class).getView() != null);
        // Every intent started while the cart opened is drained, and none may target
        // OnBoardActivity. An intent without a component is compared as the string "null".
        for (Intent started = shadowOf(tabs).getNextStartedActivity(); started != null; started = shadowOf(tabs).getNextStartedActivity()) {
            assertNotEquals(OnBoardActivity.class.getName(), String.valueOf(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }
}
