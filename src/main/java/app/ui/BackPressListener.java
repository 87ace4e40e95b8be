package app.ui;

/**
 * Declares a single check, canGoBack, that implementers answer with a boolean.
 */
public interface BackPressListener {
    boolean canGoBack();
}
