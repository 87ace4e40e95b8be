package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container an item row may hold under ItemViewIds.headerView. ViewCacheHolder keeps it and a
 * click listener for it.
 */
public class HeaderView extends FrameLayout {

    public interface Listener {
    }

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
