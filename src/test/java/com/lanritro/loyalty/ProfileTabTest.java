package com.lanritro.loyalty;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanritro.loyalty.base.tablayout.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.profile.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23 profile tab, J11 member top bar, J10 member card, J24 activity log, J25 about. */
@Config(qualifiers = "w400dp-h3000dp")
public class ProfileTabTest extends AppTestCase {

    @Before
    public void forgetMember() {
        ShellSession.reset();
    }

    private static TabActivity openProfileTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
        intent.putExtra("RoutingPath", "TAB_PROFILE");
        TabActivity activity = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        waitFor("profile tab", () -> shown(activity) instanceof ProfileFragment);
        return activity;
    }

    /** The fragment on top of the shown tab. */
    static Fragment shown(TabActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && !f.isDetached() && f.getView() != null) {
                top = f;
            }
        }
        return top;
    }

    @Test
    public void guestSeesTheThreeOpenRows() {
        TabActivity activity = openProfileTab();
        List<String> texts = ShellSession.texts(shown(activity).getView());
        System.out.println(texts);
        assertTrue(texts.containsAll(Arrays.asList("About", "Recommended for you", "Settings")));
        assertTrue(!texts.contains("Activity log"));
    }

    @Test
    public void memberSeesTheirRowsAndName() throws Exception {
        ShellSession.logIn("amy@example.com");
        TabActivity activity = openProfileTab();
        List<String> texts = ShellSession.texts(shown(activity).getView());
        System.out.println(texts);
        assertTrue(texts.contains("Amy"));
        assertTrue(texts.containsAll(Arrays.asList("My account", "My household", "Member status", "Activity log",
                "Order records", "Wishlist", "Compare products", "About", "Recommended for you", "Settings")));
    }
}
