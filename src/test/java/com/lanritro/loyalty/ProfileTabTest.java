/*
 * Robolectric tests of the profile tab, for guests and signed-in members. Each test starts with
 * ShellSession.reset, signs in with ShellSession.logIn if it needs a member, and only then opens
 * the tab through openProfileTab. It then finds the fragment on top with shown and taps rows by
 * their text with ShellSession.click. A test passes or fails on which fragment ends up on top, on
 * what the screen shows, or on the intent that TabActivity records as its next started activity.
 */
package com.lanritro.loyalty;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanritro.loyalty.base.tablayout.TabActivity;

import household.HouseholdFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lanritro.loyalty.base.activity.WebViewActivity;
import com.lanritro.loyalty.inbox.InboxActivity;
import com.lanritro.loyalty.membercard.MemberCardActivity;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.about.AboutFragment;
import app.databinding.MemberListBinding;
import app.loyalty.home.LoyaltyTabFragment;
import app.activitylog.ActivityLogFragment;
import app.popup.PopupDialog;
import app.profile.ProfileFragment;
import app.stickyheader.StickyHeaderDecoration;
import app.util.RegistrationFields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 profile tab, J11 member top bar, J10 member card, J24 activity log, J25 about. */
@Config(qualifiers = "w400dp-h3000dp")
public class ProfileTabTest extends AppTestCase {

    /**
     * Runs before every test, so a member signed in by an earlier test cannot turn a guest test
     * into a member test.
     */
    @Before
    public void forgetMember() {
        ShellSession.reset();
    }

