/*
 * Wraps a window's previous callback so that listeners observe touch and key events first, while
 * every other callback passes straight through. Listeners cannot consume an event: their handlers
 * return nothing, and only the delegate's return value reports whether the event was handled.
 * WindowInterceptor builds each instance with listener lists fixed for one window.
 */
package app.window.hooks;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * Wrapper class around a {@link Window.Callback}. Key and touch events
 * are sent to all the listeners before being passed on to the wrapped callback.
 */
public class InterceptingWindowCallback implements Window.Callback {
    /**
     * The window's callback from before the hook. It receives every call, so the activity keeps
     * its own handling.
     */
    private final Window.Callback delegate;
    /**
     * Read-only lists built for this window alone.
     */
    private final ListenerLists listeners;

    public InterceptingWindowCallback(Window.Callback delegate, ListenerLists listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    /**
     * Generic motion events, such as hover or joystick input, bypass touch listeners; only
     * dispatchTouchEvent feeds them.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Listeners run in list order, which follows provider order. If a listener throws, the
        // loop stops and the delegate never sees the event.
        for (KeyEventListener listener : this.listeners.getKeyListeners()) {
            listener.handleKeyEvent(event);
        }

        return this.delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Key shortcut events skip key listeners and go only to the delegate.
        return this.delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch listeners see every touch event, including ones the delegate then ignores, because
        // the delegate runs after the loop.
        for (TouchEventListener listener : this.listeners.getTouchListeners()) {
            listener.handleTouchEvent(event);
        }

        return this.delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Trackball events go only to the delegate, not to touch listeners.
        return this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    /**
     * TargetApi only silences lint; the framework calls this method only on API levels that define
     * it, and the same holds for the other annotated overrides.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onPointerCaptureChanged(boolean hasCapture) {
        this.delegate.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data,
                                           Menu menu, int deviceId) {
        this.delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Attribute changes made through Window.setAttributes, such as a brightness override,
        // arrive here and are passed on unchanged.
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // Each overload forwards to the delegate's matching overload, so the delegate's own
        // handling of that form is kept.
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
