package app.device;

import android.util.Log;

/**
 * Stands in for the monitoring agent's logger (the agent is not served): writes to logcat.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
