package app.cache;

import android.graphics.Bitmap;

/**
 * Hands a blurred snapshot of the current screen to the activity started next, which shows it as
 * its background. Each setter overwrites the previous bitmap.
 */
public class ImageCache {
    public static Bitmap bitmap;
}
