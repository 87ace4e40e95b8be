/*
 * Drives a guest from the tab screen's Cart tab to the sign-up landing page and then to its login
 * screen. Clicking tab index 3 only records an OnBoardActivity intent, so the test builds that
 * activity from the recorded intent. It then waits for the landing fragment's view and for its
 * two-button list before it taps the first button.
 */
package app.landing;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.tablayout.TabActivity;
import com.lanritro.loyalty.onboard.OnBoardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.databinding.ButtonBarBinding;
import app.login.LoginFragment;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static org.junit.Assert.assertEquals;

public class LandingTest extends AppTestCase {

    @Test
    public void guestOnTheCartTabGetsTheSignUpLandingAndItsLogin() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        ((TabLayout) tabs.findViewById(R.id.tabLayout2)).getTabAt(3).view.performClick();
        Intent onBoard = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(OnBoardActivity.class.getName(), onBoard.getComponent().getClassName());

        OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class, onBoard).setup().get();
        // The fragment and its view only appear after the looper runs. Both are polled, because
        // requireView would throw while the view is still null.
        waitFor("landing", () -> find(activity, LandingFragment.class) != null
                && find(activity, LandingFragment.class).getView() != null);
        RecyclerView buttons = first(find(activity, LandingFragment.class).requireView(), RecyclerView.class);
        // The list fills its two rows asynchronously, so the child count is polled before
        // getChildAt(0) is read.
        waitFor("buttons", () -> buttons.getChildCount() == 2);
        ((ButtonBarBinding) DataBindingUtil.getBinding(buttons.getChildAt(0))).firstButton.performClick();
        waitFor("login screen", () -> find(activity, LoginFragment.class) != null);
    }
}
