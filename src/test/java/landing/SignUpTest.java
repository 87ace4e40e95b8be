/*
 * Walks the phone sign-up flow on the onboarding activity. Tapping the landing row's label starts
 * it, and the host fragment's pager holds a sign-up page and a registration page; page finds a
 * page's view by its fragment type among the host's child fragments. The first test fills both
 * steps, confirms the number and enters the six-digit code the stub server issued. It then expects
 * the tab screen with the redemption route and the new customer's first name. The second test sets
 * the SIM country to cn and checks that a mainland number passes step one.
 */
package landing;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.app.DatePickerDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.nav.verify.SignUpFragment;
import app.register.RegistrationFragment;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.ShellSession;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.lanritro.loyalty.stubserver.LoyaltyStubServer;
import com.lanritro.loyalty.models.customer.Customer;
import app.nav.verify.ActivationFragment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignUpTest extends LoginTestCase {

  /**
   * Returns the view of the first child fragment of that type; throwing rather than returning null
   * makes a missing page fail at once, with the type in the message.
   */
  static View page(Fragment host, Class<?> type) {
    for (Fragment f : host.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f.getView();
    }
    throw new AssertionError("no " + type);
  }

  @Test
  public void signUpRegistersActivatesAndLogsIn() {
    OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class, new Intent()).setup().get();
    idle();
    // the landing row's label lies over its button: tapping the words starts the sign-up
    ShellSession.click(shown(activity).getView(), activity.getString(R.string.lbl_use_your_phone_number));
    idle();
    Fragment host = shown(activity);
    assertTrue(String.valueOf(host), host instanceof MobileLoginFragment);
    submit(page(host, SignUpFragment.class), "98765432", "Secr3tPass");
    // Step two is page index 1 of the pager, so reaching it means step one's submit was accepted.
    waitFor("step 2", () -> find(host.getView(), ViewPager.class).get(0).getCurrentItem() == 1);
    View step2 = page(host, RegistrationFragment.class);
    List<EditText> fields = find(step2, EditText.class);
    fields.get(0).setText("Fay");
    fields.get(1).setText("Lam");
    fields.get(2).setText("fay@example.com");
    // The date-of-birth row is adapter position 3 of the registration list, and its clickable text
    // view opens the date picker.
    View dob = find(step2, RecyclerView.class).get(0).findViewHolderForAdapterPosition(3).itemView;
    find(dob, TextView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
    DatePickerDialog picker = (DatePickerDialog) dialog();
    // DatePickerDialog months count from zero, so 4 is May and the date set is 1 May 1990.
    picker.updateDate(1990, 4, 1);
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    find(step2, Spinner.class).get(0).setSelection(2);
    // Idling after the spinner selection lets its listener run before the form is submitted.
    idle();
    tapSubmit(step2);
    // The confirmation shows the number with the +852 prefix, and that prefixed form is also the
    // key the stub server files the activation code under.
    assertTrue(dialogMessage().contains("+85298765432"));
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    waitFor("the activation screen", () -> shown(activity) instanceof ActivationFragment);
    waitFor("an activation code", () -> LoyaltyStubServer.activationCode("+85298765432") != null);
    List<EditText> digits = find(shown(activity).getView(), EditText.class);
    String code = LoyaltyStubServer.activationCode("+85298765432");
    // Each of the six boxes takes one character of the code, so the code must have six characters
    // and the screen at least six edit texts.
    for (int i = 0; i < 6; i++) {
      digits.get(i).setText(code.substring(i, i + 1));
    }
    waitFor("the tab screen", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("TAB_REDEMPTION", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("RoutingPath"));
    assertEquals("Fay", Customer.getInstance().getInfo().getFirstName());
  }

  @Test
  public void signUpOnAMainlandSimTakesAMainlandNumber() {
    // The SIM country is set before the activity is built, so it is in place at setup; the
    // eleven-digit 13812345678 must then pass step one.
    Shadows.shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("cn");
    OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class, new Intent()).setup().get();
    idle();
    ShellSession.click(shown(activity).getView(), activity.getString(R.string.lbl_use_your_phone_number));
    idle();
    Fragment host = shown(activity);
    submit(page(host, SignUpFragment.class), "13812345678", "Secr3tPass");
    waitFor("step 2", () -> ((ViewPager) find(host.getView(), ViewPager.class).get(0)).getCurrentItem() == 1);
  }
}
