/*
 * Checks how failed server calls reach the user: a stored token rejected by a restarted stub
 * server leads to a session-expired dialog that signs out, and an unreachable host on login shows
 * the general error tip.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.onboard.OnBoardActivity;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import account.AccountFragment;
import app.account.ResetPasswordFragment;
import app.attrs.ServerConfig;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1600dp")
public class ApiResultTest extends LoginTestCase {

  @Test
  public void expiredSessionAsksToLogInAgainAndSignsOut() throws Exception {
    // Signs in against the first stub server, whose token the restarted one will not accept.
    signIn();
    TabActivity tabs = openProfileTab();
    Thread.sleep(1100);
    tapText(tabs.getWindow().getDecorView(), "My account");
    tapText(fragment(tabs, AccountFragment.class).getView(), "Change password");
    // A new server signs with a new key: the stored token no longer holds.
    System.setProperty(ServerConfig.PROPERTY, LoyaltyStubServer.start());
    // Submitting the password change is the call that meets the new server.
    submit(fragment(tabs, ResetPasswordFragment.class).getView(), "Passw0rd!", "N3wPassw0rd");

    String expired = tabs.getString(R.string.session_expired_dialog_message);
    waitFor("the session-expired dialog", () -> dialog() != null && dialog().isShowing() && expired.equals(dialogMessage()));
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    // Confirming the dialog clears the stored token and login state, finishes the tabs and starts
    // a fresh tab activity.
    assertTrue(SessionManager.getDecryptedToken(tabs).isEmpty());
    assertFalse(Customer.getInstance().isLogin(tabs));
    assertTrue(tabs.isFinishing());
    assertEquals(TabActivity.class.getName(), Shadows.shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void unreachableServerShowsTheGeneralTip() {
    OnBoardActivity login = openLogin();
    // A host under the reserved .invalid domain, so the login request cannot connect.
    System.setProperty(ServerConfig.PROPERTY, "http://no-such-host.invalid");
    submit(shown(login).getView(), "91234567", "Passw0rd!");
    waitForTip(login, login.getString(R.string.something_went_wrong));
  }
}
