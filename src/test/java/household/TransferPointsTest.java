/*
 * Exercises point transfer from the household page. openTransfer taps the page's close button to
 * reach the transfer form, submit types an amount and presses submit, and confirm presses the
 * positive button of the latest alert. The tests cover a confirmed transfer with the new balances,
 * a deselected member blocking the confirmation, the amount's validation messages, and two server
 * refusals. submit resets the recorded alert dialogs first, so a null latest dialog after it means
 * that this submit opened none.
 */
package household;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.household.Household;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import app.databinding.BaseContentBinding;
import app.databinding.EditFormBinding4;
import app.util.DeviceIdCache;
import app.databinding.PageContentBinding;
import app.transfer.TransferPointsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: transfer points from the household page to another member. */
public class TransferPointsTest extends HouseholdTestCase {

  /** Amy (1,200 points) opens the transfer form from her household page. */
  private static BaseContentBinding openTransfer(TabActivity activity) {
    // The household page's binding is taken from the current fragment's view; its close button is
    // what leads to the transfer form here.
    PageContentBinding page = DataBindingUtil.getBinding(current(activity).getView());
    page.closeButton.performClick();
    await("transfer form", () -> current(activity) instanceof TransferPointsFragment && current(activity).getView() != null);
    // A second of looper time lets the form bind its balance and member list before its binding is
    // returned.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return DataBindingUtil.getBinding(current(activity).getView());
  }

  private static void submit(BaseContentBinding form, String amount) {
    // Clearing the recorded dialogs first means a later getLatestAlertDialog returns only a dialog
    // this submit opened, or null if it opened none.
    ShadowAlertDialog.reset();
    form.formNumber.editText.setText(amount);
    form.submitButton.performClick();
    // Half a second of looper time lets the validation hint or the confirmation dialog appear
    // before the caller checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static void confirm() {
    // Only valid after a submit that opened a confirmation; with no dialog the latest is null and
    // this call throws.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  @Test
  public void transferMovesPointsToTheChosenMember() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    BaseContentBinding form = openTransfer(activity);
    // The label above the box reads the balance; the field is drawn over the box, so what is typed shows.
    EditFormBinding4 amount = form.formNumber;
    assertEquals("You have 1,200 points.", amount.titleView.getText().toString());
    // The title's bottom must not pass the box's top, and the edit text must come later than the
    // box among the constraint layout's children, so it is drawn on top of it.
    assertTrue(amount.titleView.getBottom() <= amount.linearLayout.getTop());
    assertTrue(amount.constraintLayout.indexOfChild(amount.editText) > amount.constraintLayout.indexOfChild(amount.linearLayout));
    submit(form, "300");
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    // Sending 300 of 1,200 should leave 900 on the sender, which the balance wait below expects
    // next to the receiver's 6,500.
    assertEquals("Transfer 300 points to Ben Chan?", shadowOf(ask).getMessage().toString());
    confirm();
    await("household page again", () -> current(activity) instanceof HouseholdFragment);
    await("new balances", () -> texts(current(activity).getView()).containsAll(List.of("900 points", "6,500 points")));
  }

  @Test
  public void noTransferOnceTheChosenMemberIsTappedOff() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    BaseContentBinding form = openTransfer(activity);
    // Ben is chosen at first; a tap on his row leaves no one chosen.
    form.list.getChildAt(0).performClick();
    submit(form, "300");
    // The null check holds only because submit reset the dialogs: with no member chosen, no
    // confirmation is asked.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void amountMustBeDigitsAboveZeroWithinTheBalance() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    BaseContentBinding form = openTransfer(activity);
    // Each case holds an amount and the hint expected under the box. Zero and a decimal give the
    // invalid-number message, 1500 exceeds the 1,200 balance and names that cap, and a minus sign
    // gives the format message.
    String[][] cases = {
        {"0", activity.getString(R.string.invalid_number_error_message)},
        {"1.5", activity.getString(R.string.invalid_number_error_message)},
        {"1500", "You can transfer up to 1200 points."},
        {"-5", activity.getString(R.string.number_format_error_message)},
    };
    for (String[] c : cases) {
      submit(form, c[0]);
      // The amount is the assertion message, so a failure names its case; no confirmation may open
      // for any of them.
      assertNull(c[0], ShadowAlertDialog.getLatestAlertDialog());
      assertEquals(c[0], View.VISIBLE, form.formNumber.hintView.getVisibility());
      assertEquals(c[0], c[1], form.formNumber.hintView.getText().toString());
    }
    // The full balance is still accepted as the upper bound: 1200 reaches the confirmation,
    // formatted as 1,200.
    submit(form, "1200");
    assertEquals("Transfer 1,200 points to Ben Chan?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void refusedTransferShowsTheReason() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    BaseContentBinding form = openTransfer(activity);
    // Meanwhile Amy's points go elsewhere, so the balance the form knows is out of date.
    client().transferPoints(1000, "cust-1002").execute();
    submit(form, "300");
    confirm();
    await("not enough", () -> popovers(activity).contains(activity.getString(R.string.error_account_enough_points)));

    // Ben leaves the household before the next try.
    String amy = DeviceIdCache.getInstance().getDeviceId(activity);
    // Setting the device id to the second member's token makes the leave call run as that member;
    // the first member's id is saved beforehand and put back before the next submit.
    DeviceIdCache.getInstance().setDeviceId(token("ben@example.com"));
    client().leaveHousehold(Household.getInstance().getCurrentProfile().getHouseholdProfile()).execute();
    DeviceIdCache.getInstance().setDeviceId(amy);
    submit(form, "100");
    confirm();
    await("failed", () -> popovers(activity).contains(activity.getString(R.string.error_transfer_failed)));
    // After a refusal the form stays on screen rather than returning to the household page.
    assertTrue(current(activity) instanceof TransferPointsFragment);
  }
}
