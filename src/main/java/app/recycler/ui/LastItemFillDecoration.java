/*
 * Pushes the adapter's last item down so that it ends at the bottom of the RecyclerView.
 * getItemOffsets gives that item a top offset equal to the parent height minus the heights of the
 * attached children, and it keeps the first item's top decoration height in a field whenever
 * position 0 is laid out. If the last item has not been measured yet during a structure change, it
 * gets a large offset for now and a full adapter refresh is posted.
 */
package app.recycler.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LastItemFillDecoration extends RecyclerView.ItemDecoration {
    private int topDecorationOffset = 0;

    /**
     * The result is clamped at 0. For example, a parent height of 1000 with rows of 300 + 300
     * before a last row of 200 and no top decoration gives an offset of 200; if the rows add up to
     * 1100 the offset is 0.
     */
    private int computeBottomOffset(RecyclerView parent, View child, int childCount) {
        int x = parent.getHeight() - sumHeightsBefore(parent, child, childCount);
        return (x < 0) ? 0 : x;
    }

    private void expandAndRefresh(Rect outRect, View child, RecyclerView parent) {
        outRect.set(0, 5000, 0, 0);
        child.post(() -> parent.getAdapter().notifyDataSetChanged());
    }

    private boolean isLastItem(RecyclerView parent, View child, int childCount) {
        return parent.getChildAdapterPosition(child) == childCount - 1;
    }

    /**
     * Adds up the attached children at indices 0 to n-2, where n is the smaller of the attached
     * child count and the item count. It then adds the given child's own height and the cached top
     * decoration height.
     */
    private int sumHeightsBefore(RecyclerView parent, View child, int childCount) {
        int childCountMinusOne = Math.min(parent.getChildCount(), childCount);
        int sum = 0;
        for (int i = 0; i < childCountMinusOne - 1; i++) {
            sum += parent.getChildAt(i).getHeight();
        }
        return sum + child.getHeight() + topDecorationOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View child, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childCount = parent.getAdapter().getItemCount();
        if (parent.getLayoutManager().getPosition(child) == 0) {
            topDecorationOffset = parent.getLayoutManager().getTopDecorationHeight(child);
        }

        if (isLastItem(parent, child, childCount)) {
            // A height of 0 means the child has not been measured. The posted notifyDataSetChanged
            // runs another layout pass, and that pass takes the else branch with real heights.
            if (child.getHeight() == 0 && state.didStructureChange()) {
                expandAndRefresh(outRect, child, parent);
            } else {
                outRect.set(0, computeBottomOffset(parent, child, childCount), 0, 0);
            }
        }
    }
}
