package app.privacy;

/**
 * Stands in for the monitoring agent's label privacy hook (the agent is not served).
 */
public interface LabelSanitizer {
    String format(String label);
}
