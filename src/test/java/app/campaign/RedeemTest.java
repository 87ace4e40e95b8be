/*
 * Walks a member from a reward's detail screen through the Redeem activity's delivery form and
 * confirmation screen, then on to payment or straight to the finished screen. deliveryForm logs in
 * and returns the form's binding, confirm moves it to the confirmation fragment, and redeemKettle
 * chains both for a pick-up order and captures the payment intent in a PaymentStep. Paid and
 * unpaid endings differ only in whether the stub server marks the payment URL paid before close
 * hands the payment page's result back, and the tests compare the server's point balance.
 */
package app.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.redeem.PaymentActivity;
import com.lanritro.loyalty.redeem.RedeemActivity;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.databinding.EditFormBinding3;
import app.databinding.RedeemDetailBinding;
import app.databinding.SelectableRowBinding;
import app.redeem.ui.RedeemFragment;
import delivery.DeliveryFragment;
import offers.OfferListFragment;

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

public class RedeemTest extends AppTestCase {

    /** As Amy, from a category of the Rewards tab (counted from the end) and the reward's Redeem button to its delivery form. */
    private static EditFormBinding3 deliveryForm(int fromEnd, String reward) throws Exception {
        logIn("amy@example.com");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getTabAt(0).view.performClick();
        waitFor("offer list", () -> find(tabs, OfferListFragment.class) != null);
        OfferListFragment offers = find(tabs, OfferListFragment.class);
        TabLayout categories = first(offers.requireView(), TabLayout.class);
        // With more than four tabs, fromEnd 2 or 3 gives an index of at least 2.
        waitFor("category tabs", () -> categories.getTabCount() > 4);
        // Counts from the end: with six tabs, fromEnd 2 gives tab 4 and fromEnd 3 gives tab 3.
        int tab = categories.getTabCount() - fromEnd;
        categories.getTabAt(tab).view.performClick();
        ViewPager pager = first(offers.requireView(), ViewPager.class);
        tapRow(first(pager.findViewWithTag(String.valueOf(tab)), RecyclerView.class), reward);
        waitFor("detail", () -> find(tabs, CampaignDetailActivity.class) != null
                && find(tabs, CampaignDetailActivity.class).getView() != null);
        // The detail's earn button starts RedeemActivity for a result; only the intent is taken
        // here, and the activity is built from it separately.
        find(tabs, CampaignDetailActivity.class).binding.earnLayout.earnButton.performClick();

        Intent redeemIntent = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(RedeemActivity.class.getName(), redeemIntent.getComponent().getClassName());
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, redeemIntent).setup().get();
        waitFor("delivery form", () -> find(redeem, DeliveryFragment.class) != null
                && find(redeem, DeliveryFragment.class).getView() != null);
        // Reads the binding that data binding attached to the fragment's root view.
        return DataBindingUtil.getBinding(find(redeem, DeliveryFragment.class).requireView());
    }

    /** The delivery form's Next, to the confirmation screen. */
    private static RedeemFragment confirm(EditFormBinding3 form) {
        // The binding's root belongs to the Redeem activity, which hosts both the form and the
        // confirmation.
        RedeemActivity redeem = (RedeemActivity) form.getRoot().getContext();
        // This click is what moves the form on to the confirmation fragment.
        form.closeIcon.performClick();
        waitFor("confirmation", () -> find(redeem, RedeemFragment.class) != null
                && find(redeem, RedeemFragment.class).getView() != null);
        return find(redeem, RedeemFragment.class);
    }

    /** From the kettle's detail screen: pick up at the Central Shop, redeem, and open the payment page. */
    private PaymentStep redeemKettle() throws Exception {
        EditFormBinding3 form = deliveryForm(2, "Electric kettle");
        form.agreeCheckBox.performClick();
        // A store row reads its brand above the store's name and address, each on its own line.
        SelectableRowBinding row = DataBindingUtil.getBinding(findRow(form.stateModel.recyclerView, "Central Shop"));
        assertEquals("Central Shop", row.labelText.getText().toString());
        // View tops and bottoms fix the order: subtitle, then label, then title, from top to
        // bottom.
        assertTrue(row.labelText.getTop() >= row.subtitleText.getBottom() && row.titleText.getTop() >= row.labelText.getBottom());
        tapRow(form.stateModel.recyclerView, "Central Shop");
        RedeemFragment confirm = confirm(form);
        RedeemActivity redeem = (RedeemActivity) confirm.requireActivity();
        assertTrue(texts(confirm.requireView()).contains("Central Shop\nAddress: 8 Queen's Road Central"));
        // Pick-up shows the store's address and must leave out the member's delivery address.
        assertFalse("a pick-up shows no delivery address", texts(confirm.requireView()).contains("Harbour Road"));
        confirm.requireView().findViewById(R.id.actionButton).performClick();

        ShadowActivity shadow = shadowOf(redeem);
        // A one-element array so the polling lambda can store the intent it finds.
        Intent[] pay = new Intent[1];
        waitFor("payment page", () -> {
            // Each poll takes the next request off the queue, so requests for other screens are
            // discarded until the payment page's request shows up.
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                pay[0] = next.intent;
            }
            return pay[0] != null;
        });
        return new PaymentStep(redeem, pay[0]);
    }

    /**
     * Holds the Redeem activity and the payment intent it started, so a test can mark the payment
     * and then close the page.
     */
    private static final class PaymentStep {
        final RedeemActivity redeem;
        final Intent pay;

        PaymentStep(RedeemActivity redeem, Intent pay) {
            this.redeem = redeem;
            this.pay = pay;
        }

        /** Closes the payment page and hands its answer back to the redeem screen. */
        void close() {
            PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
            page.onBackPressed();
            // The back press finishes the page after it has set its result; the wait lets that
            // happen before the result is read.
            waitFor("payment answer", page::isFinishing);
            // Delivers the payment page's result code and data to the Redeem activity as the
            // answer to its request.
            shadowOf(redeem).receiveResult(pay, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        }
    }

    @Test
    public void paidRedemptionIssuesThePickUpCoupon() throws Exception {
        PaymentStep step = redeemKettle();
        // The payment URL comes from the intent's extras; marking it paid on the stub server is
        // what makes the closing answer a success.
        TestServer.markPaid(step.pay.getStringExtra("URL"));
        step.close();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // 1200 before, 400 after: the paid kettle takes 800 points.
        assertEquals(400, TestServer.points("cust-1001"));
    }

    @Test
    public void pointsOnlyDeliveryEndsOnTheFinishedScreen() throws Exception {
        EditFormBinding3 form = deliveryForm(3, "Free coffee");
        // Ticks the newsletter box before moving on; no store is tapped in this path.
        form.newsletterCheckBox.performClick();
        RedeemFragment confirm = confirm(form);
        // The recipient and address show once, under their label.
        String shown = texts(confirm.requireView());
        // The name and the address line must each occur exactly once in the screen's text.
        assertTrue(shown, shown.contains("Delivery address\nAmy Chan - +85291234567\nFlat A")
                && shown.indexOf("Flat A") == shown.lastIndexOf("Flat A")
                && shown.indexOf("Amy Chan") == shown.lastIndexOf("Amy Chan"));

        confirm.requireView().findViewById(R.id.actionButton).performClick();
        RedeemDetailBinding screen = DataBindingUtil.getBinding(confirm.requireView());
        // No cash part, so no payment page: the tick plays, and 4 s later the screen is finished.
        waitFor("tick", () -> screen.redeemBalance.tickButton.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Waits for the balance label to read 1,100 after the points are taken.
        waitFor("balance updated", () -> screen.redeemAction.labelFive.getText().toString().equals("1,100"));
        String finished = texts(confirm.requireView());
        assertTrue(finished, finished.contains("Redeemed!") && finished.contains("E-coupons")
                && !screen.redeemBalance.loadingButton.isShown());
    }

    @Test
    public void unpaidRedemptionIssuesNothing() throws Exception {
        PaymentStep step = redeemKettle();
        step.close();
        // A real pause plus a looper idle lets any reply to the unpaid answer arrive and be
        // handled before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // No dialog and no change: the balance stays at 1200.
        assertEquals(1200, TestServer.points("cust-1001"));
    }
}
