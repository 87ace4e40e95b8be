/*
 * Robolectric tests that sign in, open "My account" from the profile tab, and drive one account
 * row each. They check outcomes through the Customer singleton, SessionManager, dialogs, tips and
 * the next started activity. Taps, form submits, polling for a named condition, and fragment and
 * dialog lookups come from LoginTestCase.
 */
package account;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.annotation.Config;

import app.account.DirectMarketingFragment;
import app.account.EditProfileFragment;
import app.account.PhoneVerificationFragment;
import app.account.ResetPasswordFragment;
import app.util.BiometricAuth;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1600dp")
public class AccountTest extends LoginTestCase {

  /** The profile tab's "My account" row, tapped once the profile screen takes taps (after 1 s). */
  static AccountFragment openAccount() {
    signIn();
    return openAccountSignedIn();
  }

  /**
   * Kept separate from openAccount so a test can set up device state between signing in and
   * opening the screen.
   */
  static AccountFragment openAccountSignedIn() {
    TabActivity tabs = openProfileTab();
    try {
      // Waits 1100 ms, just past the 1 s before the profile screen takes taps; an interrupt fails
      // the test instead of letting it carry on.
      Thread.sleep(1100);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    tapText(tabs.getWindow().getDecorView(), "My account");
    AccountFragment account = fragment(tabs, AccountFragment.class);
    // A null fragment here means the tap did not navigate to the account screen.
    assertNotNull(account);
    return account;
  }

  @Test
  public void editProfileSavesOnTheServerAndRefreshesTheCustomer() {
    AccountFragment account = openAccount();
    FragmentActivity tabs = account.getActivity();
    tapText(account.getView(), "Edit profile");
    EditProfileFragment edit = fragment(tabs, EditProfileFragment.class);

    // The first submit uses an e-mail the test expects to be rejected as a duplicate, seen as
    // tip_email_duplicated on the screen.
    submit(edit.getView(), "Amy", "Chan", "ben@example.com");
    String duplicated = tabs.getString(R.string.tip_email_duplicated);
    waitFor("the duplicate-email message", () -> texts(edit.getView()).contains(duplicated));

    // The second submit succeeds, which the test sees as the Customer singleton's first name
    // becoming "Amelia".
    submit(edit.getView(), "Amelia", "Chan", "amy@example.com");
    waitFor("the refreshed customer", () -> "Amelia".equals(Customer.getInstance().getInfo().getFirstName()));
    // Saving must return to the same account fragment instance, not a new one.
    assertSame(account, fragment(tabs, AccountFragment.class));
  }

  @Test
  public void changePasswordChecksThenChangesItOnTheServer() {
    AccountFragment account = openAccount();
    FragmentActivity tabs = account.getActivity();
    tapText(account.getView(), "Change password");
    ResetPasswordFragment change = fragment(tabs, ResetPasswordFragment.class);

    // New password entries that differ only in case are rejected, and the error is checked right
    // away without waiting.
    submit(change.getView(), "Passw0rd!", "pASSW0RD!");
    assertTrue(texts(change.getView()).contains(tabs.getString(R.string.new_password_enter_error)));
    // A wrong current password ends in the general error tip.
    submit(change.getView(), "Wr0ngPassword", "N3wPassw0rd");
    waitForTip(tabs, tabs.getString(R.string.tip_change_password_error_general));
    submit(change.getView(), "Passw0rd!", "N3wPassw0rd");
    waitForTip(tabs, tabs.getString(R.string.tip_change_password_success));
    assertSame(account, fragment(tabs, AccountFragment.class));

    // The changed password must then work for a fresh login, seen as the login activity starting
    // its next activity.
    OnBoardActivity login = openLogin();
    submit(shown(login).getView(), "91234567", "N3wPassw0rd");
    waitFor("the tab screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
  }

  @Test
  public void directMarketingSwitchUpdatesTheServer() {
    AccountFragment account = openAccount();
    FragmentActivity tabs = account.getActivity();
    tapText(account.getView(), "Direct marketing");
    DirectMarketingFragment marketing = fragment(tabs, DirectMarketingFragment.class);
    CompoundButton toggle = find(marketing.getView(), CompoundButton.class).get(0);
    // The switch starts on, and clicking it must set agreement2 to false on the refreshed
    // customer.
    assertTrue(toggle.isChecked());
    toggle.performClick();
    waitFor("the refreshed customer", () -> Boolean.FALSE.equals(Customer.getInstance().getInfo().getAgreement2()));
  }

  @Test
  public void biometricSwitchTurnsOnAfterFingerAndPassword() {
    signIn();
    // Detected hardware, one enrolled fingerprint and the permission are set up before the account
    // screen opens, so the screen sees fingerprints as available.
    ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
    fingerprints.setIsHardwareDetected(true);
    fingerprints.setDefaultFingerprints(1);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    AccountFragment account = openAccountSignedIn();
    FragmentActivity tabs = account.getActivity();

    // The biometric switch is taken to be the first switch that has a click listener.
    find(account.getView(), CompoundButton.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
    // Confirms the dialog, passes the biometric prompt, then enters the password on the phone
    // verification screen.
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    PhoneVerificationFragment verify = fragment(tabs, PhoneVerificationFragment.class);
    submit(verify.getView(), "Passw0rd!");
    // The flow must end back on the same account fragment with biometrics turned on.
    waitFor("the account list", () -> fragment(tabs, AccountFragment.class) == account);
    assertTrue(BiometricAuth.isBiometricEnabled(tabs));
  }

  @Test
  public void logoutClearsTheSessionAndRestartsTheTabs() {
    AccountFragment account = openAccount();
    FragmentActivity tabs = account.getActivity();
    tapText(account.getView(), "Log out");
    assertEquals(tabs.getString(R.string.logout_dialog_message), dialogMessage());
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    // After logout the stored token is empty and the customer is no longer logged in.
    assertTrue(SessionManager.getDecryptedToken(tabs).isEmpty());
    assertFalse(Customer.getInstance().isLogin(tabs));
    // Customer.logout ran: the saved customer is gone
    assertFalse(tabs.getSharedPreferences("UserObject", Context.MODE_PRIVATE).contains("UserJson"));
    // The tab activity is started again.
    assertEquals(TabActivity.class.getName(), Shadows.shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void deleteAccountSignsOutOnceTheServerAnswers() {
    AccountFragment account = openAccount();
    FragmentActivity tabs = account.getActivity();
    tapText(account.getView(), "Delete account");
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    // Sign-out is awaited because it follows the server's answer; only then are the token and the
    // account_delete dialog checked.
    waitFor("the deletion", () -> !Customer.getInstance().isLogin(tabs));
    assertTrue(SessionManager.getDecryptedToken(tabs).isEmpty());
    assertEquals(tabs.getString(R.string.account_delete), dialogMessage());
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    // Confirming that dialog restarts the tab activity.
    assertEquals(TabActivity.class.getName(), Shadows.shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
  }
}
