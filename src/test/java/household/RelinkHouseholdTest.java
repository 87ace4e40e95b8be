/*
 * Checks that the household's creator can link it to another gas account. The page's action button
 * opens the join form, whose first field carries the current account number and is locked. A wrong
 * name is refused with the field-validation message and the form stays open. The right name saves
 * and returns to the profile tab, and the new number is then read both from the local Household
 * singleton and from the server's profile.
 */
package household;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.models.household.Household;

import org.junit.Test;

import java.util.List;

import app.databinding.PageContentBinding;
import app.household.JoinHouseholdFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J17: the creator links her household to another gas account. */
public class RelinkHouseholdTest extends HouseholdTestCase {

  @Test
  public void creatorRelinksTheHousehold() throws Exception {
    TabActivity activity = openHouseholdPage("amy@example.com");
    ((PageContentBinding) DataBindingUtil.getBinding(current(activity).getView())).actionButton.performClick();
    View form = form(activity, JoinHouseholdFragment.class);
    List<EditText> fields = fields(form);
    // The household's own number is filled in and kept; the new one is typed.
    assertEquals("1000000001", fields.get(0).getText().toString());
    assertFalse(fields.get(0).isEnabled());
    assertTrue(fields.get(1).isEnabled());
    assertFalse(texts(form).contains(activity.getString(R.string.fields_optional)));
    // The last two fields are addressed from the end of the list, so the test does not depend on
    // how many fields come before them: the second to last takes the new account number and the
    // last takes the name.
    fields.get(fields.size() - 2).setText("1000000003");
    fields.get(fields.size() - 1).setText("NOT WONG");
    click(form, activity.getString(R.string.register_confirm_button_title));
    // The first submit uses a name the server refuses, so the form stays open with the validation
    // message and the same fields are reused for the second try.
    await("refused", () -> texts(form).contains(activity.getString(R.string.EH_ERROR_EXPECTED_FIELD_VALI)));

    fields.get(fields.size() - 1).setText("WONG MEI");
    click(form, activity.getString(R.string.register_confirm_button_title));
    awaitProfileTab();
    // Both the local singleton and the server copy are checked, so a save that updated only one
    // side fails the test.
    assertEquals("1000000003", Household.getInstance().getCurrentProfile().getHouseholdProfile().getGasBillNumber());
    assertEquals("1000000003", serverProfile().getCurrentProfile().getHouseholdProfile().getGasBillNumber());
  }
}
