/*
 * Checks the in-app web page screen and the bridge that web pages in the shop tabs call, under
 * Robolectric, with each WebView's shadow replaced by PostingWebView so a sign-in POST can be read
 * without being sent. Where the web view would talk to the shop, the test replays the same request
 * through its own OkHttp client, which does not follow redirects, and inspects the answer. Each
 * test starts signed out with a fresh blacklist; tests that need a member sign in through
 * ShellSession, and fetchBlacklist loads the payment hosts before any URL is opened.
 */
package com.lanritro.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.base.activity.WebViewActivity;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.magento.EShopCart;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.dialog.WebViewBlacklist;
import app.util.AppUtils;
import app.util.SessionManager;
import app.webview.JsBridge;
import app.webview.WebViewTabFragment;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13 web page (WebViewActivity), J14 web tab base (JsBridge on the shop tabs). */
@Config(shadows = WebPageTest.PostingWebView.class, qualifiers = "w400dp-h3000dp")
public class WebPageTest extends AppTestCase {

    /** Robolectric's web view has no engine; this one keeps the last form POST it was given. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both stay null until the screen calls postUrl, so a null postedUrl means no sign-in POST
         * was made.
         */
        String postedUrl;
        byte[] postedBody;

        /**
         * Replaces WebView.postUrl for every web view here; nothing is loaded, so a POST leaves
         * getLastLoadedUrl unchanged.
         */
        @Implementation
        protected void postUrl(String url, byte[] body) {
            postedUrl = url;
            postedBody = body;
        }
    }

    /**
     * Redirects are not followed, so a 302 answer and its Location and Set-Cookie headers can be
     * checked directly.
     */
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();

    @Before
    public void forgetMember() throws Exception {
        ShellSession.reset();
        // The blacklist is a process-wide singleton bound to the first test's application.
        Field instance = WebViewBlacklist.class.getDeclaredField("instance");
        // Relies on the field being named instance; under any other name getDeclaredField throws
        // and every test fails in setup.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * setup runs create, start and resume, so the page load or sign-in POST has already happened
     * by the time this returns.
     */
    private static WebViewActivity open(String url, boolean jwtLogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", "Wishlist");
        intent.putExtra("JWTLOGIN", jwtLogin);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * The cast holds because the Config annotation installs PostingWebView as the WebView shadow.
     */
    private static PostingWebView web(WebView view) {
        return (PostingWebView) Shadow.extract(view);
    }

    /** Opens a shop session on the stand-in server the way the login POST does, and returns its cookie. */
    private String shopSession(String token) throws Exception {
        // Posts the token as a form to the login URL and keeps only the cookie's name=value part:
        // "shop_session=abc; Path=/" gives "shop_session=abc". A missing Set-Cookie header throws.
        Request login = new Request.Builder().url(AppUtils.getLoginUrl())
                .post(new FormBody.Builder().add("token", token).build()).build();
        try (Response r = http.newCall(login).execute()) {
            return r.header("Set-Cookie").split(";")[0];
        }
    }

    @Test
    public void memberShopPageSignsInWithTheToken() throws Exception {
        ShellSession.logIn("amy@example.com");
        String page = AppUtils.getHomeUrl() + "/wishlist/";
        WebViewActivity activity = open(page, true);
        PostingWebView web = web(activity.binding.webView);

        Uri posted = Uri.parse(web.postedUrl);
        // The POST goes to the login URL with a query that carries the store code and return_type;
        // the token travels only in the form body, URL-encoded.
        assertEquals(AppUtils.getLoginUrl(), web.postedUrl.substring(0, web.postedUrl.indexOf('?')));
        assertEquals("shop_english", posted.getQueryParameter("___store"));
        assertEquals("direct", posted.getQueryParameter("return_type"));
        String token = SessionManager.getDecryptedToken(activity);
        assertFalse(token.isEmpty());
        String body = new String(web.postedBody, StandardCharsets.UTF_8);
        assertEquals("token=" + URLEncoder.encode(token, "UTF-8"), body);

        // The shop takes that POST: it opens a session and sends the page back.
        Request replay = new Request.Builder().url(web.postedUrl)
                .post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded"))).build();
        // Sends the recorded body with a form content type, as the web view would; the shop
        // answers with a 302 back to the wishlist page and a new shop_session cookie.
        try (Response r = http.newCall(replay).execute()) {
            assertEquals(302, r.code());
            assertEquals(page, r.header("Location"));
            assertTrue(r.header("Set-Cookie").startsWith("shop_session="));
        }
    }

    @Test
    public void pageLoadsWithTheStoreCodeWhenNoLoginIsWanted() throws Exception {
        String page = AppUtils.getHomeUrl() + "/wishlist/";
        // A guest gets no POST even with JWTLOGIN set to true, and below a member gets none with
        // it set to false, so the POST needs both.
        WebViewActivity guest = open(page, true);
        assertEquals("Wishlist", guest.binding.titleText.getText().toString());
        assertNull(web(guest.binding.webView).postedUrl);
        // The store code is added as a new query: .../wishlist/ becomes
        // .../wishlist/?___store=shop_english.
        assertEquals(page + "?___store=shop_english", shadowOf(guest.binding.webView).getLastLoadedUrl());

        ShellSession.logIn("amy@example.com");
        WebViewActivity member = open(page, false);
        assertNull(web(member.binding.webView).postedUrl);
        assertEquals(page + "?___store=shop_english", shadowOf(member.binding.webView).getLastLoadedUrl());

        // A phone link opens the dialer instead of loading.
        assertTrue(shadowOf(member.binding.webView).getWebViewClient().shouldOverrideUrlLoading(member.binding.webView, "tel:21110001"));
        // shouldOverrideUrlLoading returned true, so the web view does not load the tel: URL, and
        // the dial intent is the next start.
        Intent dial = shadowOf(member).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:21110001", dial.getDataString());

        // The close button ends the screen with RESULT_OK.
        member.binding.logo.performClick();
        assertTrue(member.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
    }

    @Test
    public void pageWithItsOwnQueryKeepsItAndGetsTheStoreCode() {
        String page = AppUtils.getHomeUrl() + "/catalogsearch/result/?q=lamp";
        WebViewActivity activity = open(page, false);
        // A URL that already has a query gets the store code after &, so ?q=lamp becomes
        // ?q=lamp&___store=shop_english.
        assertEquals(page + "&___store=shop_english", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    /** Fetches the payment blacklist from the server, as the app does at start. */
    private static void fetchBlacklist() {
        // Waits only for a non-empty list, not for any particular host.
        WebViewBlacklist blacklist = WebViewBlacklist.getInstance(RuntimeEnvironment.getApplication());
        blacklist.fetchBlackList();
        waitFor("payment blacklist", () -> !blacklist.getBlackList().isEmpty());
    }

    @Test
    public void pointsMessageShowsAsAToastWhenAsked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", AppUtils.getHomeUrl() + "/terms-and-conditions");
        intent.putExtra("SHOWTOASTMSG", true);
        intent.putExtra("SHOWTOASTMSGPOINT", "You earned 10 points");
        // SHOWTOASTMSG turns the toast on and SHOWTOASTMSGPOINT gives its text.
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        assertEquals("You earned 10 points", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistedPageOpensInTheBrowser() {
        fetchBlacklist();

        WebViewActivity activity = open("https://pay.blocked-pay.example/checkout", true);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser gets the URL with the store code already added, and the web view itself
        // never loads it.
        assertEquals("https://pay.blocked-pay.example/checkout?___store=shop_english", browser.getDataString());
        assertNull(shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void pageOnAnotherHostEndingLikeABlacklistedOneStaysInTheApp() {
        fetchBlacklist();

        // This host ends with the same characters as the blocked one above but is a different
        // host, so the web view loads it and nothing is started.
        WebViewActivity activity = open("https://shop-blocked-pay.example/checkout", true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://shop-blocked-pay.example/checkout?___store=shop_english", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    // ---- J14: the JavaScript bridge of the shop tabs -------------------------------------------

    private static TabActivity openTab(String tab) {
        // RoutingPath picks the tab; after the wait for a web tab fragment, the queue of starts is
        // cleared, so the tests see only the starts they cause themselves.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
        intent.putExtra("RoutingPath", tab);
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        waitFor("web tab", () -> ProfileTabTest.shown(activity) instanceof WebViewTabFragment);
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static JsBridge bridge(TabActivity activity) {
        // Reads the object that the tab's web view registered under the name Android, the same
        // name the injected script calls.
        Fragment tab = ProfileTabTest.shown(activity);
        return (JsBridge) shadowOf(((WebViewTabFragment) tab).getView().<WebView>findViewById(R.id.webView))
                .getJavascriptInterface("Android");
    }

    private static String cartBadge(TabActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout2);
        // Joins every text in tab 3's custom view with commas, so the label and any badge count
        // read as one string.
        return String.join(",", ShellSession.texts(tabs.getTabAt(3).getCustomView()));
    }

    @Test
    public void cartButtonOnTheShopPageRefreshesTheCartBadge() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openTab("TAB_CART");
        // Half a second of wall time for the tab's first cart sync, so the badge is checked after
        // that sync and not before.
        long settle = System.currentTimeMillis() + 500;
        waitFor("first cart sync", () -> System.currentTimeMillis() > settle);
        assertFalse(cartBadge(activity).contains("1"));
        // On the shop tabs the member's top bar shows the points balance.
        assertTrue(ShellSession.texts(ProfileTabTest.shown(activity).getView()).containsAll(Arrays.asList("1,200", "Points")));
        // Opens a shop session with the member's own token and adds one item to that session's
        // cart on the server; the app is told only through the bridge call below.
        String cookie = shopSession(SessionManager.getDecryptedToken(activity));
        Request add = new Request.Builder().url(AppUtils.getHomeUrl() + "/checkout/cart/add").header("Cookie", cookie)
                .post(new FormBody.Builder().add("sku", "pan-28").build()).build();
        http.newCall(add).execute().close();

        bridge(activity).cartButtonOnClick();
        waitFor("cart badge", () -> cartBadge(activity).contains("1"));
    }

    @Test
    public void cartQuotedInAnotherCurrencyStillGivesItsCount() {
        // The badge reads the cart as CartBadgeModel does; a quote in another currency has fractional rates.
        EShopCart cart = new GsonBuilder().create().fromJson("{\"items_qty\":2,\"currency\":{\"base_currency_code\":\"HKD\","
                + "\"quote_currency_code\":\"USD\",\"base_to_quote_rate\":0.128}}", EShopCart.class);
        // items_qty reads as 2 even though the quote carries a fractional rate of 0.128, which is
        // compared within 1e-9.
        assertEquals(2, cart.getItemsQty());
        assertEquals(0.128, cart.getCurrency().getBaseToQuoteRate(), 1e-9);
    }

    @Test
    public void shopTabInjectsTheActionScriptAndSendsOutsideLinksToTheBrowser() {
        fetchBlacklist();
        TabActivity activity = openTab("TAB_CATEGORY");
        WebView view = ProfileTabTest.shown(activity).getView().findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // Each finished page gets the script that turns data-app-action taps into bridge calls.
        client.onPageFinished(view, AppUtils.getHomeUrl() + "/");
        // The script is checked for the attribute it looks for and for the two bridge methods it
        // calls.
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script.contains("data-app-action") && script.contains("Android.cartButtonOnClick()")
                && script.contains("Android.jwtNotAvailable()"));

        // A blocked host goes to the browser unchanged, without the store code that
        // WebViewActivity adds.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://pay.blocked-pay.example/checkout"));
        assertEquals("https://pay.blocked-pay.example/checkout", shadowOf(activity).getNextStartedActivity().getDataString());
        // A market: link is rewritten to the store's https page with the same id, and the web view
        // loads neither URL.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=com.example.app"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A shop page that isn't the tab's own shows the top bar's back, big enough to tap; it leads back.
        String start = view.getUrl();
        // Another shop page returns false, so the web view would load it itself; the test makes
        // that load by hand and idles the looper so the top bar can update.
        String product = AppUtils.getHomeUrl() + "/catalog/product/pan-28.html";
        assertFalse(client.shouldOverrideUrlLoading(view, product));
        view.loadUrl(product);
        shadowOf(Looper.getMainLooper()).idle();
        View back = ProfileTabTest.shown(activity).getView().findViewById(R.id.topBar).findViewById(R.id.backButton);
        // isShown alone would pass for a view of zero size, so width and height are checked too;
        // the click must take the web view back to the tab's start URL.
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        assertEquals(start, view.getUrl());
    }

    @Test
    public void guestWishlistTapOpensOnboarding() {
        TabActivity activity = openTab("TAB_CATEGORY");
        // With no member signed in, the wishlist button starts onboarding straight from the bridge
        // call.
        bridge(activity).wishListButtonOnClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void jwtNotAvailableSignsTheMemberOut() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openTab("TAB_CART");
        bridge(activity).jwtNotAvailable();
        // Runs the work the bridge posted to the main thread before the sign-out is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Customer.getInstance().isLogin(activity));
        assertTrue(activity.isFinishing());
        // Most recent first: onboarding over the restarted tabs.
        assertEquals(OnBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
