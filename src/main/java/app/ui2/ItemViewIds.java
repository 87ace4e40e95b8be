package app.ui2;

import android.view.View;

/**
 * Id of the header container that ViewCacheHolder looks up in an item row. No item layout holds
 * one, so it is an id of its own, made at runtime like the ids in ViewIds.
 */
public final class ItemViewIds {
    public static final int headerView;

    static {
        headerView = View.generateViewId();
    }
}
