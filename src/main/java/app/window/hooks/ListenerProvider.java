/*
 * Supplies listeners for each window. Either getter may return null to skip that event type.
 */
package app.window.hooks;

import android.view.Window;

public interface ListenerProvider {
    public KeyEventListener getKeyListener();
    public TouchEventListener getTouchListener(Window window);
}
