/*
 * A ViewPager that ignores all touch input, so pages change only through setCurrentItem. Each
 * change first records the page that was showing, and the scroll is always smooth, whatever
 * smoothScroll says.
 */
package com.lanritro.loyalty.base.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    /**
     * Index of the page shown before the latest setCurrentItem call, or -1 until the first one.
     */
    private int lastSelectItem;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetLastSelectItem();
    }

    private void resetLastSelectItem() {
        this.lastSelectItem = -1;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        setLastSelectItem(getCurrentItem());
        super.setCurrentItem(item, true);
    }

    public int getLastSelectItem() {
        return lastSelectItem;
    }

    public void setLastSelectItem(int lastSelectItem) {
        this.lastSelectItem = lastSelectItem;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Returning false here and in onTouchEvent means no swipe is intercepted or consumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent arg0) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        setLastSelectItem(getCurrentItem());
        super.setCurrentItem(item, true);
    }
}
