package app.event;

/** Posted after the JWT has been refreshed; the web-view tabs reload with the new token. */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
