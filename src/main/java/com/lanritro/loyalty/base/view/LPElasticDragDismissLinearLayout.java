/*
 * Extends the elastic drag-dismiss layout so that nested scrolls only drive it with non-positive
 * vertical deltas; any positive vertical amount is zeroed before the superclass sees it.
 */
package com.lanritro.loyalty.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import widget.ElasticDragDismissLayout;

public class LPElasticDragDismissLinearLayout extends ElasticDragDismissLayout {

    public LPElasticDragDismissLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (dy > 0) {
            dy = 0;
        }

        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // If either vertical amount is positive, both are cleared, so 5 consumed with -3
        // unconsumed passes 0 and 0.
        if (dyUnconsumed > 0 || dyConsumed > 0) {
            dyConsumed = 0;
            dyUnconsumed = 0;
        }

        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
