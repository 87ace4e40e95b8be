package app.blur;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import jp.wasabeef.blurry.Blurry;

/**
 * Blurs a snapshot of a view in the background (with the blurry library) and hands the result
 * on as a drawable.
 */
public class BlurBuilder {

    public interface OnBlurredListener {
        void onBlurred(BitmapDrawable drawable);
    }

    private final Context context;
    private final Blurry.Composer composer;
    private OnBlurredListener listener;
    private View view;

    private BlurBuilder(Context context) {
        this.context = context;
        this.composer = Blurry.with(context);
    }

    public static BlurBuilder with(Context context) {
        return new BlurBuilder(context);
    }

    public BlurBuilder onBlurred(OnBlurredListener listener) {
        this.listener = listener;
        return this;
    }

    /** Overlay colour drawn over the blurred image. */
    public BlurBuilder color(int color) {
        composer.color(color);
        return this;
    }

    public BlurBuilder radius(int radius) {
        composer.radius(radius);
        return this;
    }

    /** Downscale factor applied before blurring. */
    public BlurBuilder sampling(int sampling) {
        composer.sampling(sampling);
        return this;
    }

    public BlurBuilder capture(View view) {
        this.view = view;
        return this;
    }

    /** Starts the blur; the result is shown in target, when one is given, and passed to the listener. */
    public void into(ImageView target) {
        composer.capture(view).getAsync(bitmap -> {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            if (target != null) {
                target.setImageDrawable(drawable);
            }
            if (listener != null) {
                listener.onBlurred(drawable);
            }
        });
    }
}
