/*
 * Tests the rewards tab's offer list. openRewardsTab builds the tab activity, selects bottom tab 0
 * and waits for the offer list and its category tabs. firstCard reads the texts of the first card
 * on the pager page currently shown. One test checks the category titles in order and the first
 * card of one category. The other opens the sort menu from the logo, picks the expiry option, and
 * checks the icon and the new first card.
 */
package offers;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.CardViewBinding;
import app.databinding.MainBinding;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.RewardsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferListTest extends AppTestCase {

    private OfferListFragment openRewardsTab() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        TabLayout bottom = activity.findViewById(R.id.tabLayout2);
        bottom.getTabAt(0).view.performClick();
        waitFor("offer list", () -> find(activity, OfferListFragment.class) != null);
        OfferListFragment offers = find(activity, OfferListFragment.class);
        TabLayout tabs = first(offers.requireView(), TabLayout.class);
        waitFor("category tabs", () -> tabs.getTabCount() > 0);
        return offers;
    }

    /** The texts of the first card on the page shown, once the page has cards. */
    private static String firstCard(OfferListFragment offers) {
        ViewPager pager = first(offers.requireView(), ViewPager.class);
        // Pager pages are found by a tag equal to their position as a string, which picks the page
        // for the current item.
        View page = pager.findViewWithTag(String.valueOf(pager.getCurrentItem()));
        RecyclerView list = first(page, RecyclerView.class);
        // Waits until the first card exists and has bound text, since a holder can be laid out
        // before its data arrives.
        waitFor("cards", () -> list.getChildCount() > 0 && !texts(list.getChildAt(0)).isEmpty());
        return texts(list.getChildAt(0));
    }

    @Test
    public void rewardsTabListsActiveCategories() {
        OfferListFragment offers = openRewardsTab();
        TabLayout tabs = first(offers.requireView(), TabLayout.class);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title is followed by a bar, so five tabs give a string that ends in a bar, as
            // the expected value shows.
            titles.append(tabs.getTabAt(i).getText()).append('|');
        }
        assertEquals("Featured|Latest|Dining|Home|Earn points|", titles.toString());
        // Index 3 is the fourth title, Home, whose first card is expected to be the kettle.
        tabs.getTabAt(3).view.performClick();
        assertTrue(firstCard(offers), firstCard(offers).contains("Electric kettle"));
    }

    @Test
    public void sortByExpiryReloadsTheList() {
        OfferListFragment offers = openRewardsTab();
        first(offers.requireView(), TabLayout.class).getTabAt(1).view.performClick();
        assertTrue(firstCard(offers), firstCard(offers).contains("Free coffee"));

        MainBinding main = DataBindingUtil.getBinding(offers.requireView());
        main.logo.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The dialog's content frame holds the menu's root view as its first child, and the
        // binding is read from that view.
        CardViewBinding menu = DataBindingUtil.getBinding(content.getChildAt(0));
        // The menu's listeners may be set after the dialog shows, so the click waits until the
        // option has one.
        waitFor("menu bound", () -> menu.secondaryLayout.hasOnClickListeners());
        menu.secondaryLayout.performClick();
        waitFor("menu closed", () -> !dialog.isShowing());
        // The logo's drawable resource id shows that the sort icon changed to the expiry one.
        assertEquals(R.drawable.ic_sort_expiry_ftc, shadowOf(main.logo.getDrawable()).getCreatedFromResId());
        // Once sorted by expiry, the Latest tab's first card changes from the coffee to the
        // kettle.
        waitFor("sorted cards", () -> firstCard(offers).contains("Electric kettle"));
    }
}
