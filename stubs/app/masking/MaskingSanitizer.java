package app.masking;

import app.privacy.LabelSanitizer;

/**
 * Stands in for the monitoring agent's label masking (the agent is not served): digits, which may
 * be card numbers, codes or phone numbers, are masked with '*'.
 */
public class MaskingSanitizer implements LabelSanitizer {
    @Override
    public String format(String label) {
        return label.replaceAll("[0-9]", "*");
    }
}
