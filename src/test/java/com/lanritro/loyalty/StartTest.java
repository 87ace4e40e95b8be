/*
 * Starts the app from its launcher activity under Robolectric, with launcher or link intents, and
 * follows each screen it opens. launch builds AppLinkReceiverActivity and only peeks at the first
 * started intent. startNext then takes that intent, checks its class and builds that activity from
 * it, so the two are called in that order. startedActivities drains whatever else was started, so
 * a test can assert that nothing, or exactly certain screens, followed. Tests share the
 * preferences that seenSlides writes so the launcher skips the slides, process-wide singletons
 * such as the blacklist, Customer and UnverifiedAccount, and the codes and versions held by the
 * stub server.
 */
package com.lanritro.loyalty;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.applink.AppDeepLinkActivity;
import com.lanritro.loyalty.applink.AppLinkReceiverActivity;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.UnverifiedAccount;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.sso.ForgetPassword;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;
import com.lanritro.loyalty.onboard.OnBoardActivity;
import com.lanritro.loyalty.permission.NotificationPermissionFragment;
import com.lanritro.loyalty.permission.PermissionActivity;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;
import com.lanritro.loyalty.stubserver.TestServer;
import com.snowplowanalytics.snowplow.Snowplow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.LoyaltyApiClient;
import app.campaign.CampaignDetailActivity;
import app.nav.verify.ActivationFragment;
import passwordreset.ForgotPasswordFragment;
import passwordreset.ResetPasswordFragment;
import app.dialog.UpdateChecker;
import app.dialog.WebViewBlacklist;
import app.event.JwtEvent;
import app.landing.LandingFragment;
import app.util.DeviceIdCache;
import app.util.RegistrationFields;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start from its launcher: update check, blacklist, first-run slides, links, tab shell. */
public class StartTest extends AppTestCase {

  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void freshStartGoesThroughTheSlidesToTheFiveTabs() {
    // launch only peeks, so the PermissionActivity intent checked here is still queued, and it is
    // the one startNext takes below.
    Intent next = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    // The update check answered (only its callbacks route) and the blacklist came from the server.
    assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    // This test makes no fetch of its own, so the blacklist must already have been loaded by the
    // launch.
    assertTrue(WebViewBlacklist.getInstance(app).isBlacklisted("https://m.blocked-pay.example/pay"));

    PermissionActivity slides = startNext(PermissionActivity.class);
    // One second of looper time lets the slides fragment attach; get(0) takes the first fragment,
    // and the cast fails if some other fragment was added first.
    idle(1000);
    NotificationPermissionFragment fragment = (NotificationPermissionFragment)
        slides.getSupportFragmentManager().getFragments().get(0);
    assertEquals("Earn", fragment.binding.footerText.getText().toString());
    assertEquals(View.INVISIBLE, fragment.binding.thirdButton.getVisibility());
    // Moves through pages 1 to 5 one at a time, with 300 ms of looper time after each so every
    // page change settles; thirdButton is invisible on the first page and is expected to be
    // visible on page 5.
    for (int page = 1; page < 6; page++) {
      fragment.binding.viewPager.setCurrentItem(page);
      idle(300);
    }
    assertEquals(View.VISIBLE, fragment.binding.thirdButton.getVisibility());
    fragment.binding.thirdButton.performClick();
    // The default of true makes a missing key read as slides not yet done, so false here proves
    // that the click wrote the value.
    assertFalse(app.getSharedPreferences("OnBoardPermission", 0).getBoolean("OnBoardPermission", true));

    TabActivity tabs = startNext(TabActivity.class);
    TabLayout tabLayout = tabs.findViewById(R.id.tabLayout2);
    assertEquals(List.of("Rewards", "Category", "Redemption", "Cart", "Profile"), tabTexts(tabLayout));
    // Position 2 is Redemption in the list above, and the tracked screen view names the same tab.
    assertEquals(2, tabLayout.getSelectedTabPosition());
    assertTrue(tracked("ScreenView{name=redemption"));
  }

