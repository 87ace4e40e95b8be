package app.login;

import android.content.Intent;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import app.util.DeviceIdCache;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends LoginTestCase {

  @Test
  public void passwordLoginStoresSessionAndOpensRedemptionTab() {
    OnBoardActivity activity = openLogin();
    assertTrue(shown(activity) instanceof LoginFragment);
    submit(shown(activity).getView(), "91234567", "Passw0rd!");

    waitFor("the tab screen", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("TAB_REDEMPTION", next.getStringExtra("RoutingPath"));
    DeviceIdCache.getInstance().clear();
    assertFalse(SessionManager.getDecryptedToken(activity).isEmpty());
  }
}
