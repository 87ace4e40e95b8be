package dimension;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads the layout margins of a header view.
 */
public class MarginCalculator {

    /**
     * Returns the view's margins, or an empty Rect when its layout params carry none.
     */
    public Rect getMargins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            return new Rect(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return new Rect();
    }
}
