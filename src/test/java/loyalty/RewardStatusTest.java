/*
 * Checks a logged-in member's loyalty status views. The member card activity, started with the
 * card redeem type, shows her name. The profile tab's level cards show the points still needed for
 * the next level and the validity date, and the status screen's tabs show points expiry and
 * coupons. Each test waits on texts found under a fragment's view, since the data arrives
 * asynchronously.
 */
package loyalty;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.ProfileTabTest;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.membercard.MemberCardActivity;

import com.lanritro.loyalty.models.config.list.ProfileModel;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cache.ImageCache;
import app.card.CardFragment;
import app.profile.ProfileFragment;
import app.util.RegistrationFields;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.ShellSession.logIn;
import static com.lanritro.loyalty.RewardsTestSupport.texts;

public class RewardStatusTest extends AppTestCase {

    @Test
    public void memberCardShowsTheMember() throws Exception {
        logIn("amy@example.com");
        // A small 4 by 4 bitmap is put in the image cache before the card activity starts, so the
        // card has a bitmap ready.
        ImageCache.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MemberCardActivity.class)
                .putExtra("memberCardPage", RegistrationFields.RedeemType.CARD);
        MemberCardActivity activity = Robolectric.buildActivity(MemberCardActivity.class, start).setup().get();
        waitFor("card", () -> find(activity, CardFragment.class) != null
                && texts(find(activity, CardFragment.class).requireView()).contains("Amy"));
    }

    @Test
    public void levelCardsFollowTheEarnedPoints() throws Exception {
        logIn("amy@example.com");
        TabActivity tabs = ProfileTabTest.openProfileTab();
        // The same fragment instance is checked again after the tab switch, so the test relies on
        // the profile fragment being kept while another tab is shown.
        ProfileFragment profile = (ProfileFragment) ProfileTabTest.shown(tabs);
        // Amy has earned 1,500 points; Gold needs 5,000. Her Silver level holds until the end of next year.
        waitFor("level cards", () -> texts(profile.requireView()).contains("3,500 points to go")
                && texts(profile.requireView()).contains("Level valid until 31/12/" + (LocalDate.now().getYear() + 1)));
        // She earns on another tab, then comes back to Profile.
        TabLayout bar = tabs.findViewById(R.id.tabLayout2);
        bar.getTabAt(0).view.performClick();
        // The server adds 50 earned points while another tab is shown: 1,550 of the 5,000 needed
        // leaves 3,450 to go, which the profile must show once tab 4 is selected again.
        TestServer.earn("cust-1001", 50);
        bar.getTabAt(4).view.performClick();
        waitFor("level cards after earning", () -> texts(profile.requireView()).contains("3,450 points to go"));
    }

    @Test
    public void profileShowsLevelCardsAndItsStatusShowsPointsExpiryAndCoupons() throws Exception {
        logIn("amy@example.com");
        TabActivity tabs = ProfileTabTest.openProfileTab();
        ProfileFragment profile = (ProfileFragment) ProfileTabTest.shown(tabs);
        waitFor("level cards", () -> texts(profile.requireView()).contains("Level: Silver")
                && texts(profile.requireView()).contains("Gold"));
        // A STATUS profile model holding the tab activity in a weak reference is what opens the
        // loyalty status fragment here.
        profile.navigateToProfile(new ProfileModel(new WeakReference<>(tabs), ProfileModel.ProfileModelType.STATUS));
        waitFor("status", () -> find(tabs, LoyaltyFragment.class) != null && find(tabs, LoyaltyFragment.class).getView() != null);
        LoyaltyFragment status = find(tabs, LoyaltyFragment.class);
        TabLayout pages = first(status.requireView(), TabLayout.class);
        // Tab 1 of the status screen holds points expiry and tab 2 holds coupons.
        pages.getTabAt(1).view.performClick();
        // Either form of the 1000-point amount, with or without a comma, is accepted.
        waitFor("points expiry", () -> texts(status.requireView()).contains("1,000") || texts(status.requireView()).contains("1000"));
        pages.getTabAt(2).view.performClick();
        waitFor("coupons", () -> texts(status.requireView()).contains("Free coffee"));
    }
}
