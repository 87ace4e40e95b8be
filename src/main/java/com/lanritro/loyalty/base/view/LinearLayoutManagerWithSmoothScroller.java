/*
 * A vertical linear layout manager whose scrollToPositionWithOffset animates to the position
 * instead of jumping, and ignores the offset.
 */
package com.lanritro.loyalty.base.view;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import java.lang.ref.WeakReference;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    /**
     * Held weakly so the layout manager does not keep the context alive; once it is collected, the
     * scroller receives null.
     */
    private WeakReference<Context> contextRef;

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        RecyclerView.SmoothScroller scroller = new PositionSmoothScroller(contextRef.get());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private class PositionSmoothScroller extends LinearSmoothScroller {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Asks the layout manager for the direction toward the target.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so the target item's top lines up with the
            // list's top.
            return -1; // snap to start
        }
    }
}
