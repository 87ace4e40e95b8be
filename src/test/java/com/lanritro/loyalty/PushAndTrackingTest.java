/*
 * Tests that push messages become notifications whose tap opens the right screen, and that the
 * tracker records sessions, screens and crashes. The receive helper feeds a RemoteMessage to the
 * messaging service and returns the single notification it posts. The open helper replays that
 * notification's saved intent through AppLinkReceiverActivity and follows the launch it records on
 * to TabActivity. The tracked helper checks by substring whether the default Snowplow tracker
 * recorded an event.
 */
package com.lanritro.loyalty;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.lanritro.loyalty.applink.AppLinkReceiverActivity;
import com.lanritro.loyalty.base.service.MyFirebaseMessagingService;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.snowplowanalytics.snowplow.Snowplow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import app.tracking2.CrashHandler;
import app.tracking2.Tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Push messages to the screen they open, and what the tracker keeps of the app's events. */
public class PushAndTrackingTest extends AppTestCase {

  /**
   * The Robolectric application, used for preferences, the notification manager and the tracker.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void slidesSeen() {
    // commit writes synchronously, so the flag is stored before the launcher reads it in open.
    app.getSharedPreferences("OnBoardPermission", 0).edit().putBoolean("OnBoardPermission", false).commit();
  }

  @Test
  public void foregroundPushShowsANotificationWhoseTapOpensItsTab() {
    Notification shown = receive("Double points this week", "https://www.rewards.example/loyalty/offers", "m-7");
    assertEquals("Double points this week", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // The notification's PendingIntent still holds the intent it was made from, so the tap can be
    // replayed without a UI.
    Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(AppLinkReceiverActivity.class.getName(), tap.getComponent().getClassName());
    TabActivity tabs = open(tap);
    // The offers link must leave the first tab selected.
    assertEquals(0, ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getSelectedTabPosition());
    assertTrue(tracked("action=Click Push Deeplink"));
  }

  @Test
  public void pushWithoutLinkOpensTheTabsAndTracksTheMessage() {
    // Passing a null URL leaves the url key out of the message entirely.
    Notification shown = receive("Your coupon expires soon", null, "m-8");
    open(Shadows.shadowOf(shown.contentIntent).getSavedIntent());
    // The message id must be attached to the click event as its context data.
    assertTrue(tracked("action=Click Push Message, contexts=[{schema=iglu:com.snowplowanalytics.iglu/anything-a/jsonschema/1-0-0, data={messageId=m-8}}]"));
  }

  @Test
  public void trackerKeepsOneSessionAndTheCrashHandlerReportsCrashes() {
    Tracker tracker = Tracker.getInstance(app);
    assertNotNull(tracker.getSessionId());
    // Two getInstance calls must give the same session id and the same user id. Both are kept
    // across lookups rather than made anew.
    assertEquals(tracker.getSessionId(), Tracker.getInstance(app).getSessionId());
    assertNotNull(tracker.getUserId());
    assertEquals(tracker.getUserId(), Tracker.getInstance(app).getUserId());
    tracker.setUserId("amy");
    tracker.trackScreenView("login");
    assertTrue(tracked("user=amy ScreenView{name=login"));

    // The app installs a CrashHandler as the default handler for uncaught exceptions.
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    assertTrue(handler instanceof CrashHandler);
    // Calls the handler directly on the test thread, so the test goes on to check what was
    // tracked.
    handler.uncaughtException(Thread.currentThread(), new IllegalStateException("card reader gone"));
    assertTrue(tracked("IllegalStateException: card reader gone"));
  }

  /**
   * Builds the message data the messaging service reads. The url key is set only when a URL is
   * given. The test fails unless exactly one notification is posted.
   */
  private Notification receive(String body, String url, String messageId) {
    Bundle data = new Bundle();
    data.putString("gcm.n.e", "1");
    data.putString("gcm.n.body", body);
    if (url != null) {
      data.putString("url", url);
    }
    data.putString("message_id", messageId);
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    service.onMessageReceived(new RemoteMessage(data));
    List<Notification> all = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(1, all.size());
    return all.get(0);
  }

  /** Starts the activity the intent names, as a tap would, and follows it to the tab shell. */
  private TabActivity open(Intent intent) {
    Robolectric.buildActivity(AppLinkReceiverActivity.class, intent).setup();
    // Each poll advances the main looper's clock by 50 ms. peekNextStartedActivity leaves the
    // intent in place, so the getNextStartedActivity below still returns it.
    waitFor("the launcher to route", () -> {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    });
    Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
    TabActivity tabs = Robolectric.buildActivity(TabActivity.class, next).setup().get();
    // Advancing 500 ms lets the tab shell apply its routing before the caller checks the tabs.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    return tabs;
  }

  private static boolean tracked(String text) {
    // Matches by substring on each recorded event's text, so a test can check one field or a whole
    // context.
    return Snowplow.getDefaultTracker().getTrackedEvents().stream().anyMatch(e -> e.contains(text));
  }
}
