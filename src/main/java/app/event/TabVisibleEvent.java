package app.event;

/** Shows or hides the tab bar (TabActivity). */
public class TabVisibleEvent {
    public final boolean visible;

    public TabVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
