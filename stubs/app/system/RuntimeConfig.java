package app.system;

/**
 * Stands in for the monitoring agent's settings from its server (the agent is not served, and
 * there is no agent server): the defaults apply.
 */
public final class RuntimeConfig {
    private static final RuntimeConfig INSTANCE = new RuntimeConfig();
    private static final Settings SETTINGS = new Settings();

    /** Name of the event that AnalyticsManager.sendEvent reports; none is configured. */
    public static String name;

    public final ActionConfig actionConfig = new ActionConfig(100);

    public static RuntimeConfig getInstance() {
        return INSTANCE;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static final class ActionConfig {
        public final int maxChildren;

        ActionConfig(int maxChildren) {
            this.maxChildren = maxChildren;
        }
    }

    public static final class Settings {
        /** Kind (priority) given to the events sent. */
        public int kind = 1;
    }
}
