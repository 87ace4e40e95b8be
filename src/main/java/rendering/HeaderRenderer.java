package rendering;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.OrientationProvider;

/**
 * Draws a header view onto the list's canvas at the bounds the positioner computed.
 */
public class HeaderRenderer {
    private final OrientationProvider orientationProvider;

    public HeaderRenderer(OrientationProvider orientationProvider) {
        this.orientationProvider = orientationProvider;
    }

    public void drawHeader(RecyclerView recyclerView, Canvas canvas, View header, Rect bounds) {
        canvas.save();
        // When the list clips to its padding, the header is kept out of the padding on the
        // scrolling axis.
        if (recyclerView.getLayoutManager().getClipToPadding()) {
            canvas.clipRect(getClipRect(recyclerView));
        }
        canvas.translate(bounds.left, bounds.top);
        header.draw(canvas);
        canvas.restore();
    }

    private Rect getClipRect(RecyclerView recyclerView) {
        if (orientationProvider.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
            return new Rect(0, recyclerView.getPaddingTop(),
                    recyclerView.getWidth(), recyclerView.getHeight() - recyclerView.getPaddingBottom());
        }
        return new Rect(recyclerView.getPaddingLeft(), 0,
                recyclerView.getWidth() - recyclerView.getPaddingRight(), recyclerView.getHeight());
    }
}
