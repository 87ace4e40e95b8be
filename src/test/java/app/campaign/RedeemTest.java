package app.campaign;

import android.app.Activity;
import android.content.Intent;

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

import app.databinding.EditFormBinding3;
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

    /** From the kettle's detail screen: pick up at the Central Shop, redeem, and open the payment page. */
    private PaymentStep redeemKettle() throws Exception {
        logIn("amy@example.com");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getTabAt(0).view.performClick();
        waitFor("offer list", () -> find(tabs, OfferListFragment.class) != null);
        OfferListFragment offers = find(tabs, OfferListFragment.class);
        TabLayout categories = first(offers.requireView(), TabLayout.class);
        waitFor("category tabs", () -> categories.getTabCount() > 4);
        int home = categories.getTabCount() - 2;
        categories.getTabAt(home).view.performClick();
        ViewPager pager = first(offers.requireView(), ViewPager.class);
        tapRow(first(pager.findViewWithTag(String.valueOf(home)), RecyclerView.class), "Electric kettle");
        waitFor("detail", () -> find(tabs, CampaignDetailActivity.class) != null
                && find(tabs, CampaignDetailActivity.class).getView() != null);
        find(tabs, CampaignDetailActivity.class).binding.earnLayout.earnButton.performClick();

        Intent redeemIntent = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(RedeemActivity.class.getName(), redeemIntent.getComponent().getClassName());
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, redeemIntent).setup().get();
        waitFor("delivery form", () -> find(redeem, DeliveryFragment.class) != null
                && find(redeem, DeliveryFragment.class).getView() != null);
        DeliveryFragment delivery = find(redeem, DeliveryFragment.class);
        EditFormBinding3 form = DataBindingUtil.getBinding(delivery.requireView());
        form.agreeCheckBox.performClick();
        // A store row reads its brand above the store's name and address, each on its own line.
        SelectableRowBinding row = DataBindingUtil.getBinding(findRow(form.stateModel.recyclerView, "Central Shop"));
        assertEquals("Central Shop", row.labelText.getText().toString());
        assertTrue(row.labelText.getTop() >= row.subtitleText.getBottom() && row.titleText.getTop() >= row.labelText.getBottom());
        tapRow(form.stateModel.recyclerView, "Central Shop");
        form.closeIcon.performClick();
        waitFor("confirmation", () -> find(redeem, RedeemFragment.class) != null
                && find(redeem, RedeemFragment.class).getView() != null);
        RedeemFragment confirm = find(redeem, RedeemFragment.class);
        assertTrue(texts(confirm.requireView()).contains("Central Shop\nAddress: 8 Queen's Road Central"));
        assertFalse("a pick-up shows no delivery address", texts(confirm.requireView()).contains("Harbour Road"));
        confirm.requireView().findViewById(R.id.actionButton).performClick();

        ShadowActivity shadow = shadowOf(redeem);
        Intent[] pay = new Intent[1];
        waitFor("payment page", () -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
                pay[0] = next.intent;
            }
            return pay[0] != null;
        });
        return new PaymentStep(redeem, pay[0]);
    }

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
            waitFor("payment answer", page::isFinishing);
            shadowOf(redeem).receiveResult(pay, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        }
    }

    @Test
    public void paidRedemptionIssuesThePickUpCoupon() throws Exception {
        PaymentStep step = redeemKettle();
        TestServer.markPaid(step.pay.getStringExtra("URL"));
        step.close();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(400, TestServer.points("cust-1001"));
    }

    @Test
    public void unpaidRedemptionIssuesNothing() throws Exception {
        PaymentStep step = redeemKettle();
        step.close();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1200, TestServer.points("cust-1001"));
    }
}
