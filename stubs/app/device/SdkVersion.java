package app.device;

/**
 * Stands in for the monitoring agent's API-level source (the agent is not served).
 */
public interface SdkVersion {
    int getSdkInt();
}
