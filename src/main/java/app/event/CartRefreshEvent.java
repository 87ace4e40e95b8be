package app.event;

/** Posted when the cart tab is selected; CartFragment reloads its page. */
public class CartRefreshEvent {
    public final String source;

    public CartRefreshEvent(String source) {
        this.source = source;
    }
}
