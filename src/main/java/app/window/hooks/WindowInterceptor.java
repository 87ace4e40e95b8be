/*
 * Replaces a window's callback with an InterceptingWindowCallback. It wraps the current callback
 * and carries listeners that each provider builds for that window.
 */
package app.window.hooks;

import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to perform the hook on the {@link Window}.
 */
public class WindowInterceptor {
    private final List<ListenerProvider> providers;

    public WindowInterceptor(List<ListenerProvider> providers) {
        this.providers = providers;
    }

    public void installOn(Window window) {
        Window.Callback callback = window.getCallback();
        // A window with no callback gets a FallbackWindowCallback as the delegate, so the wrapper
        // always has a target to forward to.
        if (callback == null) {
            callback = new FallbackWindowCallback();
        }

        List<TouchEventListener> touchListeners = new ArrayList<>();
        List<KeyEventListener> keyListeners = new ArrayList<>();

        // Each provider is asked again for every window. Null results are skipped, so a provider
        // can supply only key handling or only touch handling.
        for (ListenerProvider provider : this.providers) {
            TouchEventListener touchListener = provider.getTouchListener(window);
            if (touchListener != null) {
                touchListeners.add(touchListener);
            }

            KeyEventListener keyListener = provider.getKeyListener();
            if (keyListener != null) {
                keyListeners.add(keyListener);
            }
        }

        window.setCallback(new InterceptingWindowCallback(callback, new ListenerLists(
            touchListeners, keyListeners)));
    }
}
