package app.system;

/**
 * Stands in for the monitoring agent's build settings (the agent is not served).
 */
public final class AgentConfig {
    public static final String TAG_PREFIX = "agent.";
    public static final boolean DEBUG = false;

    private AgentConfig() {
    }
}
