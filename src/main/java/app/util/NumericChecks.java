/*
 * Reports whether a string parses as a 32-bit signed decimal int: "12" and "-5" are true, while
 * "1.5", "", null and out-of-range values are false.
 */
package app.util;

public class NumericChecks {
    public static Boolean isNumeric(String str) {
        try {
            Integer i = Integer.valueOf(str);
            if (i != null) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }

    }
}
