/*
 * Covers fingerprint login on the login screen: the offer after a password login, declining that
 * offer, and turning it on from the screen's own button. The setup gives the simulated device
 * detected hardware, one enrolled fingerprint and the fingerprint permission before every test.
 * Each successful prompt is then forced through ShadowBiometricPrompt. waitForTabs is the shared
 * end check: the login activity has started the tab screen on the TAB_REDEMPTION route.
 */
package app.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.util.BiometricAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BiometricLoginTest extends LoginTestCase {

  @Before
  public void enrolledFingerprint() {
    Context app = RuntimeEnvironment.getApplication();
    FingerprintManager fingerprints = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
    // Shadow.extract reaches the Robolectric shadow of the real system service, so the settings
    // below change what the app's FingerprintManager reports.
    ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
    shadow.setIsHardwareDetected(true);
    shadow.setDefaultFingerprints(1);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
  }

  static void waitForTabs(OnBoardActivity activity) {
    waitFor("the tab screen", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
    // getNextStartedActivity consumes the queued intent. A second call on the same activity would
    // need a new start.
    assertEquals("TAB_REDEMPTION", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("RoutingPath"));
  }

  @Test
  public void fingerprintOfferedAfterLoginThenLogsInOnItsOwn() {
    OnBoardActivity first = openLogin();
    submit(shown(first).getView(), "91234567", "Passw0rd!");
    waitFor("the fingerprint offer", () -> dialog() != null && dialog().isShowing());
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    waitForTabs(first);
    assertTrue(BiometricAuth.isBiometricEnabled(first));
    // The stored username is the full number +85291234567, although only 91234567 was typed.
    assertEquals("+85291234567", BiometricAuth.getEncryptedUsername(first));

    // Next time the login screen asks for the finger at once and logs in with the stored account.
    OnBoardActivity second = openLogin();
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    waitForTabs(second);
  }

  @Test
  public void decliningTheOfferForgetsTheCredentials() {
    OnBoardActivity activity = openLogin();
    submit(shown(activity).getView(), "91234567", "Passw0rd!");
    waitFor("the fingerprint offer", () -> dialog() != null && dialog().isShowing());
    tapDialog(DialogInterface.BUTTON_NEGATIVE);
    waitForTabs(activity);
    assertFalse(BiometricAuth.isBiometricEnabled(activity));
    // Once the offer is declined, the password getter returns an empty string, not null.
    assertEquals("", BiometricAuth.getEncryptedPassword(activity));
  }

  @Test
  public void fingerprintButtonSetsUpBiometricLoginWithThePassword() {
    OnBoardActivity activity = openLogin();
    tapText(shown(activity).getView(), "Biometric login");
    // The positive button of the dialog opened by the fingerprint button starts the prompt that
    // the next line authenticates.
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    // After the fingerprint succeeds, the shown fragment is a RecyclerListFragment. Its fields
    // take the number and password that turn biometric login on.
    assertTrue(shown(activity) instanceof RecyclerListFragment);
    submit(shown(activity).getView(), "91234567", "Passw0rd!");
    waitForTabs(activity);
    assertTrue(BiometricAuth.isBiometricEnabled(activity));
  }
}
