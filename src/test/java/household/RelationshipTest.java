/*
 * Drives the household page as its creator through a relationship change. It opens the page and
 * checks the label shown for the relationship key the server sent, opens the picker from a
 * member's row, picks a new relationship and submits. It then waits for the success popover, the
 * return to the household page and the new label. Last, it reads the members straight from the
 * server to check the stored key.
 */
package household;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import org.junit.Test;

import java.time.Duration;

import app.databinding.LoginBinding;
import app.household2.RelationshipFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the creator sets another member's relationship from the household page. */
public class RelationshipTest extends HouseholdTestCase {

  @Test
  public void creatorChangesAMembersRelationship() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    // The server answers the relationship key the app sent; the page shows its label.
    assertTrue(texts(current(activity).getView()).contains("Spouse"));
    click(current(activity).getView(), "Ben Chan");
    // The picker's binding can only be read once the fragment is shown and its view exists; idling
    // the main looper for a second then lets posted layout work run, so the lists have children to
    // tap.
    await("picker", () -> current(activity) instanceof RelationshipFragment && current(activity).getView() != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    LoginBinding picker = DataBindingUtil.getBinding(current(activity).getView());
    click(picker.secondList, "Mother");
    // The fourth row (index 3) of the item list is tapped, and the final check expects the key
    // relationship_03 on the server.
    picker.itemList.getChildAt(3).performClick();
    picker.submitButton.performClick();
    await("saved", () -> popovers(activity).contains(activity.getString(R.string.relationship_update_success)));
    await("household page again", () -> current(activity) instanceof HouseholdFragment);
    await("new relationship", () -> texts(current(activity).getView()).contains("Mother"));
    // The members are read from the server rather than the screen, so the check covers what was
    // saved and not only what the page shows; the body is passed as the assertion message, so a
    // failure prints it.
    String members = client().getHouseholdMembers("1000000001").execute().body().string();
    assertTrue(members, members.contains("\"relationship\":\"relationship_03\""));
  }
}
