/*
 * Writes debug-level log lines while enabled is true. Each line is prefixed with the tag, the
 * calling method's name and its line number, as in "tag:onCreate:42>message".
 */
package app.ui2;

import android.util.Log;

public final class DebugLog {
    private static boolean enabled = true;
    private static String tag = "Dana";

    public static void log(String str) {
        if (enabled) {
            Log.d(tag, formatLocation(callerElement()) + ">" + str);
        }
    }

    private static String formatLocation(StackTraceElement stackTraceElement) {
        return String.format("%s:%s:%d", tag, stackTraceElement.getMethodName(), Integer.valueOf(stackTraceElement.getLineNumber()));
    }

    // Fixed frame depth; relies on being called from log() only
    private static StackTraceElement callerElement() {
        return Thread.currentThread().getStackTrace()[4];
    }
}
