package app.event;

/** Posted when the home tab should reload; TabActivity refreshes it. */
public class TabEvent {
    public final String value;

    public TabEvent(String value) {
        this.value = value;
    }
}
