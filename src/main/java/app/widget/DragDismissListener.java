package app.widget;

/**
 * Hears the drag of a widget.ElasticDragDismissLayout.
 */
public interface DragDismissListener {

    /**
     * Offsets are signed: a downward drag is positive. xOffset/yOffset are fractions of the
     * dismiss distance, the pixel values are the current translation.
     */
    void onDrag(float xOffset, float yOffset, float xOffsetPixels, float yOffsetPixels);

    /**
     * The drag was released past the dismiss distance.
     */
    void onDragDismissed();
}
