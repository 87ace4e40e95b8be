/*
 * Drives an individual member through the popup that My Household opens: creating a household with
 * its field and name checks, joining one by invite code, and being refused once past the join
 * limit. popup() waits for the popup dialog and returns its data binding; the secondary button
 * leads to the create form and the tertiary button to the join form. create() presses the create
 * button and submits a name in the dialog that follows, and latestMessage() reads and dismisses
 * the newest dialog's message. Where a change is expected, a test checks both the app's Household
 * singleton and the profile the server returns.
 */
package household;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionButtonsBinding2;
import app.household.CreateHouseholdFragment;
import app.household.JoinHouseholdFragment2;
import app.util.DeviceIdCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18, J19: an individual member (Carl) creates a household, or joins one by invite code. */
public class CreateJoinHouseholdTest extends HouseholdTestCase {

  /** My Household for an individual opens the create/join popup. */
  private static ActionButtonsBinding2 popup(TabActivity activity) throws Exception {
    // await moves the main looper on at each poll, so the dialog that follows the My Household tap
    // gets the chance to appear.
    await("household popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    // The popup binds its buttons on the next frames.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    // The popup's own layout is the first child of the dialog's content frame, and its binding
    // gives the test direct access to the buttons.
    return DataBindingUtil.getBinding(content.getChildAt(0));
  }

  /** Presses create, then types the household name into the dialog that follows the check. */
  private static void create(TabActivity activity, View form, String householdName) {
    click(form, activity.getString(R.string.hh_create_household));
    // The name dialog appears only after the create check passes, so the looper is idled before
    // the test looks for it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    await("name dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((TextView) dialog.findViewById(R.id.household_name_msg)).setText(householdName);
    // The positive button validates the name; when the name is bad, the newest dialog becomes the
    // error message that latestMessage() then reads.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static String latestMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    // Dismissed so that the next step starts with no message dialog over the form.
    dialog.dismiss();
    return text;
  }

  @Test
  public void individualCreatesAHousehold() throws Exception {
    TabActivity activity = openMyHousehold("carl@example.com");
    popup(activity).secondaryButton.performClick();
    View form = form(activity, CreateHouseholdFragment.class);
    List<EditText> fields = fields(form);
    // The account number is the user's to type.
    assertTrue(fields.get(0).isEnabled());
    // A number and name that don't match mark the fields, with no name dialog.
    fields.get(0).setText("1000000009");
    fields.get(1).setText("LEE SIU MING");
    click(form, activity.getString(R.string.hh_create_household));
    // Polls until the form shows the fields error; the following assertion confirms that this
    // attempt opened no name dialog.
    await("fields marked", () -> texts(form).contains(activity.getString(R.string.EHE_ERROR_REGISTER_FIELDS)));
    assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    fields.get(0).setText("1000000002");
    // The name keeps two trailing spaces and still matches this number, since the later create
    // succeeds.
    fields.get(1).setText("LEE SIU MING  ");

    // Three names are tried in order: the empty one gives the required-field message, the one
    // ending in a full stop gives the name-validation message, and the one mixing an apostrophe
    // with a Chinese character is accepted.
    create(activity, form, "");
    assertEquals(activity.getString(R.string.EH_ERROR_FIELD_REQUIRED), latestMessage());
    create(activity, form, "Lee's Home.");
    assertEquals(activity.getString(R.string.EHE_HOUSEHOLD_NAME_VALI), latestMessage());
    create(activity, form, "Lee's 家");
    // Success shows a tip popover and then relaunches the tabs on the profile tab, which
    // awaitProfileTab takes from the started-activity queue.
    await("created", () -> popovers(activity).contains(activity.getString(R.string.hh_activation_success)));
    awaitProfileTab();
    assertEquals("Lee's 家", Household.getInstance().getCurrentProfile().getHouseholdProfile().getHouseholdName());
    // Checking the server's profile as well as the local singleton shows that the name was sent,
    // not only held in the app.
    assertEquals("Lee's 家", serverProfile().getCurrentProfile().getHouseholdProfile().getHouseholdName());
  }

  @Test
  public void individualJoinsByInviteCode() throws Exception {
    // Amy, the creator, makes a code for her household.
    DeviceIdCache.getInstance().setDeviceId(token("amy@example.com"));
    // The response is read as raw text, and the regex keeps only the value of invite_code, made of
    // word characters.
    String body = client().createInviteCode("hh-1", "relationship_04", "relationship_04").execute().body().string();
    String code = body.replaceAll("(?s).*\"invite_code\":\"(\\w+)\".*", "$1");
    // Cleared so that the joining member's login starts without the creator's token.
    DeviceIdCache.getInstance().clear();

    TabActivity activity = openMyHousehold("carl@example.com");
    popup(activity).tertiaryButton.performClick();
    View form = form(activity, JoinHouseholdFragment2.class);
    // A made-up code comes first: the form must show the invalid-code text, and the test stays on
    // the same form to retry.
    fields(form).get(0).setText("WRONG1");
    click(form, activity.getString(R.string.btnlnk_join_household));
    await("code refused", () -> texts(form).contains(activity.getString(R.string.household_invite_code_invalid)));

    fields(form).get(0).setText(code);
    click(form, activity.getString(R.string.btnlnk_join_household));
    await("joined", () -> popovers(activity).contains(activity.getString(R.string.household_invite_code_join_success)));
    awaitProfileTab();
    assertFalse(Household.getInstance().getCurrentProfile().isIndividual());
    // The server now places the joiner in the creator's household, whose seed name is checked
    // here.
    assertEquals("Chan Family", serverProfile().getCurrentProfile().getHouseholdProfile().getHouseholdName());
  }

  @Test
  public void joiningPastTheLimitIsExplainedInstead() throws Exception {
    // With a limit of 0, any join is already past it, so tapping join shows the explanation
    // instead of opening the form.
    TestServer.setHouseholdLimit("joinLimitTime", 0);
    TabActivity activity = openMyHousehold("carl@example.com");
    popup(activity).tertiaryButton.performClick();
    await("limit message", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
    // The message carries the limit value together with a 30-day window.
    assertEquals("You can join a household only 0 times in 30 days.", latestMessage());
    // The fragment in fl_base must not have turned into the join form.
    assertFalse(current(activity) instanceof JoinHouseholdFragment2);
  }
}
