/*
 * Checks that the About list reached from the Profile tab shows the back control, and that its
 * terms row opens a web page. Clicking tab index 4 yields ProfileFragment. The test then calls
 * navigateToProfile directly with an ABOUT model instead of tapping a row. The terms row is then
 * found by its visible string and tapped on its item_container.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.activity.WebViewActivity;
import com.lanritro.loyalty.base.tablayout.TabActivity;

import com.lanritro.loyalty.models.config.list.ProfileModel;

import org.junit.Test;

import java.lang.ref.WeakReference;
import org.robolectric.Robolectric;

import app.about.AboutFragment;
import app.profile.ProfileFragment;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.findRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutListTest extends AppTestCase {

    @Test
    public void aboutRowOpensItsPage() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getTabAt(4).view.performClick();
        waitFor("profile", () -> find(tabs, ProfileFragment.class) != null && find(tabs, ProfileFragment.class).getView() != null);
        // The model holds the tab activity through a WeakReference. The activity stays reachable
        // through the local variable while the test runs.
        find(tabs, ProfileFragment.class).navigateToProfile(new ProfileModel(new WeakReference<>(tabs), ProfileModel.ProfileModelType.ABOUT));
        waitFor("about list", () -> find(tabs, AboutFragment.class) != null && find(tabs, AboutFragment.class).getView() != null);
        // the shared header shows the back control About wires, not the close that nothing wires here
        View header = find(tabs, AboutFragment.class).requireView();
        assertEquals(View.VISIBLE, header.findViewById(R.id.backButton).getVisibility());
        assertEquals(View.INVISIBLE, header.findViewById(R.id.closeButton).getVisibility());
        // Earlier starts, such as any queued during tab setup, are dropped. The next started
        // activity read below is then the one the row tap caused.
        shadowOf(tabs).clearNextStartedActivities();
        findRow(find(tabs, AboutFragment.class).requireView(), tabs.getString(R.string.app_term_and_condition))
                .findViewById(R.id.item_container).performClick();
        Intent page = shadowOf(tabs).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the ending of the URL is checked. The full URL is passed as the failure message, so
        // a mismatch shows what was actually loaded.
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").endsWith("/terms"));
    }
}
