package offers;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static org.junit.Assert.assertEquals;

public class OfferListTest extends AppTestCase {

    @Test
    public void rewardsTabListsActiveCategories() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        TabLayout bottom = activity.findViewById(R.id.tabLayout2);
        bottom.getTabAt(0).view.performClick();
        waitFor("offer list", () -> find(activity, OfferListFragment.class) != null);
        OfferListFragment offers = find(activity, OfferListFragment.class);
        TabLayout tabs = first(offers.requireView(), TabLayout.class);
        waitFor("category tabs", () -> tabs.getTabCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append('|');
        }
        assertEquals("Featured|Latest|Dining|Home|Earn points|", titles.toString());
    }
}
