/*
 * Draws section headers over a RecyclerView and reserves space for them as an item decoration. The
 * public constructor chains through private ones to build a linear orientation provider, a margin
 * calculator, a renderer, a cached header view factory and a HeaderPositioner, all sharing the
 * same adapter and helpers. getItemOffsets adds room before each section's first item. onDrawOver
 * draws a header for each visible section start plus a sticky one for the first child, and records
 * the bounds by position.
 */
package app.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.LinearOrientationProvider;
import app.sticky.OrientationProvider;
import dimension.MarginCalculator;
import rendering.HeaderRenderer;
import stickyheader.CachedHeaderViewFactory;
import stickyheader.HeaderViewFactory;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    private final HeaderViewFactory headerViewProvider;
    private final OrientationProvider orientationHelper;
    private final HeaderRenderer headerRenderer;
    private final MarginCalculator marginCalculator;
    /**
     * Bounds of the headers drawn in the last onDrawOver, keyed by adapter position and cleared at
     * the start of each draw.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    private final HeaderPositioner headerPositioner;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(
                adapter,
                new LinearOrientationProvider(),
                new MarginCalculator());
    }

    private StickyHeaderDecoration(
            StickyHeaderAdapter adapter,
            OrientationProvider orientationHelper,
            MarginCalculator marginCalculator) {

        this(
                adapter,
                orientationHelper,
                marginCalculator,
                new HeaderRenderer(orientationHelper),
                new CachedHeaderViewFactory(adapter, orientationHelper));
    }

    private StickyHeaderDecoration(
            StickyHeaderAdapter adapter,
            OrientationProvider orientationHelper,
            MarginCalculator marginCalculator,
            HeaderRenderer headerRenderer,
            HeaderViewFactory headerViewProvider) {

        this(
                adapter,
                headerRenderer,
                orientationHelper,
                marginCalculator,
                headerViewProvider,
                new HeaderPositioner(adapter, headerViewProvider, orientationHelper, marginCalculator));
    }

    private StickyHeaderDecoration(
            StickyHeaderAdapter adapter,
            HeaderRenderer headerRenderer,
            OrientationProvider orientationHelper,
            MarginCalculator marginCalculator,
            HeaderViewFactory headerViewProvider,
            HeaderPositioner headerPositioner) {

        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.orientationHelper = orientationHelper;
        this.headerRenderer = headerRenderer;
        this.marginCalculator = marginCalculator;
        this.headerPositioner = headerPositioner;
    }

    /**
     * onDrawOver passes the child index as the first argument, so only the first attached child
     * qualifies, and only when its position has a non-negative header id, even if it does not
     * start a section.
     */
    private boolean isTopHeader(int childAdapterPosition, int childPosition) {
        return childAdapterPosition <= 0 && adapter.getHeaderId(childPosition) >= 0;
    }

    /**
     * Reserves the header's size plus its margins along the scroll axis; for example, a header 48
     * px high with top and bottom margins of 4 gives a top offset of 56 px.
     */
    private void setHeaderOffsets(Rect outRect, View header, int orientation) {
        Rect margin = marginCalculator.getMargins(header);
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = header.getHeight() + margin.top + margin.bottom;
        } else {
            outRect.left = header.getWidth() + margin.left + margin.right;
        }
    }

    public View getHeaderView(RecyclerView parent, int position) {
        return headerViewProvider.createHeaderView(parent, position);
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // Children with no adapter position get no extra offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (headerPositioner.isHeaderPosition(position)) {
            View header = getHeaderView(parent, position);
            setHeaderOffsets(outRect, header, orientationHelper.getOrientation(parent));
        }
    }

    @Override
    public void onDrawOver(
            Canvas canvas,
            RecyclerView parent,
            RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Cleared first so that bounds from the previous frame do not remain.
        headerRects.clear();

        // There is nothing to draw with no children or an empty adapter.
        if (parent.getChildCount() <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            boolean isTop = isTopHeader(i, position);
            if (isTop || headerPositioner.isHeaderPosition(position)) {
                View header = headerViewProvider.createHeaderView(parent, position);
                // isTop also serves as the sticky flag, so only the first child's header can be
                // pushed by the next section.
                Rect headerBounds = headerPositioner.getHeaderBounds(parent, header, view, isTop);
                headerRenderer.drawHeader(parent, canvas, header, headerBounds);
                headerRects.put(position, headerBounds);
            }
        }
    }
}
