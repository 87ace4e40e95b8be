package app.event;

/** Posted when the session's JWT is missing or cannot be refreshed; TabActivity logs the member out. */
public class JwtEvent {
    public final String value;

    public JwtEvent(String value) {
        this.value = value;
    }
}
