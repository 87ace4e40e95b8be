package app.system;

import com.dynatrace.android.agent.data.b_2;

/**
 * Stands in for the monitoring agent's beacon event (the agent is not served).
 */
public abstract class BaseEvent {
    private final String rawName;
    private final int typeId;
    private final b_2 session;
    private final int kind;
    protected long timestamp;
    protected EventType eventType;
    protected int flags;
    protected boolean reportable;

    protected BaseEvent(String rawName, int typeId, b_2 session, int kind, boolean forwarded) {
        this.rawName = rawName;
        this.typeId = typeId;
        this.session = session;
        this.kind = kind;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getRawName() {
        return rawName;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isReportable() {
        return reportable;
    }

    public abstract StringBuilder buildPayload();
}
