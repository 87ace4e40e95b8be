package stickyheader;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.OrientationProvider;
import app.stickyheader.StickyHeaderAdapter;

/**
 * HeaderViewFactory that creates a header view from a StickyHeaderAdapter and
 * caches the result, so recreating the same view multiple times can be avoided.
 *
 */
public class CachedHeaderViewFactory implements HeaderViewFactory {

    private final StickyHeaderAdapter adapter;
    private final OrientationProvider orientationHelper;
    /**
     * Keyed by header id, not by position, so all positions sharing an id share one view.
     */
    private final LongSparseArray<View> headerCache = new LongSparseArray<>();

    /**
     * Constructor.
     *
     * @param adapter A StickyHeaderAdapter responsible for binding headers.
     * @param orientationHelper The orientation helper that will help us layout the header views as
     * appropriate for the current scrolling orientation.
     */
    public CachedHeaderViewFactory(StickyHeaderAdapter adapter,
                                   OrientationProvider orientationHelper) {
        this.adapter = adapter;
        this.orientationHelper = orientationHelper;
    }

    @Override
    public View createHeaderView(RecyclerView recyclerView, int position) {
        long headerId = adapter.getHeaderId(position);
        // A cached view is returned without rebinding, even for a different position with the same
        // id.
        View header = headerCache.get(headerId);
        if (header == null) {

            // Create a ViewHolder for a header view and let the adapter bind it
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(recyclerView);
            adapter.onBindHeaderViewHolder(holder, position);

            header = holder.itemView;

            // If layout params on the original header are null, create new ones
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                );
            }

            int widthSpec, heightSpec;

            // A vertical list fixes the width to the RecyclerView and leaves the height open. A
            // horizontal list does the reverse.
            if (orientationHelper.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // Padding is subtracted first. For example, a width of 1080 with 16 + 16 padding gives
            // EXACTLY 1048 for MATCH_PARENT and AT_MOST 1048 for WRAP_CONTENT.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                    header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                    header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            // The view is never added to the RecyclerView here, so its bounds are set directly at
            // the origin.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            // Only measured views are cached. They keep the RecyclerView size from their first
            // creation.
            headerCache.put(headerId, header);

        }

        return header;
    }
}
