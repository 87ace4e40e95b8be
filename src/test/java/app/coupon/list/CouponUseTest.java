/*
 * Opens the coupon wallet from the profile tab's E-coupons button and uses a coupon at the counter
 * by typing a six-digit staff code. openWallet builds the member-card activity from the intent the
 * profile tab starts, and atCounter goes from a list row through the coupon detail to the
 * staff-code fragment, all inside that one activity. Wallet tabs show one list each; an expired
 * coupon's code check answers with its expiry date, and a valid one is confirmed in a dialog,
 * marked used on the stub server and moved to the used list.
 */
package app.coupon.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.ProfileTabTest;
import com.lanritro.loyalty.ShellSession;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.membercard.MemberCardActivity;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.campaign.CouponDetailActivity;
import app.databinding.ActivityBinding;
import app.databinding.OtpBinding;
import app.databinding.TabbedListBinding;
import app.util.RegistrationFields;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.findRow;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.RewardsTestSupport.texts;
import static com.lanritro.loyalty.ShellSession.logIn;
import static com.lanritro.loyalty.RewardsTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponUseTest extends AppTestCase {

    /**
     * Puts one character in each of the six digit fields; the code must have at least six
     * characters or substring throws.
     */
    private static void type(OtpBinding otp, String code) {
        EditText[] fields = {otp.codeDigit1, otp.codeDigit2, otp.codeDigit3, otp.codeDigit4, otp.codeDigit5, otp.codeDigit6};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(code.substring(i, i + 1));
        }
    }

    /** Profile tab, its E-coupons button, and the member card it opens on the coupon page. */
    private static CouponListFragment openWallet() {
        TabActivity tabs = ProfileTabTest.openProfileTab();
        ShellSession.click(ProfileTabTest.shown(tabs).requireView(), "E-coupons");
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the started intent in the array once it is
        // non-null.
        waitFor("member card", () -> (next[0] = shadowOf(tabs).getNextStartedActivity()) != null);
        MemberCardActivity activity = Robolectric.buildActivity(MemberCardActivity.class, next[0]).setup().get();
        // Both helpers wait for the fragment's view, not just the fragment, since its views are
        // read right after.
        waitFor("coupon list", () -> find(activity, CouponListFragment.class) != null
                && find(activity, CouponListFragment.class).getView() != null);
        return find(activity, CouponListFragment.class);
    }

    @Test
    public void walletTabsShowOneListEachAndAnExpiredCouponSaysSo() throws Exception {
        logIn("amy@example.com");
        CouponListFragment coupons = openWallet();
        TabbedListBinding wallet = DataBindingUtil.getBinding(coupons.requireView());
        // Three tabs; on the default tab the coupon is in thirdList and firstList is hidden.
        assertEquals(3, wallet.tabs.getTabCount());
        findRow(wallet.thirdList, "Free coffee");
        assertEquals(View.GONE, wallet.firstList.getVisibility());

        // The third tab swaps them: thirdList goes away and the expired coupon is found in
        // firstList.
        wallet.tabs.getTabAt(2).view.performClick();
        assertEquals(View.GONE, wallet.thirdList.getVisibility());
        String expired = texts(findRow(wallet.firstList, "Free coffee"));
        // The expired row shows its date and no Valid label.
        assertTrue(expired, expired.contains("01/07/2026") && !expired.contains("Valid"));

        // At the counter, the staff code check of the expired coupon says when it expired.
        type(atCounter(coupons.requireActivity(), wallet.firstList), "123456");
        waitFor("expired dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        String message = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(message, message.contains("This coupon expired on 01/07/2026."));
    }

    /** Taps Free coffee in the list, then the detail's button to the counter's staff code screen. */
    private static OtpBinding atCounter(FragmentActivity activity, View list) {
        tapRow(list, "Free coffee");
        waitFor("coupon detail", () -> find(activity, CouponDetailActivity.class) != null
                && find(activity, CouponDetailActivity.class).getView() != null);
        // The detail's redeem button, clicked next, opens the staff-code fragment in the same
        // activity.
        CouponDetailActivity detail = find(activity, CouponDetailActivity.class);
        ((ActivityBinding) DataBindingUtil.getBinding(detail.requireView())).redeem.button.performClick();
        waitFor("staff code screen", () -> find(activity, CouponUseFragment.class) != null
                && find(activity, CouponUseFragment.class).getView() != null);
        return DataBindingUtil.getBinding(find(activity, CouponUseFragment.class).requireView());
    }

    @Test
    public void validCouponIsUsedAtTheCounterWithAStaffCode() throws Exception {
        logIn("amy@example.com");
        CouponListFragment wallet = openWallet();
        FragmentActivity activity = wallet.requireActivity();
        // Takes the wallet's first RecyclerView in view order as the list holding the coupon.
        OtpBinding otp = atCounter(activity, first(wallet.requireView(), RecyclerView.class));

        type(otp, "999999");
        // A wrong code is given time for its reply, then must not have raised a dialog.
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        type(otp, "123456");
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog asks for the staff code again in its own text field before its
        // positive button is pressed.
        first(confirm.getWindow().getDecorView(), EditText.class).setText("123456");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked on the stub server by the coupon's code, before the UI's success dialog.
        waitFor("coupon used", () -> TestServer.couponUsed("CF7X2KQ9"));
        // The success dialog is told apart from the confirm dialog by identity.
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Back in the wallet (the detail hands the update on half a second later), the coupon has
        // left the valid list for the used one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("wallet", () -> find(activity, CouponListFragment.class) != null
                && find(activity, CouponListFragment.class).getView() != null);
        TabbedListBinding lists = DataBindingUtil.getBinding(find(activity, CouponListFragment.class).requireView());
        // Second tab: the coupon now appears in secondList.
        lists.tabs.getTabAt(1).view.performClick();
        findRow(lists.secondList, "Free coffee");
        // The valid list's adapter has no rows left.
        waitFor("valid list emptied", () -> lists.thirdList.getAdapter().getItemCount() == 0);
    }

    /** Lets the network answer arrive and be handled. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of a looper idle and a 20 ms real sleep, about one second, so replies from
        // other threads can be posted and run.
        for (int i = 0; i < 50; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
