/*
 * Computes where a section header is drawn in a linear RecyclerView. getHeaderBounds places the
 * header just before its first item, clamped so it does not go past the list's clip edge. When the
 * header is sticky and the next section's header is closing in, the bounds are shifted so the next
 * header pushes it out. isHeaderPosition finds section starts from header ids, and the other
 * helpers find the first child that the current header does not cover.
 */
package app.stickyheader;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.OrientationProvider;
import dimension.MarginCalculator;
import stickyheader.HeaderViewFactory;

public class HeaderPositioner {
    private final StickyHeaderAdapter adapter;
    private final HeaderViewFactory headerViewProvider;
    private final OrientationProvider orientationHelper;
    private final MarginCalculator marginCalculator;

    public HeaderPositioner(
            StickyHeaderAdapter adapter,
            HeaderViewFactory headerViewProvider,
            OrientationProvider orientationHelper,
            MarginCalculator marginCalculator) {

        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.orientationHelper = orientationHelper;
        this.marginCalculator = marginCalculator;
    }

    /**
     * In the vertical case, left is the child's left plus the left margin, and top is the larger
     * of (child top − header height − bottom margin) and (clip top + top margin); for example, a
     * child top of 30, a header of 50 and zero margins and padding give max(−20, 0) = 0, so the
     * header sticks at the top, and the horizontal case mirrors this on the x axis.
     */
    private Rect computeHeaderRect(
            RecyclerView parent,
            View header,
            View firstView,
            int orientation) {
        int left;
        int top;
        Rect margins = marginCalculator.getMargins(header);
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = firstView.getLeft() + margins.left;
            top = Math.max(
                    firstView.getTop() - header.getHeight() - margins.bottom,
                    getClipTop(parent) + margins.top);
        } else {
            left = Math.max(
                    firstView.getLeft() - header.getWidth() - margins.right,
                    getClipLeft(parent) + margins.left);
            top = firstView.getTop() + margins.top;
        }
        return new Rect(left, top, left + header.getWidth(), top + header.getHeight());
    }

    /**
     * Returns the first attached child, in layout order, that the given header does not cover, or
     * null when every child is covered.
     */
    private View findNextUnobscuredChild(RecyclerView parent, View header) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isViewCoveredByHeader(
                    parent,
                    child,
                    header,
                    orientationHelper.getOrientation(parent))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Padding counts as the clip edge only when the layout manager clips to padding; otherwise the
     * edge is 0.
     */
    private int getClipLeft(RecyclerView parent) {
        if (parent.getLayoutManager().getClipToPadding()) {
            return parent.getPaddingLeft();
        }
        return 0;
    }

    private int getClipTop(RecyclerView parent) {
        if (parent.getLayoutManager().getClipToPadding()) {
            return parent.getPaddingTop();
        }
        return 0;
    }

    /**
     * Valid positions run from 0 to getItemCount() − 1.
     */
    private boolean isOutOfBounds(int headerPosition) {
        return (headerPosition < 0 || headerPosition >= adapter.getItemCount());
    }

    /**
     * True only when the first uncovered child starts a new section at a position above 0 and that
     * section's header, stacked with its margins before the child, would overlap the current
     * header's far edge plus padding and margins.
     */
    private boolean shouldPushHeader(RecyclerView parent, View currentHeader) {
        View firstUnobscuredChild = findNextUnobscuredChild(parent, currentHeader);
        int firstUnobscuredChildPosition = parent.getChildAdapterPosition(firstUnobscuredChild);

        // A child with no adapter position cannot push the header.
        if (firstUnobscuredChildPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        if (firstUnobscuredChildPosition > 0 && isHeaderPosition(firstUnobscuredChildPosition)) {
            View nextHeader = headerViewProvider.createHeaderView(
                    parent,
                    firstUnobscuredChildPosition);

            Rect nextMargins = marginCalculator.getMargins(nextHeader);
            Rect currentMargins = marginCalculator.getMargins(currentHeader);

            if (orientationHelper.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                return (firstUnobscuredChild.getTop() - nextMargins.bottom - nextHeader.getHeight()
                        - nextMargins.top) <
                        (parent.getPaddingTop() + currentHeader.getBottom() + currentMargins.top + currentMargins.bottom);
            } else {
                return (firstUnobscuredChild.getLeft() - nextMargins.right - nextHeader.getWidth() - nextMargins.left) <
                        (parent.getPaddingLeft() + currentHeader.getRight() + currentMargins.left + currentMargins.right);
            }
        }

        return false;
    }

    /**
     * A child counts as covered only when it maps to this same header view and its leading edge,
     * minus its own margin, is not past the header's far edge plus the header margins.
     */
    private boolean isViewCoveredByHeader(RecyclerView parent, View view, View header, int orientation) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect margins = marginCalculator.getMargins(header);

        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        View headerView = headerViewProvider.createHeaderView(parent, adapterPosition);
        // The views are compared by reference, so only the very same View object from the factory
        // counts as this header.
        if (headerView != header) {
            return false;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (view.getTop() - lp.topMargin > header.getBottom() + margins.bottom + margins.top) {
                return false;
            }
        } else {
            if (view.getLeft() - lp.leftMargin > header.getRight() + margins.right + margins.left) {
                return false;
            }
        }

        return true;
    }

    /**
     * Shifts the header's rect by writing into headerMargins, the Rect from computeHeaderRect,
     * when newStart drops below the minimum. In the vertical case newStart = child top − next
     * height − next margins − header height − (clip top + current margins). With child top 120,
     * both headers 40 and all margins and padding 0, newStart = 40 and nothing moves; at child top
     * 60, newStart = −20 and top moves up by 20.
     */
    private void offsetForPush(
            RecyclerView parent,
            int orientation,
            Rect headerMargins,
            View header,
            View firstview,
            View nextHeader) {
        Rect nextMargins = marginCalculator.getMargins(nextHeader);
        Rect currentMargins = marginCalculator.getMargins(header);
        int newStart;
        if (orientation == LinearLayoutManager.VERTICAL) {
            int currentHeaderHeight = currentMargins.top + currentMargins.bottom;
            int minHeaderTop = getClipTop(parent) + currentHeaderHeight;
            newStart = firstview.getTop() - nextHeader.getHeight() - nextMargins.bottom
                    - nextMargins.top - header.getHeight() - minHeaderTop;
            if (newStart < minHeaderTop) {
                headerMargins.top += newStart;
            }
        } else {
            int currentHeaderHeight = currentMargins.left + currentMargins.right;
            int minHeaderStart = getClipLeft(parent) + currentHeaderHeight;
            newStart = firstview.getLeft() - nextHeader.getWidth() - nextMargins.right
                    - nextMargins.left - header.getWidth()
                    - minHeaderStart;
            if (newStart < minHeaderStart) {
                headerMargins.left += newStart;
            }
        }
    }

    public Rect getHeaderBounds(
            RecyclerView parent,
            View header,
            View firstView,
            boolean sticky) {
        Rect headerMargins = computeHeaderRect(
                parent,
                header,
                firstView,
                orientationHelper.getOrientation(parent));

        // Only a sticky header can be pushed; any other header gets the clamped rect as it is.
        if (sticky && shouldPushHeader(parent, header)) {
            View nextView = findNextUnobscuredChild(parent, header);
            int nextPosition = parent.getChildAdapterPosition(nextView);
            View nextHeader = headerViewProvider.createHeaderView(parent, nextPosition);
            offsetForPush(
                    parent,
                    orientationHelper.getOrientation(parent),
                    headerMargins,
                    header,
                    nextView,
                    nextHeader);
        }
        return headerMargins;
    }

    /**
     * A position starts a section when it is in range, its header id is not negative, and it is
     * position 0 or its id differs from the previous one; for example, ids [1,1,2] give positions
     * 0 and 2, and a negative id means no header.
     */
    public boolean isHeaderPosition(int position) {
        if (isOutOfBounds(position)) {
            return false;
        }
        final long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        return position == 0 || headerId != adapter.getHeaderId(position - 1);
    }
}
