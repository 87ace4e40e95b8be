/*
 * Exercises the login screen against the stub server: a correct password, two rejected accounts,
 * an inactive account sent through activation, and the Facebook button. Each test reaches the
 * screen through openLogin and types the number without its country prefix. It then reads the
 * outcome from started intents, dialogs, tips over the app's windows, or the stored session token.
 * enterCode fills the activation screen's six single-digit fields from a code string.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.onboard.OnBoardActivity;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;

import org.junit.Test;
import org.robolectric.Shadows;

import app.nav.verify.ActivationFragment;
import app.util.DeviceIdCache;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

  @Test
  public void rejectedLoginsShowTheirTipsAndStoreNoSession() {
    OnBoardActivity activity = openLogin();
    submit(shown(activity).getView(), "91234567", "Wrong0pass");
    String failed = activity.getString(R.string.error_incorrect_loginFailed);
    // The error appears as a tip. waitForTip therefore searches every window the window manager
    // holds, not the fragment's view.
    waitForTip(activity, failed);

    // The same screen is reused for the second account. submit calls setText, which replaces the
    // first attempt's values.
    submit(shown(activity).getView(), "95678901", "Passw0rd!");
    String deleted = activity.getString(R.string.error_incorrect_loginAccountDeleted);
    waitForTip(activity, deleted);
    assertTrue(SessionManager.getDecryptedToken(activity).isEmpty());
    // Neither rejection started any activity, so the tab screen never opened.
    assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
  }

  @Test
  public void inactiveAccountGoesToActivationAndLogsInWithTheCode() {
    OnBoardActivity activity = openLogin();
    submit(shown(activity).getView(), "94567890", "Passw0rd!");
    waitFor("the inactive-account dialog", () -> dialog() != null && dialog().isShowing());
    assertEquals(activity.getString(R.string.dialog_message_customer_not_active), dialogMessage());
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    // The second dialog ends with the full number, including the +852 prefix.
    assertTrue(dialogMessage().endsWith("+85294567890"));
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    assertTrue(shown(activity) instanceof ActivationFragment);

    // The wait passes only once the server holds a code for this number that is not 246810. This
    // means the code entered below cannot be that value.
    waitFor("a new activation code", () -> LoyaltyStubServer.activationCode("+85294567890") != null
        && !"246810".equals(LoyaltyStubServer.activationCode("+85294567890")));
    enterCode(activity, LoyaltyStubServer.activationCode("+85294567890"));
    waitFor("the tab screen", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("TAB_REDEMPTION", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("RoutingPath"));
    assertFalse(SessionManager.getDecryptedToken(activity).isEmpty());
  }

  @Test
  public void facebookButtonHandsOverToFacebookAndLogsNobodyIn() {
    OnBoardActivity activity = openLogin();
    com.lanritro.loyalty.ShellSession.click(shown(activity).getView(), activity.getString(R.string.login_with_facebook));
    idle();
    Intent facebook = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    // Only the Facebook activity was started. The queue is empty after it, so no tab screen
    // opened.
    assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
    assertTrue(SessionManager.getDecryptedToken(activity).isEmpty());
    assertTrue(shown(activity) instanceof LoginFragment);
  }

  static void enterCode(OnBoardActivity activity, String code) {
    // Every EditText on the shown screen is collected in view order. The first six each get one
    // character, so both the code and the field list need at least six entries, or substring or
    // get throws.
    java.util.List<android.widget.EditText> digits = find(shown(activity).getView(), android.widget.EditText.class);
    for (int i = 0; i < 6; i++) {
      digits.get(i).setText(code.substring(i, i + 1));
    }
  }
}