  @Test
  public void withNotificationsOffAllowAsksTheSystemOnceThenOpensTheTabs() {
    // With notifications off, page 5 shows fourthButton, and secondButton asks the system for the
    // permission.
    Shadows.shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    PermissionActivity slides = startNext(PermissionActivity.class);
    idle(1000);
    NotificationPermissionFragment fragment = (NotificationPermissionFragment)
        slides.getSupportFragmentManager().getFragments().get(0);
    fragment.binding.viewPager.setCurrentItem(5);
    idle(300);
    assertEquals(View.VISIBLE, fragment.binding.fourthButton.getVisibility());
    fragment.binding.secondButton.performClick();
    // startNext has already taken the PermissionActivity intent, so the only start left is the
    // implicit permission request, recorded by its action.
    assertEquals(List.of("android.content.pm.action.REQUEST_PERMISSIONS"), startedActivities());
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(slides).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(asked.requestedPermissions));
    // The flag is written when the request is made, before any answer arrives.
    assertTrue(app.getSharedPreferences("PushNotification", 0).getBoolean("NotificationPermissionRequired", false));
    // Delivers a grant directly, as the system would after the user allows it, so the slides can
    // go on to the tabs.
    slides.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    idle(300);
    startNext(TabActivity.class);
    // The tabs do not ask a second time.
    assertEquals(List.of(), startedActivities());
  }

  @Test
  public void linksOpenTheirTab() {
    // Marks the slides as done, so each launch below routes straight to the tabs.
    seenSlides();
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://home")));
    // The custom-scheme home link selects tab 2 (Redemption), and the offers path below selects
    // tab 0 (Rewards).
    assertEquals(2, selectedTab(startNext(TabActivity.class)));
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rewards.example/loyalty/offers")));
    assertEquals(0, selectedTab(startNext(TabActivity.class)));
    assertTrue(tracked("action=Click Push Deeplink"));
  }

  @Test
  public void aPaymentLinkOpensTheBrowserOnceEvenWhenTheTabsAreRecreated() {
    seenSlides();
    WebViewBlacklist blacklist = WebViewBlacklist.getInstance(app);
    // Fetches explicitly and waits until the payment host is listed, so the launch below already
    // sees it.
    blacklist.fetchBlackList();
    waitFor("payment blacklist", () -> blacklist.isBlacklisted("https://m.blocked-pay.example/pay"));
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.blocked-pay.example/pay")));
    // Builds the tabs by hand instead of through startNext, to keep the controller that recreate
    // needs.
    Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, next).setup();
    assertEquals(List.of(Intent.ACTION_VIEW), startedActivities());
    // recreate runs the lifecycle again with the same intent; an empty queue afterwards shows the
    // browser was not started a second time.
    tabs.recreate();
    assertEquals(List.of(), startedActivities());
  }

  @Test
  public void resetPasswordAndCampaignLinksOpenTheirScreen() throws Exception {
    seenSlides();
    // Without a code, the link still goes through the tabs first, and the deep-link screen is the
    // next start after them.
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rewards.example/api/password/reset")));
    startNext(TabActivity.class);
    // A link without a code starts the reset at the step that sends one.
    assertNotNull(RewardsTestSupport.find(startNext(AppDeepLinkActivity.class), ForgotPasswordFragment.class));

    ForgetPassword forgot = new ForgetPassword();
    forgot.setUsername("+85291234567");
    // Has the stub server issue a reset code for this username, synchronously through execute, so
    // passwordResetCode can put it in the link below.
    LoyaltyApiClient.create(new WeakReference<>(app), RegistrationFields.ConnectorType.SSO).forgetPassword(forgot).execute();
    // Registers the in-memory AndroidKeyStore and BC providers before the flow that ends with the
    // member signed in.
    TestKeyStore.install();
    // The plus is written as %2B, so +85291234567 arrives in the query as that username and not
    // with a space where the plus was.
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rewards.example/api/password/reset?username=%2B85291234567&code="
        + LoyaltyStubServer.passwordResetCode("+85291234567"))));
    startNext(TabActivity.class);
    AppDeepLinkActivity reset = startNext(AppDeepLinkActivity.class);
    LoginTestCase.submit(RewardsTestSupport.find(reset, ResetPasswordFragment.class).requireView(), "N3wPassw0rd");
    // Waits until the reset screen starts its next activity, whose RoutingPath shows where the
    // member lands.
    waitFor("the tab screen", () -> Shadows.shadowOf(reset).peekNextStartedActivity() != null);
    assertEquals("TAB_REDEMPTION", Shadows.shadowOf(reset).getNextStartedActivity().getStringExtra("RoutingPath"));
    assertTrue(Customer.getInstance().isLogin(app));

    // A campaign path under offers opens the Rewards tab, then the deep-link screen that holds the
    // detail for that campaign.
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rewards.example/loyalty/offers/cmp-coffee")));
    assertEquals(0, selectedTab(startNext(TabActivity.class)));
    AppDeepLinkActivity link = startNext(AppDeepLinkActivity.class);
    CampaignDetailActivity detail = RewardsTestSupport.find(link, CampaignDetailActivity.class);
    assertTrue(RewardsTestSupport.texts(detail.requireView()).contains("Free coffee"));
  }

  @Test
  public void activationLinkOpensTheCodeScreenThatActivatesAndLogsIn() {
    seenSlides();
    // A member who signed up in the app and then tapped the link the server sent.
    UnverifiedAccount.getInstance().setUsername("+85294567890");
    UnverifiedAccount.getInstance().setPassword("Passw0rd!");
    TestKeyStore.install();
    launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rewards.example/#!/api/activate")));
    startNext(TabActivity.class);
    AppDeepLinkActivity link = startNext(AppDeepLinkActivity.class);
    // Gives the activation fragment 1.5 seconds of looper time to show and start its work.
    idle(1500);
    ActivationFragment activation = RewardsTestSupport.find(link, ActivationFragment.class);
    // Waits until the server holds a code for this number other than 246810; the code read next
    // needs at least six characters, or substring throws.
    waitFor("a new activation code", () -> LoyaltyStubServer.activationCode("+85294567890") != null
        && !"246810".equals(LoyaltyStubServer.activationCode("+85294567890")));
    String code = LoyaltyStubServer.activationCode("+85294567890");
    List<EditText> digits = LoginTestCase.find(activation.requireView(), EditText.class);
    // Types one character into each digit field in order; no submit is pressed, so the screen must
    // act on the digits alone.
    for (int i = 0; i < 6; i++) {
      digits.get(i).setText(code.substring(i, i + 1));
    }
    waitFor("the tab screen", () -> Shadows.shadowOf(link).peekNextStartedActivity() != null);
    assertEquals("TAB_REDEMPTION", Shadows.shadowOf(link).getNextStartedActivity().getStringExtra("RoutingPath"));
    assertTrue(Customer.getInstance().isLogin(app));
  }

  @Test
  public void backAtTheTabRootAsksOnceThenExits() {
    seenSlides();
    launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    TabActivity tabs = startNext(TabActivity.class);
    // At the tab root the first back only shows the toast; the second one finishes the activity.
    tabs.onBackPressed();
    assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
    assertFalse(tabs.isFinishing());
    tabs.onBackPressed();
    assertTrue(tabs.isFinishing());
  }

  @Test
  public void cartTabSendsAGuestToTheOnboardingLanding() {
    seenSlides();
    launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    TabActivity tabs = startNext(TabActivity.class);
    TabLayout tabLayout = tabs.findViewById(R.id.tabLayout2);
    // Tab 3 is Cart; with nobody signed in, the tap starts onboarding instead of showing the cart.
    tabLayout.getTabAt(3).view.performClick();
    idle(500);
    OnBoardActivity onboarding = startNext(OnBoardActivity.class);
    idle(1000);
    assertTrue(onboarding.getSupportFragmentManager().findFragmentById(R.id.frame2) instanceof LandingFragment);
    // The screen name comes from the analytics config the app loads at start.
    assertTrue(ShadowLog.getLogsForTag("[AnalyticsUtils]").stream().anyMatch(l -> l.msg.equals("screen: Landing")));
  }

  @Test
  public void aTokenTheServerRefusesAtStartSendsToOnboarding() {
    seenSlides();
    DeviceIdCache.getInstance().setDeviceId("expired-token");
    launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    // Each poll drains the queue, so starts are gathered across polls; otherwise the TabActivity
    // start seen in an earlier poll would be gone by the time onboarding appears.
    List<String> started = new ArrayList<>();
    waitFor("the token check", () -> {
      started.addAll(startedActivities());
      return started.contains(OnBoardActivity.class.getName());
    });
    assertTrue(started.contains(TabActivity.class.getName()));
  }

  @Test
  public void aMembersStartKeepsTheSessionAndAFailedTokenLogsOut() throws Exception {
    seenSlides();
    // A push token is stored so that the logout below can be seen clearing it to an empty string.
    app.getSharedPreferences("PushNotification", 0).edit().putString("DevicePushNotificationToken", "fcm-1").commit();
    TestKeyStore.install();
    JSONWebToken login = new JSONWebToken();
    login.setUsername("amy@example.com");
    login.setPassword("Passw0rd!");
    // Signs in through refreshJwt with these credentials and stores the returned JSON as the
    // session; the providers are installed first so they exist when the token is saved.
    SessionManager.saveTokenFromJson(LoyaltyApiClient.create(new WeakReference<>(app), RegistrationFields.ConnectorType.CONNECTOR)
        .refreshJwt(login).execute().body().string(), app);
    launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    startNext(TabActivity.class);
    idle(1000);
    // The server accepted the stored token: the member stays signed in, on the tabs.
    assertTrue(Customer.getInstance().isLogin(app));
    // Nothing was started after the tabs, so no redirect to onboarding took place.
    assertEquals(List.of(), startedActivities());

    // A failed-refresh event on the default bus; after half a second the member is signed out, the
    // push token is emptied, and onboarding is started over fresh tabs.
    EventBus.getDefault().post(new JwtEvent("jwt refresh fail"));
    idle(500);
    assertFalse(Customer.getInstance().isLogin(app));
    assertEquals("", app.getSharedPreferences("PushNotification", 0).getString("DevicePushNotificationToken", null));
    assertEquals(List.of(OnBoardActivity.class.getName(), TabActivity.class.getName()), startedActivities());
  }

  @Test
  public void aNewerVersionIsOfferedAndLaterGoesOn() {
    seenSlides();
    // Sets the version answer for the next start; with false the prompt keeps its negative button,
    // and with true, as in the next test, that button is hidden.
    TestServer.setAppVersion("1.1.0", false);
    AlertDialog dialog = updatePrompt();
    assertEquals("A new version of the app is available.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertEquals(List.of(), startedActivities());
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle(500);
    // The negative button lets the start go on to the tabs.
    assertEquals(List.of(TabActivity.class.getName()), startedActivities());
  }

  @Test
  public void aForcedUpdateOffersOnlyTheStore() {
    seenSlides();
    TestServer.setAppVersion("2.0.0", true);
    AlertDialog dialog = updatePrompt();
    assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    // The positive button opens a VIEW intent on the store link read from the
    // update_version_message string, and the tabs are not started.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(500);
    Intent store = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(app.getString(R.string.update_version_message), store.getDataString());
    assertEquals(List.of(), startedActivities());
  }

  /** Starts from the launcher and waits for the update prompt that the server's version answer raises. */
  private AlertDialog updatePrompt() {
    // As in a new process (the redemption tab's own check of an earlier test cleared it).
    UpdateChecker.UpdateState.getInstance().setForceUpdate(true);
    // Built directly rather than through launch, because launch waits for a started activity while
    // the dialog holds the start back until it is answered.
    Robolectric.buildActivity(AppLinkReceiverActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, AppLinkReceiverActivity.class)).setup();
    waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /** The activities started since the last look (class, or action if implicit), newest first. */
  private static List<String> startedActivities() {
    // Each getNextStartedActivity call removes the intent it returns, so a second call straight
    // after gives an empty list.
    List<String> names = new ArrayList<>();
    for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      // Implicit intents have no component, so their action is recorded instead, as with
      // REQUEST_PERMISSIONS or VIEW.
      names.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
    }
    return names;
  }

  private void seenSlides() {
    // commit writes synchronously, so an activity built right after reads the new values.
    app.getSharedPreferences("OnBoardPermission", 0).edit().putBoolean("OnBoardPermission", false).commit();
    // The slides asked for notifications, so the tabs do not ask again.
    app.getSharedPreferences("PushNotification", 0).edit().putBoolean("NotificationPermissionRequired", true).commit();
  }

  /** Launches the launcher activity with the intent as the system would; returns what it starts. */
  private Intent launch(Intent intent) {
    // setClass makes the intent explicit to the launcher activity while it keeps its action,
    // categories and data, so a link reaches it as the system would deliver it.
    intent.setClass(app, AppLinkReceiverActivity.class);
    Robolectric.buildActivity(AppLinkReceiverActivity.class, intent).setup().visible();
    // Each poll first runs 50 ms of looper time, so delayed routing work gets to run between
    // checks.
    waitFor("the launcher to route", () -> {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    });
    return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
  }

  private <T extends Activity> T startNext(Class<T> type) {
    // Waits for any start, takes it, and fails if it is not of the expected class; the activity is
    // built from that same intent, so extras such as RoutingPath reach it.
    waitFor(type.getSimpleName(), () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(type.getName(), next.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, next).setup().visible().get();
    // Half a second of looper time for the new screen's posted work before the test inspects it.
    idle(500);
    return activity;
  }

  private static int selectedTab(TabActivity tabs) {
    return ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getSelectedTabPosition();
  }

  private static List<String> tabTexts(TabLayout tabLayout) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      texts.add(firstText(tabLayout.getTabAt(i).getCustomView()));
    }
    return texts;
  }

  /**
   * Searches depth-first in child order: it returns the view's own text if the view is a TextView,
   * otherwise the first non-null text among its children, and null when there is no TextView at
   * all.
   */
  private static String firstText(View v) {
    if (v instanceof TextView) {
      return ((TextView) v).getText().toString();
    }
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        String text = firstText(((android.view.ViewGroup) v).getChildAt(i));
        if (text != null) {
          return text;
        }
      }
    }
    return null;
  }

  private static boolean tracked(String text) {
    // Matches a substring against each tracked event's text, so "ScreenView{name=redemption"
    // matches whatever follows the name.
    return Snowplow.getDefaultTracker().getTrackedEvents().stream().anyMatch(e -> e.contains(text));
  }

  private static void idle(long millis) {
    // Moves the main looper's clock forward by the given time and runs the tasks that fall due
    // within it.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
