/*
 * Observes each key event sent to a hooked window, before its callback runs.
 */
package app.window.hooks;

import android.view.KeyEvent;

public interface KeyEventListener {
    public void handleKeyEvent(KeyEvent event);
}
