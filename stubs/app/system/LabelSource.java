package app.system;

/**
 * Stands in for the monitoring agent's record of the control last acted on (the agent is not
 * served); TraceSection sets it from the clicked view.
 */
public final class LabelSource {
    private static final LabelSource INSTANCE = new LabelSource();

    private volatile String label;

    public static LabelSource getInstance() {
        return INSTANCE;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
