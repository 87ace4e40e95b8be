/*
 * Routes taps on URL links in a TextView's text to the subclass's onUrlClicked, while mail and
 * phone links and other touch actions fall back to LinkMovementMethod. The touch point is turned
 * into a character offset, and URL spans at that offset are looked up.
 */
package app.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * {@link android.text.method.LinkMovementMethod} that hands tapped URLs to
 * {@link #onUrlClicked(String)}; mail and phone links keep the default handling.
 */
public abstract class ClickableLinkMovement extends LinkMovementMethod {

    public abstract void onUrlClicked(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only down and up are handled here. Down is consumed too, so the up that follows is still
        // delivered to this method.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // View coordinates become layout coordinates: with a touch at x=120, left padding 20
            // and scrollX 0, x becomes 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            // Only the up event acts, and only the first span at the offset is used.
            if (link.length != 0 && action == MotionEvent.ACTION_UP) {
                String url = link[0].getURL();
                if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                    return super.onTouchEvent(widget, buffer, event);
                } else {
                    onUrlClicked(url);
                }
            }

            // Returns true whether or not a link was hit, so down and up never reach the default
            // handling here.
            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
