package app.event;

/** Posted when the wishlist tab is selected. */
public class WishlistRefreshEvent {
    public final String source;

    public WishlistRefreshEvent(String source) {
        this.source = source;
    }
}
