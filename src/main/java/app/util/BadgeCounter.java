package app.util;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Shows a count on the launcher icon, on launchers that support icon badges; 0 removes it.
 */
public class BadgeCounter {

    public static void setBadgeCount(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
