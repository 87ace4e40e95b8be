package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.widget.DragDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical nested-scroll parent: when its scrolling child is at an end, further scrolling drags
 * the whole layout (elastically, at half the finger distance). Released past the dismiss distance
 * it tells its listeners; then it springs back.
 */
public class ElasticDragDismissLayout extends LinearLayout {
    private static final float ELASTICITY = 0.5f;
    private static final float DISMISS_DISTANCE_DP = 100f;

    private final float dismissDistance;
    private final List<DragDismissListener> listeners = new ArrayList<>();
    // Scroll distance the child could not use; negative when pulled down.
    private float totalDrag;

    public ElasticDragDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dismissDistance = DISMISS_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void addListener(DragDismissListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While dragged, scrolling back the other way first undoes the drag.
        if ((dy > 0 && totalDrag < 0) || (dy < 0 && totalDrag > 0)) {
            int back = Math.abs(dy) > Math.abs(totalDrag) ? (int) -totalDrag : dy;
            dragBy(back);
            consumed[1] = back;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed != 0) {
            dragBy(dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (Math.abs(getTranslationY()) >= dismissDistance) {
            for (DragDismissListener listener : listeners) {
                listener.onDragDismissed();
            }
        }
        // A listener that does not close the screen leaves it in place, so the layout springs back.
        if (totalDrag != 0) {
            totalDrag = 0;
            animate().translationY(0f).setDuration(200L).start();
            dispatchDrag(0f);
        }
    }

    private void dragBy(int dy) {
        totalDrag += dy;
        float translation = -totalDrag * ELASTICITY;
        setTranslationY(translation);
        dispatchDrag(translation);
    }

    private void dispatchDrag(float translation) {
        for (DragDismissListener listener : listeners) {
            listener.onDrag(0f, translation / dismissDistance, 0f, translation);
        }
    }
}