    /**
     * Builds TabActivity with the RoutingPath extra set to TAB_PROFILE and runs it through setup
     * to the resumed state. It then waits until a ProfileFragment is the top fragment and lets the
     * tap guard run out. Callers must sign in before calling it, because the tab is built here.
     */
    public static TabActivity openProfileTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
        intent.putExtra("RoutingPath", "TAB_PROFILE");
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        waitFor("profile tab", () -> shown(activity) instanceof ProfileFragment);
        // Taps in the first second after the list is built are dropped (ProfileFragment.lastClickTime).
        try {
            // This is a real wall-clock sleep. Idling the looper does not make this wait.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Turning the interruption into an AssertionError fails the test and spares every
            // caller a throws clause.
            throw new AssertionError(e);
        }
        // Drops any activities recorded during setup, so a test's getNextStartedActivity returns
        // only what its own taps started.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** The fragment on top of the shown tab. */
    public static Fragment shown(TabActivity activity) {
        // Walks every fragment in list order and keeps the last one that is added, not hidden, not
        // detached and has a view. The result is null if none qualifies. Example: if
        // ProfileFragment is hidden and AboutFragment is showing, About is returned.
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && !f.isDetached() && f.getView() != null) {
                top = f;
            }
        }
        return top;
    }

    @Test
    public void guestSeesTheThreeOpenRows() {
        TabActivity activity = openProfileTab();
        // ShellSession.texts gives the non-empty texts of visible TextViews, so rows that are
        // hidden or GONE do not count.
        List<String> texts = ShellSession.texts(shown(activity).getView());
        assertTrue(texts.containsAll(Arrays.asList("About", "Recommended for you", "Settings")));
        // Activity log is a member-only row, so a guest list must not contain it.
        assertTrue(!texts.contains("Activity log"));
        // The guest top bar has no name, card or bell; its one button, with its word, leads to onboarding.
        View bar = shown(activity).getView();
        // The check is for exactly INVISIBLE, so a bell that is GONE would fail as well.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.actionView).getVisibility());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.logoView).getVisibility());
        assertTrue(ShellSession.texts(bar.findViewById(R.id.headbar)).contains("Log in"));
        // The search is limited to the headbar, so a "Log in" text anywhere else in the list
        // cannot take the tap.
        ShellSession.click(bar.findViewById(R.id.headbar), "Log in");
        // getNextStartedActivity removes the intent it returns. This works because openProfileTab
        // cleared the earlier ones.
        assertEquals(OnBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Nothing is recommended to a guest, and the empty list says so.
        ShellSession.click(bar, "Recommended for you");
        // Polled rather than asserted at once, since the empty message may show up after the click
        // returns.
        waitFor("empty list", () -> ShellSession.texts(shown(activity).getView()).contains("Nothing to show yet."));
    }

    @Test
    public void memberSeesTheirRowsAndName() throws Exception {
        // Signs in before the tab is built, so the list is built with member rows.
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        List<String> texts = ShellSession.texts(shown(activity).getView());
        assertTrue(texts.contains("Amy"));
        assertTrue(texts.containsAll(Arrays.asList("My account", "My household", "Member status", "Activity log",
                "Order records", "Wishlist", "Compare products", "About", "Recommended for you", "Settings")));
    }

    @Test
    public void activityLogRowListsTheMembersActivitiesNewestFirst() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        ShellSession.click(shown(activity).getView(), "Activity log");
        // Waits for the row text as well as the fragment type, because the fragment can be on top
        // before its rows are bound.
        waitFor("activity log", () -> shown(activity) instanceof ActivityLogFragment
                && ShellSession.texts(shown(activity).getView()).contains("Points earned"));
        List<String> texts = ShellSession.texts(shown(activity).getView());
        // Compares positions in layout order: the later activity must be laid out above the
        // earlier one.
        assertTrue(texts.indexOf("Reward redeemed") < texts.indexOf("Points earned"));
        // The amount shows its sign in the earned or spent colour.
        View log = shown(activity).getView();
        // ShellSession.textView needs an exact match, so the sign and the thousands separator are
        // part of what is checked. The expected colours are resolved through the log's own
        // context.
        assertEquals(log.getContext().getColor(R.color.points_earned), ShellSession.textView(log, "+1,500").getCurrentTextColor());
        assertEquals(log.getContext().getColor(R.color.points_spent), ShellSession.textView(log, "-300").getCurrentTextColor());
        assertTrue(texts.contains("Sign-up bonus"));

        // Each day gets its own sticky header, drawn over the list by the decoration.
        RecyclerView list = RewardsTestSupport.first(shown(activity).getView(), RecyclerView.class);
        // Assumes the first decoration is the sticky header one. Any other decoration at index 0
        // makes this cast throw ClassCastException.
        StickyHeaderDecoration headers = (StickyHeaderDecoration) list.getItemDecorationAt(0);
        // getHeaderView for positions 0 and 1 gives two different single-text headers. That shows
        // the first two rows fall on different days.
        assertEquals(Arrays.asList("01/11/2026"), ShellSession.texts(headers.getHeaderView(list, 0)));
        assertEquals(Arrays.asList("01/10/2026"), ShellSession.texts(headers.getHeaderView(list, 1)));

        // The header's Back closes the log.
        ShellSession.click(shown(activity).getView(), "Back");
        // Closing the log must bring the profile fragment back on top.
        waitFor("profile", () -> shown(activity) instanceof ProfileFragment);
    }

    @Test
    public void aboutRowsVersionAndContactDialog() {
        // Runs as a guest, so About must be reachable without signing in.
        TabActivity activity = openProfileTab();
        ShellSession.click(shown(activity).getView(), "About");
        waitFor("about", () -> shown(activity) instanceof AboutFragment);
        List<String> texts = ShellSession.texts(shown(activity).getView());
        assertTrue(texts.containsAll(Arrays.asList("About us", "FAQ", "Feedback")));
        // The version is matched as a substring because it sits inside a longer label.
        assertTrue(texts.stream().anyMatch(t -> t.contains("1.1.28.0")));
        ShellSession.click(shown(activity).getView(), "Feedback");
        // The latest dialog is the one the Feedback tap opened. The cast fails if it is not an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ShellSession.texts(dialog.getWindow().getDecorView()).contains("Customer support"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the button, so the dial intent is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678", dial.getDataString());
    }

    @Test
    public void secondTapWithinASecondIsDropped() {
        TabActivity activity = openProfileTab();
        // Both taps go through the same view while the About tap is still being handled, so the
        // second one lands within the guard window.
        View list = shown(activity).getView();
        ShellSession.click(list, "About");
        ShellSession.click(list, "Settings");
        waitFor("about", () -> shown(activity) instanceof AboutFragment);
        // Runs any work still queued. If the Settings tap had been taken, it would replace About
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof AboutFragment);
    }

    @Test
    public void webRowOpensTheShopPage() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        ShellSession.click(shown(activity).getView(), "Order records");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The URL is the base in the loyalty.server system property followed by the order-history
        // path. The TITLE extra repeats the row's text.
        assertEquals(System.getProperty("loyalty.server") + "/sales/order/history/", next.getStringExtra("URL"));
        assertEquals("Order records", next.getStringExtra("TITLE"));
    }

    @Test
    public void topBarCardOpensTheBlurredMemberCard() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        // The card's word takes the card's tap.
        ShellSession.click(shown(activity).getView().findViewById(R.id.headbar), "Open card");
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes
        // what it returns, so a second call would give null.
        Intent[] next = new Intent[1];
        waitFor("member card", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MemberCardActivity.class.getName(), next[0].getComponent().getClassName());
        // The CARD page value distinguishes this entry from the coupon button, which opens the
        // same activity with COUPON.
        assertEquals(RegistrationFields.RedeemType.CARD, next[0].getSerializableExtra("memberCardPage"));

        // The card screen shows the loyalty tabs over the blurred picture of the tab screen.
        MemberCardActivity card = Robolectric.buildActivity(MemberCardActivity.class, next[0]).setup().get();
        waitFor("card pager", () -> card.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoyaltyTabFragment && f.isResumed()));
    }

    @Test
    public void levelCardsStillMoveOnePageAtATimeAfterComingBackFromTheCard() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        // Reaches the header's views through the data binding attached to the fragment's root
        // view.
        MemberListBinding profile = DataBindingUtil.getBinding(shown(activity).getView());
        profile.header.actionButton.performClick();
        Intent[] next = new Intent[1];
        waitFor("member card", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Hands RESULT_OK back to TabActivity as if the card screen had closed. This is the return
        // path under test.
        shadowOf(activity).receiveResult(next[0], Activity.RESULT_OK, null);
        waitFor("level cards", () -> profile.header.banner.getAdapter().getCount() > 2);
        int before = profile.header.banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Advancing the looper clock 1500 ms must move the banner exactly one page, wrapping by
        // modulo. Example: with 4 pages and the banner on page 3, it must be on page 0 afterwards.
        assertEquals((before + 1) % profile.header.banner.getAdapter().getCount(), profile.header.banner.getCurrentItem());
    }

    @Test
    public void couponButtonOpensTheCardOnTheCouponPage() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        MemberListBinding profile = DataBindingUtil.getBinding(shown(activity).getView());
        // The header's action button is the coupon button. The top-bar card tap, which uses CARD,
        // is tested separately.
        profile.header.actionButton.performClick();
        Intent[] next = new Intent[1];
        waitFor("member card", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MemberCardActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(RegistrationFields.RedeemType.COUPON, next[0].getSerializableExtra("memberCardPage"));
    }

    @Test
    public void bellFollowsTheUnreadCountAndOpensTheInbox() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        ImageView bell = shown(activity).getView().findViewById(R.id.logoView);
        // The bell's drawable switches to circle_bell once the unread count has arrived, so the
        // wait is for the resource the drawable was created from.
        waitFor("badge bell", () -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.circle_bell);
        bell.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void householdRowOpensTheHouseholdPageForAMemberOfOne() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        ShellSession.click(shown(activity).getView(), "My household");
        // For this member, the household row opens the household page inside the tab.
        waitFor("household page", () -> shown(activity) instanceof HouseholdFragment);
    }

    @Test
    public void householdRowOffersToCreateOneToAnIndividual() throws Exception {
        // Signs in a different member. For that member the row shows the create popup instead of a
        // page.
        ShellSession.logIn("carl@example.com");
        TabActivity activity = openProfileTab();
        ShellSession.click(shown(activity).getView(), "My household");
        waitFor("create popup", () -> ShadowDialog.getLatestDialog() instanceof PopupDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The popup must appear over the profile without replacing it.
        assertTrue(shown(activity) instanceof ProfileFragment);
    }
}
