/*
 * Exercises the household page, both as its creator and as a plain member: the members and points
 * it lists, renaming with validation, deleting, a delete the server refuses, and quitting. Each
 * test opens the page through openHouseholdPage, and page() reads the binding of the fragment in
 * fl_base to reach the title and buttons. rename() opens the rename dialog from the page's back
 * button and submits a name. Outcomes are checked on screen through popovers and texts, in the
 * Household singleton, and on the server through serverProfile().
 */
package household;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdUserProfileSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import app.api.LoyaltyApiClient;
import app.databinding.PageContentBinding;
import app.util.RegistrationFields;

import com.google.gson.Gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the household page, reached from the profile tab's My Household row: view, rename, delete, quit. */
public class HouseholdFragmentTest extends HouseholdTestCase {

  private static PageContentBinding page(TabActivity activity) {
    return DataBindingUtil.getBinding(current(activity).getView());
  }

  @Test
  public void creatorSeesTheMembersAndHerButtons() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    List<String> texts = texts(current(activity).getView());
    // The list of texts is passed as the assertion message, so a failure prints what the page
    // showed; points appear with thousands separators.
    assertTrue(texts.toString(), texts.containsAll(List.of("Chan Family", "2 members", "Me", "Ben Chan", "1,200 points", "6,200 points")));
    assertEquals(View.VISIBLE, page(activity).primaryButton.getVisibility());
    // The creator gets the primary delete button but not the quit text, which the member test
    // below clicks to quit.
    assertFalse(texts.contains(activity.getString(R.string.household_invite_accept)));
  }

  @Test
  public void renameChecksTheNameThenShowsTheNewOne() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    // Two invalid names, each paired with the message it must produce: an empty name, and one with
    // an exclamation mark.
    for (String[] c : new String[][] {{"", activity.getString(R.string.no_household_name_error)},
        {"Home!", activity.getString(R.string.household_name_contraint_error)}}) {
      rename(activity, c[0]);
      TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
      assertEquals(c[1], message.getText().toString());
      ShadowDialog.getLatestDialog().dismiss();
    }
    // After both refusals, the title still shows the old name.
    assertEquals("Chan Family", page(activity).titleText.getText().toString());

    rename(activity, "Chan's 家");
    // The new title appears only after the server call, so the test polls instead of asserting at
    // once.
    await("new name", () -> page(activity).titleText.getText().toString().equals("Chan's 家"));
    assertEquals("Chan's 家", serverProfile().getCurrentProfile().getHouseholdProfile().getHouseholdName());
  }

  private static void rename(TabActivity activity, String name) {
    // On this page's binding, the back button is the one that opens the rename dialog.
    page(activity).backButton.performClick();
    // The rename dialog is an androidx AlertDialog, unlike the platform dialogs that the delete
    // tests read through ShadowAlertDialog.
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    ((TextView) dialog.findViewById(R.id.editText)).setText(name);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The second of idle time lets the validation or the request run before the caller reads the
    // outcome.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void creatorDeletesTheHousehold() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    page(activity).primaryButton.performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await("deleted", () -> popovers(activity).contains(activity.getString(R.string.delete_success)));
    awaitProfileTab();
    // After a delete, the app holds no current profile, while the server reports the member as an
    // individual.
    assertNull(Household.getInstance().getCurrentProfile());
    assertTrue(serverProfile().getCurrentProfile().isIndividual());
  }

  @Test
  public void refusedDeleteKeepsTheHousehold() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    // Meanwhile Amy leaves the household elsewhere, so the server refuses the delete.
    client().leaveHousehold(Household.getInstance().getCurrentProfile().getHouseholdProfile()).execute();
    page(activity).primaryButton.performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await("refused", () -> popovers(activity).contains(activity.getString(R.string.delete_failure)));
    // Only the failure popover may appear.
    assertFalse(popovers(activity).contains(activity.getString(R.string.delete_success)));
  }

  @Test
  public void memberQuitsAndBecomesIndividual() throws Exception {
    TabActivity activity = openHouseholdPage("ben@example.com");
    // A member who is not the creator has no delete button.
    assertEquals(View.GONE, page(activity).primaryButton.getVisibility());
    // For a member, the household_invite_accept text is the quit control.
    click(current(activity).getView(), activity.getString(R.string.household_invite_accept));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    awaitProfileTab();
    assertTrue(Household.getInstance().getCurrentProfile().isIndividual());
    assertTrue(serverProfile().getCurrentProfile().isIndividual());
  }
}
