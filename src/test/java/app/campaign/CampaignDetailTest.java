package app.campaign;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import br.tiagohm.markdownview.MarkdownView;
import offers.OfferListFragment;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.RewardsTestSupport.logIn;
import static com.lanritro.loyalty.RewardsTestSupport.tapRow;
import static com.lanritro.loyalty.RewardsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CampaignDetailTest extends AppTestCase {

    private TabActivity activity;

    /** Opens the rewards tab, picks a category tab and taps the campaign's card. */
    private CampaignDetailActivity openCampaign(int categoryTab, String name) {
        activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout2)).getTabAt(0).view.performClick();
        waitFor("offer list", () -> find(activity, OfferListFragment.class) != null);
        OfferListFragment offers = find(activity, OfferListFragment.class);
        TabLayout tabs = first(offers.requireView(), TabLayout.class);
        waitFor("category tabs", () -> tabs.getTabCount() > categoryTab);
        tabs.getTabAt(categoryTab).view.performClick();
        ViewPager pager = first(offers.requireView(), ViewPager.class);
        tapRow(first(pager.findViewWithTag(String.valueOf(categoryTab)), RecyclerView.class), name);
        waitFor("detail", () -> find(activity, CampaignDetailActivity.class) != null
                && find(activity, CampaignDetailActivity.class).getView() != null);
        return find(activity, CampaignDetailActivity.class);
    }

    @Test
    public void detailShowsCampaignWithMarkdownTexts() {
        TestServer.setCampaignText("cmp-coffee", "conditionsDescription", "No ~~refunds~~ at all, 2^10^ cups.");
        CampaignDetailActivity detail = openCampaign(2, "Free coffee");
        assertTrue(texts(detail.requireView()).contains("Free coffee"));
        StringBuilder html = new StringBuilder();
        waitFor("markdown", () -> first(detail.requireView(), MarkdownView.class) != null);
        collectHtml(detail.requireView(), html);
        assertTrue(html.toString(), html.toString().contains("<del>refunds</del>"));
        assertTrue(html.toString(), html.toString().contains("<sup>10</sup>"));
    }

    private static void collectHtml(android.view.View view, StringBuilder html) {
        if (view instanceof MarkdownView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            html.append(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectHtml(((android.view.ViewGroup) view).getChildAt(i), html);
            }
        }
    }

    @Test
    public void scannedQrCodeEarnsPoints() throws Exception {
        logIn("amy@example.com", "Passw0rd!");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CampaignDetailActivity detail = openCampaign(4, "Scan at the shop");
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals(com.lanritro.loyalty.base.activity.QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "SHOP-QR-2026"));
        waitFor("points", () -> Customer.getInstance().getStatus().getPoints().intValue() == 1250);
    }
}
