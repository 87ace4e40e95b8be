package com.lanritro.loyalty;

import android.os.Looper;

import com.lanritro.loyalty.stubserver.LoyaltyStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import app.attrs.ServerConfig;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: each test runs against a fresh stand-in server on a loopback port, and
 * the app's host setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

  @Before
  public void startServer() throws ClassNotFoundException {
    // Retrofit hands answers to the main thread only on Android ("Dalvik"): let it see that once.
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      Class.forName("retrofit2.Platform");
    } finally {
      System.setProperty("java.vm.name", vm);
    }
    System.setProperty(ServerConfig.PROPERTY, LoyaltyStubServer.start());
  }

  @After
  public void stopServer() {
    LoyaltyStubServer.stop();
    System.clearProperty(ServerConfig.PROPERTY);
  }

  /** Runs the main looper until the condition holds (answers arrive on the network threads). */
  protected static void waitFor(String what, BooleanSupplier condition) {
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
