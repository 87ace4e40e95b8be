package com.lanritro.loyalty;

import android.os.Looper;

import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import app.attrs.ServerConfig;
import app.util.SessionManager;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: each test runs against a fresh stand-in server on a loopback port, and
 * the app's host setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

  /**
   * The app's singletons that keep a session or cache for the life of the process (those that
   * LPApplication.onCreate loads anew are left to it).
   */
  private static final String[] PROCESS_STATE = {
      "app.levels.PointStatusStore", "app.util.DeviceIdCache", "app.util.LanguageCache",
      "app.tab.CartBadgeModel", "app.household2.RelationshipStore",
      "com.lanritro.loyalty.models.UnverifiedAccount", "com.lanritro.loyalty.models.customer.Customer",
      "com.lanritro.loyalty.models.cache.CachedCategoryList", "com.lanritro.loyalty.models.cache.OnlyForYouCampaigns",
      "com.lanritro.loyalty.models.cache.FeaturedCampaigns", "com.lanritro.loyalty.models.cache.OfferCampaigns",
      "com.lanritro.loyalty.models.cache.CachedRedemptionCategory", "com.lanritro.loyalty.models.LevelList",
      "com.lanritro.loyalty.models.register.Register", "com.lanritro.loyalty.models.register.facebook.Facebook",
      "com.lanritro.loyalty.models.DeepLink",
      "com.lanritro.loyalty.models.redeemitem.RedeemItem", "com.lanritro.loyalty.models.store.Brands",
      "org.greenrobot.eventbus.EventBus"};

  /** Each test starts as a new process of the app would: its singletons empty. */
  @Before
  public void newProcess() throws Exception {
    for (String name : PROCESS_STATE) {
      Class<?> type = Class.forName(name);
      for (Field field : type.getDeclaredFields()) {
        if (field.getType() == type && Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
          field.setAccessible(true);
          field.set(null, null);
        }
      }
    }
  }

  @Before
  public void startServer() {
    System.setProperty(ServerConfig.PROPERTY, LoyaltyStubServer.start());
  }

  @After
  public void stopServer() {
    LoyaltyStubServer.stop();
    // The app keeps its session in singletons and the stored token: the next test starts logged out.
    SessionManager.clearSession(RuntimeEnvironment.getApplication());
    Customer.init();
    System.clearProperty(ServerConfig.PROPERTY);
  }

  /** Runs the main looper until the condition holds (answers arrive on the network threads). */
  public static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      }
    }
    fail("timed out waiting for " + what);
  }
}
