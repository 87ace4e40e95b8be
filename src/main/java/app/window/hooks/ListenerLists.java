/*
 * Holds one hooked window's touch and key listeners as read-only views.
 * Collections.unmodifiableList wraps the lists rather than copying them, so later changes to the
 * passed lists would still show through.
 */
package app.window.hooks;

import java.util.Collections;
import java.util.List;

public class ListenerLists {
    private final List<TouchEventListener> touchListeners;
    private final List<KeyEventListener> keyListeners;

    public ListenerLists(List<TouchEventListener> touchListeners,
                         List<KeyEventListener> keyListeners) {

        this.touchListeners = Collections.unmodifiableList(touchListeners);
        this.keyListeners = Collections.unmodifiableList(keyListeners);
    }

    public List<KeyEventListener> getKeyListeners() {
        return this.keyListeners;
    }

    public List<TouchEventListener> getTouchListeners() {
        return this.touchListeners;
    }
}
