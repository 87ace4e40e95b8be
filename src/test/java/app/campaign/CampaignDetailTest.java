/*
 * Opens campaign detail screens from the rewards tab of a Robolectric-built tab activity and
 * checks each kind of campaign against the stub server. openCampaign sets the activity field that
 * the other helpers and the tests read, so it must run first in every test; scan, buttonText and
 * points then work on the detail it returns. Earn tests log a member in before opening, grant what
 * the earn path needs (camera, notifications, location), and follow each earning with a second
 * attempt that must not pay again, checked against the server's point balance.
 */
package app.campaign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.activity.QRCodeActivity;
import com.lanritro.loyalty.base.activity.WebViewActivity;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.tiagohm.markdownview.MarkdownView;
import offers.OfferListFragment;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.ShellSession.logIn;
import static com.lanritro.loyalty.RewardsTestSupport.tapRow;
import static com.lanritro.loyalty.RewardsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offer cards are tall: a long screen lays out every campaign of a category. */
@Config(qualifiers = "h2400dp")
public class CampaignDetailTest extends AppTestCase {

    /**
     * Set by openCampaign; the shadow of this activity receives the intents and results that the
     * detail screen starts.
     */
    private TabActivity activity;

    /** Opens the rewards tab, picks a category tab and taps the campaign's card. */
    private CampaignDetailActivity openCampaign(int categoryTab, String name) {
        activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout2)).getTabAt(0).view.performClick();
        // Each step waits because the offer list, its category tabs and the detail arrive after
        // asynchronous loads.
        waitFor("offer list", () -> find(activity, OfferListFragment.class) != null);
        OfferListFragment offers = find(activity, OfferListFragment.class);
        TabLayout tabs = first(offers.requireView(), TabLayout.class);
        // The count must exceed the index, so for tab 2 at least three tabs have to exist before
        // the click.
        waitFor("category tabs", () -> tabs.getTabCount() > categoryTab);
        tabs.getTabAt(categoryTab).view.performClick();
        ViewPager pager = first(offers.requireView(), ViewPager.class);
        // Each pager page is found by its position as a string tag, so the row is looked up only
        // in the chosen category's list.
        tapRow(first(pager.findViewWithTag(String.valueOf(categoryTab)), RecyclerView.class), name);
        waitFor("detail", () -> find(activity, CampaignDetailActivity.class) != null
                && find(activity, CampaignDetailActivity.class).getView() != null);
        return find(activity, CampaignDetailActivity.class);
    }

    @Test
    public void detailShowsCampaignWithMarkdownTexts() {
        // Set before the screen opens so the detail loads this text; the strike-through and
        // superscript syntax is what the HTML checks below look for.
        TestServer.setCampaignText("cmp-coffee", "conditionsDescription", "No ~~refunds~~ at all, 2^10^ cups.");
        CampaignDetailActivity detail = openCampaign(2, "Free coffee");
        assertTrue(texts(detail.requireView()).contains("Free coffee"));
        // A guest has no share control.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.shareIcon).getVisibility());
        StringBuilder html = new StringBuilder();
        // The markdown view may be added after the detail's view exists, so collecting HTML
        // earlier could find nothing.
        waitFor("markdown", () -> first(detail.requireView(), MarkdownView.class) != null);
        collectHtml(detail.requireView(), html);
        assertTrue(html.toString(), html.toString().contains("<del>refunds</del>"));
        assertTrue(html.toString(), html.toString().contains("<sup>10</sup>"));
        // Back takes the detail away and shows the offer list again.
        activity.onBackPressed();
        // The detail counts as gone once its view is destroyed.
        waitFor("detail gone", () -> detail.getView() == null);
        View list = find(activity, OfferListFragment.class).requireView();
        assertTrue(list.isShown() && texts(list).contains("Free coffee"));
    }

    /**
     * Walks the view tree depth first and appends the HTML last loaded into every markdown view;
     * markdown views that never loaded any add nothing.
     */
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
    public void memberSharesACampaignWithItsLink() throws Exception {
        logIn("amy@example.com");
        CampaignDetailActivity detail = openCampaign(2, "Free coffee");
        // Clears intents from opening the screen so the next started one is the share chooser.
        shadowOf(activity).clearNextStartedActivities();
        detail.requireView().findViewById(R.id.shareIcon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text holds the member's name, the
        // campaign title and its id.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Member Amy Chan shares Free coffee with you") && text.contains("cmp-coffee")
                && text.contains("Get the Rewards app"));
    }

    @Test
    public void detailShowsTheBrandDescription() {
        CampaignDetailActivity detail = openCampaign(2, "Free coffee");
        assertEquals(View.VISIBLE, detail.binding.header.markdownView.getVisibility());
    }

    /** Taps the earn button and hands the scanner's code back, as QRCodeActivity does. */
    private void scan(CampaignDetailActivity detail, String code) {
        // The earn button starts the scanner for a result; the shadow records that request instead
        // of launching it.
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent scanner = shadow.getNextStartedActivityForResult().intent;
        assertEquals(QRCodeActivity.class.getName(), scanner.getComponent().getClassName());
        // Feeding the result back through the activity's shadow delivers it as if the scanner had
        // returned the code.
        shadow.receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("code", code));
    }

    private static String buttonText(CampaignDetailActivity detail) {
        return ((TextView) detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton)).getText().toString();
    }

    /**
     * Reads the locally cached customer, which changes only once the app has handled the server's
     * reply, unlike TestServer.points.
     */
    private int points() {
        return Customer.getInstance().getStatus().getPoints().intValue();
    }

    @Test
    public void scannedQrCodeEarnsPointsOnce() throws Exception {
        logIn("amy@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CampaignDetailActivity detail = openCampaign(4, "Scan at the shop");
        scan(detail, "SHOP-QR-2026");
        // The wait passes only at exactly 1250; the repeat scan below must leave the server's
        // balance at that same figure.
        waitFor("points", () -> points() == 1250);

        // Runs delayed main-looper tasks due within five seconds before the repeat scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        scan(detail, "SHOP-QR-2026");
        // A repeated code ends with the try-again label rather than a second credit.
        waitFor("already scanned", () -> buttonText(detail).equals(activity.getString(R.string.campaign_button_try_again)));
        assertEquals(1250, TestServer.points("cust-1001"));
    }

    /** Whether the hunt's list shows the stamp as found: its picture turns opaque. */
    private static boolean found(CampaignDetailActivity detail, int stamp) {
        // Rows are in stamp order, so the index is the stamp's position; a row not yet laid out
        // counts as not found.
        View row = detail.binding.treasureHuntLayout.stampList.getChildAt(stamp);
        // Only full opacity counts as found; any lower alpha is read as a missing stamp.
        return row != null && first(row, ImageView.class).getAlpha() == 1f;
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void treasureHuntEarnsWhenTheLastStampIsScanned() throws Exception {
        logIn("amy@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        CampaignDetailActivity detail = openCampaign(4, "Treasure hunt");
        // Each poll also moves looper time on by 100 ms, so the list can fill even if its rows
        // come from delayed posts.
        waitFor("stamps", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return detail.binding.treasureHuntLayout.stampList.getChildCount() == 3;
        });
        assertFalse(found(detail, 0));
        scan(detail, "HUNT-A");
        waitFor("first stamp", () -> found(detail, 0));
        assertFalse(found(detail, 1));
        // The button takes the next stamp once its message has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        scan(detail, "HUNT-B");
        waitFor("second stamp", () -> found(detail, 1));
        // Two of three stamps still leave the balance at 1200: the hunt has not paid yet.
        assertEquals(1200, TestServer.points("cust-1001"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        scan(detail, "HUNT-C");
        waitFor("found dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.dialog_find_treasure_message)));
        // The last stamp pays: 1500 against the 1200 after two stamps, so 300 points.
        assertEquals(1500, TestServer.points("cust-1001"));
        // A finished hunt opens no scanner.
        ShadowDialog.getLatestDialog().dismiss();
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        // Null means the button started no activity for a result at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void checkInNearTheShowroomEarnsPoints() throws Exception {
        logIn("amy@example.com");
        // Turns location on in the device settings, alongside the permissions and the enabled GPS
        // provider set up below.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.2820);
        here.setLongitude(114.1583);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Only the last known GPS fix is set; the test later moves that same fix to a second
        // position.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CampaignDetailActivity detail = openCampaign(4, "Check in at the showroom");
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        // 1220 after one check-in; the server balance must stay there after the failed second try.
        waitFor("points", () -> points() == 1220);

        // Only the latitude changes, moving the fix to a different position for the second
        // check-in.
        here.setLatitude(22.3500);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds of looper time the button still reads earned, before it is tapped
        // again.
        assertEquals(activity.getString(R.string.campaign_button_earned), buttonText(detail));
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        // From the moved position the check-in ends on try-again and the balance stays at 1220.
        waitFor("out of range", () -> buttonText(detail).equals(activity.getString(R.string.campaign_button_try_again)));
        assertEquals(1220, TestServer.points("cust-1001"));
    }

    @Test
    public void urlCampaignOpensItsPageWithThePointsEarned() throws Exception {
        logIn("amy@example.com");
        CampaignDetailActivity detail = openCampaign(4, "Read our energy tips");
        shadowOf(activity).clearNextStartedActivities();
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Polled with peek so the intent stays queued for the get on the next line.
        waitFor("web page", () -> shadow.peekNextStartedActivity() != null);
        Intent page = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The earned-points message travels to the web page as an extra, formatted with the 10
        // points that take the balance to 1210.
        assertEquals(activity.getString(R.string.url_campaign_earned, 10), page.getStringExtra("SHOWTOASTMSGPOINT"));
        waitFor("points", () -> points() == 1210);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // Building the web activity from that intent shows the message as a toast during setup.
        assertEquals(activity.getString(R.string.url_campaign_earned, 10), ShadowToast.getTextOfLatestToast());
        assertEquals("https://www.shop.example/terms-and-conditions?___store=shop_english",
                shadowOf((WebView) web.findViewById(R.id.content_webview)).getLastLoadedUrl());

        // A second tap opens the page again, but its message is now the limit text rather than
        // points earned.
        detail.binding.earnLayout.loadingButton.findViewById(R.id.actionButton).performClick();
        waitFor("web page again", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(activity.getString(R.string.url_campaign_limit), shadow.getNextStartedActivity().getStringExtra("SHOWTOASTMSGPOINT"));
    }
}
