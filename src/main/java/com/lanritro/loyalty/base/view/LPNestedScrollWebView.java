/*
 * Makes a WebView act as a nested-scrolling child, so a scrolling parent can take part of each
 * vertical drag. Each touch event is copied and shifted by how far the parent has moved this view.
 * The event is then split between dispatchNestedPreScroll, the WebView's own scrolling and
 * dispatchNestedScroll. A second finger suspends this until a pointer lifts. The helper must exist
 * before setNestedScrollingEnabled is called, because that override delegates to it.
 */
package com.lanritro.loyalty.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class LPNestedScrollWebView extends WebView implements NestedScrollingChild {

    /**
     * Filled by the parent with how far this view moved in the window during a nested dispatch;
     * index 1 is the vertical shift.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Filled by the parent with the distance it consumed in the pre-scroll; only index 1 is read.
     */
    private final int[] scrollConsumed = new int[2];
    private NestedScrollingChildHelper childHelper;
    /**
     * Y of the previous touch, corrected for parent shifts, used to compute each move's delta.
     */
    private int lastTouchY;
    /**
     * Total vertical shift applied by the parent in the current gesture; reset on ACTION_DOWN and
     * added to each copied event so coordinates stay in one frame.
     */
    private int nestedOffsetY;
    /**
     * True while a second pointer is down; while set, events bypass nested scrolling.
     */
    private boolean secondPointerDown = false;

    public LPNestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initChildHelper();
    }

    private void initChildHelper() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Works on a copy so the offsets below leave the caller's event unchanged; every path
        // recycles the copy before returning.
        MotionEvent event = MotionEvent.obtain(ev);

        final int actionMasked = event.getActionMasked();
        final int actionIndex = event.getActionIndex();

        // Only pointer index 1 going down starts the bypass, while any pointer going up ends it.
        if (actionMasked == MotionEvent.ACTION_POINTER_DOWN && actionIndex == 1) {
            secondPointerDown = true;
            event.recycle();
            return super.onTouchEvent(ev);
        } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            secondPointerDown = false;
            event.recycle();
            return super.onTouchEvent(ev);
        } else if (secondPointerDown) {
            event.recycle();
            return super.onTouchEvent(ev);
        }

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        int eventY = (int) event.getY();
        // eventY was read before this shift, so deltas use the unshifted position.
        event.offsetLocation(0, nestedOffsetY);
        switch (actionMasked) {
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up, e.g. last 500 and now 480 gives dy 20.
                int dy = lastTouchY - eventY;
                // The parent gets the first share: with dy 20 and the parent consuming 8, 12 is
                // left for dispatchNestedScroll.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1];
                    lastTouchY = eventY - scrollOffset[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                boolean returnValue = super.onTouchEvent(event);
                // Passes the pre-scroll window shift as the consumed amount and the remaining dy
                // as unconsumed, then applies any new shift to the tracking values.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, dy, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastTouchY -= scrollOffset[1];
                }
                event.recycle();
                return returnValue;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                boolean returnValue1 = super.onTouchEvent(event);
                event.recycle();
                // Ends the nested scroll only after the WebView has handled the lift or cancel.
                stopNestedScroll();
                return returnValue1;
            case MotionEvent.ACTION_DOWN:
                boolean returnValue2 = super.onTouchEvent(event);
                event.recycle();
                lastTouchY = eventY;
                // Starts a vertical nested scroll so later moves can be offered to a parent.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                return returnValue2;
            default:
                // Other actions are neither passed to the WebView nor reported as handled.
                event.recycle();
                return false;
        }
    }

    /**
     * Always reports the click as handled.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
