/*
 * Follows the creator from the household page to an invite code that is shared. Tapping the create
 * text opens the invite popup, and its confirm button starts the relationship screen for a result.
 * The test builds that screen itself, submits it, and feeds its result back to the tab activity.
 * The code then appears in the popup's input field, and the popup's back button starts a share
 * chooser whose SEND intent carries the code and a subject naming the inviter and the
 * relationship.
 */
package household;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.towngas.household.memberrelationship.HouseholdMemberRelationshipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.databinding.LoginBinding;
import app.databinding.RedeemFormBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the creator invites a member: relationship screen, invite code in the popup, share. */
public class InviteMemberTest extends HouseholdTestCase {

  @Test
  public void creatorGetsAnInviteCodeToShare() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    click(current(activity).getView(), activity.getString(R.string.household_create));
    await("invite popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    RedeemFormBinding popup = DataBindingUtil.getBinding(content.getChildAt(0));

    popup.confirmButton.performClick();
    // Robolectric records started activities without launching them, so the test takes the intent
    // and builds the relationship screen from it.
    ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(HouseholdMemberRelationshipActivity.class.getName(), pick.intent.getComponent().getClassName());
    HouseholdMemberRelationshipActivity picker = Robolectric.buildActivity(HouseholdMemberRelationshipActivity.class, pick.intent).setup().get();
    await("relationship screen", () -> picker.getSupportFragmentManager().getFragments().size() > 0
        && picker.getSupportFragmentManager().getFragments().get(0).getView() != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    LoginBinding form = DataBindingUtil.getBinding(picker.getSupportFragmentManager().getFragments().get(0).getView());
    // Saved with no relationship picked: the first one, Father, is the default.
    form.submitButton.performClick();
    // The screen finishes only after the code request completes, so await polls isFinishing.
    await("code made", picker::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

    // The result comes back with no data intent.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
    // tabs is the controller that openMyHousehold kept; the test relies on this pause and resume
    // for the popup to pick up the new code.
    tabs.pause().resume();
    // A code is taken to be six uppercase letters or digits.
    await("code shown", () -> popup.inputField.getText().toString().matches("[A-Z0-9]{6}"));
    String code = popup.inputField.getText().toString();

    popup.backButton.performClick();
    Intent chooser;
    // Other activities may be started before the chooser, so the queue is drained until a chooser
    // appears; if none ever does, nextStarted returns null and getAction throws.
    do {
      chooser = nextStarted();
    } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
    // The chooser wraps the actual share intent in EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    // No relationship was picked, so the subject names the default one.
    assertEquals("Amy Chan invites you to join the household as Father", send.getStringExtra(Intent.EXTRA_SUBJECT));
  }
}
