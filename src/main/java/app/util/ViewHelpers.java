/*
 * Handles image loading through Glide, clickable terms text, and line truncation for TextViews.
 * loadImage requests the original size and caps large bitmaps with MaxSizeTransformation, while
 * loadImageScaled uses Glide's size multiplier. setTermsText renders an HTML string resource and
 * installs setLinkHandler, which maps two link names to web views built from AppUtils.getHomeUrl.
 * truncateLines keeps the original text in the view's tag and trims the text once layout shows too
 * many lines.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPFontTextView;

import app.text.ClickableLinkMovement;

import java.security.MessageDigest;

public class ViewHelpers {
    /**
     * Shrinks a bitmap so its longer side equals maxSize whenever either side reaches maxSize.
     */
    public static class MaxSizeTransformation extends BitmapTransformation {
        private static final byte[] cacheKeyBytes = "BigBitmapTransformation".getBytes(Key.CHARSET);
        private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        private int maxSize;

        public MaxSizeTransformation(int maxSize) {
            this.maxSize = maxSize;
        }

        /**
         * Any two instances compare equal, which matches the fixed hashCode and disk-cache key
         * below.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof MaxSizeTransformation;
        }

        @Override
        public int hashCode() {
            return 86416152;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            if (width >= maxSize || height >= maxSize) {
                // For example, a 2560x1440 bitmap with maxSize 1280 gives scale 0.5 and a 1280x720
                // result. The aspect ratio is kept, so centerCrop does not cut anything off.
                float scale = (float) maxSize * 1.0f / Math.max(width, height);
                return TransformationUtils.centerCrop(pool, toTransform, (int) (width * scale), (int) (height * scale));
            } else {
                // Returning the input unchanged tells Glide that no new bitmap was created.
                return toTransform;
            }
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(cacheKeyBytes);
        }
    }

    public static void loadImage(ImageView imageView, String url, Context context) {
        // SIZE_ORIGINAL decodes at full size, so MaxSizeTransformation(1280) is what limits the
        // bitmap. Only the transformed resource is written to the disk cache.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .centerInside()
                .placeholder(R.drawable.grey)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new MaxSizeTransformation(1280))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageScaled(ImageView imageView, String url, float sizeMultiplier, int placeHolderID) {
        // sizeMultiplier scales the target size, so 0.5 loads at half the view's size. A
        // placeHolderID of 0 means no placeholder.
        RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .sizeMultiplier(sizeMultiplier);
        if (placeHolderID != 0) {
            options = options.placeholder(placeHolderID);
        }

        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void setTermsText(LPFontTextView textView, Context context, Activity activity) {
        // Makes the view visible, renders the statement as HTML, and colors its links with the
        // accent color before wiring clicks.
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(context.getString(R.string.agree_statements)));
        textView.setLinkTextColor(context.getResources().getColor(R.color.accent));
        setLinkHandler(textView, context, activity);
    }

    public static void setLinkHandler(LPFontTextView view, Context context, Activity activity) {
        // Links are matched by name, ignoring case, rather than as real URLs. Each one opens a web
        // view whose URL is the resource format with the home URL substituted; any other link is
        // ignored.
        view.setMovementMethod(new ClickableLinkMovement(){
            @Override
            public void onUrlClicked(String url) {
                if (url.equalsIgnoreCase("terms_and_conditions")) {
                    NavigationHelper.openWebView(activity, String.format(context.getString(R.string.terms_and_conditions_url), AppUtils.getHomeUrl()), context.getString(R.string.menu_terms_conditions), "TERMSANDCONDITIONS");
                } else if (url.equalsIgnoreCase("personal_information_collection_statement")) {
                    NavigationHelper.openWebView(activity, String.format(context.getString(R.string.privacy_url), AppUtils.getHomeUrl()), context.getString(R.string.menu_private_policy), "PERSONALINFORMATIONCOLLECTIONSTATEMENT");
                }
            }
        });
    }

    public static void truncateLines(final int maxLines, final TextView view) {
        // Only the first call stores the text in the tag, so later calls keep the untruncated
        // original there.
        if(view.getTag() == null) {
            view.setTag(view.getText());
        }
        // Line counts are only known after layout, so the check runs in a global layout listener.
        // The listener is removed only once truncation happens, so it keeps firing while the text
        // fits.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getLineCount() > maxLines) {
                    // remove onGlobalLayoutListener to avoid updating method repeatedly
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // truncate the text of the last retained line
                    int lineEndIndex = view.getLayout().getLineEnd(maxLines - 1);

                    // add "..." to the end of retained text
                    String text = view.getText().subSequence(0, lineEndIndex - 3) + "...";

                    // The trimmed text is parsed as HTML again, so any markup characters it
                    // contains are interpreted.
                    view.setText(Html.fromHtml(text));
                }
            }
        });
    }
}
