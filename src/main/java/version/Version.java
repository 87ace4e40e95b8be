/*
 * Turns a dotted version string into integers and compares it with another version part by part. A
 * tie across all parts is not newer.
 */
package version;

/** A dotted version number such as "2.4.0", compared part by part as numbers (missing parts are 0). */
public class Version {
    private final int[] parts;

    public Version(String version) {
        this.parts = parse(version);
    }

    public boolean isNewerThan(String other) {
        int[] otherParts = parse(other);
        // "2.4" and "2.4.0" tie, so the result is false; "2.10" beats "2.9" because 10 is greater
        // than 9.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < otherParts.length ? otherParts[i] : 0;
            if (mine != theirs) {
                return mine > theirs;
            }
        }
        return false;
    }

    private static int[] parse(String version) {
        // Surrounding spaces are trimmed first, so " 2.4.0 " splits into "2", "4" and "0".
        String[] items = version.trim().split("\\.");
        int[] result = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            // Non-digits are stripped from each part, so "4-beta1" reads as 41 and an all-letter
            // part reads as 0.
            String digits = items[i].replaceAll("[^0-9]", "");
            result[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return result;
    }
}
