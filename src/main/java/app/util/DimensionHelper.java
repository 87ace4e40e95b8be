/*
 * Uses the context's density for dp and the system's scaled density for sp.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

/** Converts between dp, sp and pixels. */
public class DimensionHelper {

    public static int dpToPx(Context context, int dp) {
        // 3 dp at density 1.5 is 4.5, rounded to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToSp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
