/*
 * Follows a password reset from the login screen. The forgot-password link starts
 * ForgotPasswordActivity for a result, and the test builds that activity from the captured intent.
 * It submits a phone number and enters the six-digit code the stub server issued. It is refused
 * when reusing the old password, then sets a new one. Success starts the tab screen with the
 * redemption route, keeps a session token and stores the new password for biometric login.
 */
package passwordreset;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.forgotpassword.ForgotPasswordActivity;
import com.lanritro.loyalty.onboard.OnBoardActivity;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.List;

import app.util.BiometricAuth;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgotPasswordTest extends LoginTestCase {

  @Test
  public void resetByCodeThenLogsInWithTheNewPassword() {
    OnBoardActivity login = openLogin();
    find(shown(login).getView(), android.widget.TextView.class).stream()
        .filter(t -> t.getText().toString().equals(login.getString(R.string.forgot_password_link)))
        .findFirst().get().performClick();
    // Robolectric records the started activity instead of running it, so the intent is captured,
    // checked, cleared and then used to build the activity by hand.
    Intent intent = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
    assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
    Shadows.shadowOf(login).clearNextStartedActivities();

    ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
    assertTrue(shown(activity) instanceof ForgotPasswordFragment);
    submit(shown(activity).getView(), "91234567");
    waitFor("the code screen", () -> shown(activity) instanceof VerifyCodeFragment);
    // The lower card's words fit its button, which closes the screen.
    assertTrue(texts(shown(activity).getView()).contains("Go back and log in."));

    // The code is filed under the number with the +852 prefix, although the form was given the
    // eight local digits.
    String code = LoyaltyStubServer.passwordResetCode("+85291234567");
    List<EditText> digits = find(shown(activity).getView(), EditText.class);
    for (int i = 0; i < 6; i++) {
      digits.get(i).setText(code.substring(i, i + 1));
    }
    waitFor("the new-password screen", () -> shown(activity) instanceof ResetPasswordFragment);

    // The first password must raise the same-password error and keep the reset screen, so the
    // second one is typed on the same screen.
    submit(shown(activity).getView(), "Passw0rd!");
    String same = activity.getString(R.string.same_old_new_password_error);
    waitFor("the same-password message", () -> texts(shown(activity).getView()).contains(same));

    submit(shown(activity).getView(), "N3wPassw0rd");
    waitFor("the tab screen", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("TAB_REDEMPTION", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("RoutingPath"));
    assertFalse(SessionManager.getDecryptedToken(activity).isEmpty());
    // The biometric store must hold the new password after the reset.
    assertEquals("N3wPassw0rd", BiometricAuth.getEncryptedPassword(activity));
  }
}
