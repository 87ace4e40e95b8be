package app.system;

/**
 * Stands in for the monitoring agent's event types (the agent is not served).
 */
public enum EventType {
    RAGE_TAP(16);

    private final int protocolId;

    EventType(int protocolId) {
        this.protocolId = protocolId;
    }

    public int getProtocolId() {
        return protocolId;
    }
}
