/*
 * Maps an integer font code to a bundled Lato asset and loads it through Calligraphy's
 * TypefaceUtils, which caches typefaces by path. preloadFonts loads the same three asset paths
 * ahead of time, so later loads of those paths can reuse the cached typefaces.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class FontLoader {

    public static Typeface loadTypeface(Context context,
                                        int font) {
        // Bold is the default. Code 31 selects Black, 32 selects Regular, and any other value
        // keeps Bold; for example, 32 loads fonts/Lato-Regular.ttf and 7 loads
        // fonts/Lato-Bold.ttf.
        String asset = "fonts/Lato-Bold.ttf";
        switch (font) {
            case 31:
                asset = "fonts/Lato-Black.ttf";
                break;
            case 32:
                asset = "fonts/Lato-Regular.ttf";
                break;
            default:
        }

        return TypefaceUtils.load(context.getAssets(), asset);
    }

    /**
     * Covers the Bold, Black and Regular paths that loadTypeface can return.
     */
    public static void preloadFonts(AssetManager assets) {
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Bold.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Black.ttf");
        TypefaceUtils.load(assets, "fonts/Lato-Regular.ttf");
    }
}
