/*
 * Drives the settings screens to switch the app to Chinese (Hong Kong), then checks that the
 * choice is stored, that the tab screen is relaunched on its profile route, and that the
 * relaunched screen shows translated strings; the after-hook resets the language so later tests
 * begin in English.
 */
package app.account;

import android.content.Intent;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.util.LocaleHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1600dp")
public class LanguageTest extends LoginTestCase {

  @Test
  public void choosingALanguageStoresItAndReopensTheProfileTab() throws Exception {
    TabActivity tabs = openProfileTab();
    // A real wall-clock pause, not looper time, before the taps begin.
    Thread.sleep(1100);
    tapText(tabs.getWindow().getDecorView(), "Settings");
    tapText(tabs.getWindow().getDecorView(), "Language");
    tapText(fragment(tabs, LanguageFragment.class).getView(), "Chinese (Hong Kong)");

    assertEquals("zh_HK", LocaleHelper.getSavedLanguage(tabs));
    // The language change is seen through the activity it starts next, not through this one.
    Intent next = Shadows.shadowOf(tabs).getNextStartedActivity();
    assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("TAB_PROFILE", next.getStringExtra("RoutingPath"));

    // The reopened tabs show the app's own strings in Chinese: the profile list's Settings row.
    TabActivity chinese = Robolectric.buildActivity(TabActivity.class, next).setup().get();
    Thread.sleep(1100);
    // Runs queued main-looper work so the relaunched tabs have drawn their list before the text is
    // read.
    idle();
    String texts = texts(chinese.getWindow().getDecorView());
    assertTrue(texts, texts.contains("設定") && !texts.contains("Settings"));
  }

  @After
  public void backToEnglish() {
    // The chosen language also stays in a process-wide cache: the next tests start in English.
    LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "en_US");
  }
}
