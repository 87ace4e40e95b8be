/*
 * Checks the client-side rules that keep forms from sending. An empty login shows both required
 * messages, and a seven-digit mobile shows the invalid message; no activity starts and no token is
 * stored. In sign-up, a password that contains the phone number keeps the pager on step one. A
 * birth date ten years back marks the date row invalid and opens no confirmation.
 */
package validation;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanritro.loyalty.LoginTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.nav.verify.SignUpFragment;
import app.register.RegistrationFragment;
import app.util.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FormRulesTest extends LoginTestCase {

  @Test
  public void loginFormFlagsEmptyAndInvalidFieldsAndSendsNothing() throws Exception {
    OnBoardActivity activity = openLogin();
    View form = shown(activity).getView();
    tapSubmit(form);
    idle();
    assertTrue(texts(form).contains(activity.getString(R.string.fields_mobile_required)));
    assertTrue(texts(form).contains(activity.getString(R.string.fields_password_required)));

    // A seven-digit number such as 9123456 is flagged as an invalid mobile.
    submit(form, "9123456", "Passw0rd!");
    idle();
    assertTrue(texts(form).contains(activity.getString(R.string.fields_mobileHK_invalid)));
    // Sleeping 300 ms and idling again gives a wrongly sent request time to finish, so the null
    // and empty checks below mean something.
    Thread.sleep(300);
    idle();
    assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
    assertTrue(SessionManager.getDecryptedToken(activity).isEmpty());
  }

  @Test
  public void signUpRejectsAPasswordWithThePhoneAndAnUnder18Birth() throws Exception {
    OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class, new Intent()).setup().get();
    idle();
    // The second row of the landing list holds the mobile sign-up button, and its first clickable
    // button is tapped.
    View mobileRow = find(shown(activity).getView(), RecyclerView.class).get(0).getChildAt(1);
    find(mobileRow, Button.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
    Fragment host = shown(activity);
    ViewPager pager = find(host.getView(), ViewPager.class).get(0);

    // Ab98765432 contains the phone number 98765432, so step one must refuse it and the pager
    // stays at item 0.
    submit(page(host, SignUpFragment.class), "98765432", "Ab98765432");
    Thread.sleep(300);
    idle();
    assertEquals(0, pager.getCurrentItem());

    submit(page(host, SignUpFragment.class), "98765432", "Secr3tPass");
    waitFor("step 2", () -> pager.getCurrentItem() == 1);
    View step2 = page(host, RegistrationFragment.class);
    View dob = find(step2, RecyclerView.class).get(0).findViewHolderForAdapterPosition(3).itemView;
    find(dob, TextView.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
    ((DatePickerDialog) dialog()).updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10, 0, 1);
    tapDialog(DialogInterface.BUTTON_POSITIVE);
    submit(step2, "Fay", "Lam", "fay@example.com");
    idle();
    assertTrue(texts(dob).contains(activity.getString(R.string.fields_default_invalid)));
    // No confirm dialog came after the date picker.
    assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
  }

  /**
   * Same lookup as in SignUpTest: the first child fragment of the type gives the view, and a
   * missing one fails with the type named.
   */
  static View page(Fragment host, Class<?> type) {
    for (Fragment f : host.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f.getView();
    }
    throw new AssertionError("no " + type);
  }
}
