/*
 * Observes each touch event sent to a hooked window, before its callback runs.
 */
package app.window.hooks;

import android.view.MotionEvent;

public interface TouchEventListener {
    public void handleTouchEvent(MotionEvent ev);
}
