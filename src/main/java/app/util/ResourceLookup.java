package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

/**
 * Provides helper methods to fetch Android resources by name.
 * Useful when dynamically assigning resources like ViewIDs, drawables, or strings.
 */
public class ResourceLookup {

    /**
     * Retrieves the resource ID of a view given its name.
     *
     * @param context Application context.
     * @param name    The name of the view ID.
     * @return Resource ID integer, or 0 if not found.
     */
    public static int getIdResId(Context context, String name) {
        String resourceName = name;
        // getIdentifier returns 0 when no resource of that name exists, so callers must check for
        // 0.
        return context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
    }

    /**
     * Retrieves a drawable resource by name.
     *
     * @param context Application context.
     * @param name    Name of the drawable resource.
     * @return Drawable object, or null if the name is empty.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) return null;

        // An unknown name yields id 0, and getDrawable(0) throws Resources.NotFoundException; only
        // an empty name returns null.
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return context.getDrawable(resId);
    }

    /**
     * Retrieves a string resource by name.
     *
     * @param context Application context.
     * @param keyId   Name of the string resource.
     * @return String value, or an empty string if not found or keyId is empty.
     */
    public static String getStringByName(Context context, String keyId) {
        if (TextUtils.isEmpty(keyId)) return "";

        int resId = context.getResources().getIdentifier(keyId, "string", context.getPackageName());

        // An unknown name yields id 0, and getString(0) throws. That exception is caught here and
        // turned into "".
        try {
            return context.getString(resId);
        } catch (Exception e) {
            Log.d("Wrong keyId =", keyId);
            return "";
        }
    }
}
