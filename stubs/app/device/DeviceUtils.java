package app.device;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.system.RootDetector;

/**
 * Stands in for the monitoring agent's device helpers (the agent is not served).
 */
public final class DeviceUtils {
    /** Flag bit set on events from a rooted device. */
    public static final int FLAG_ROOTED = 1;

    private static Integer flags;

    private DeviceUtils() {
    }

    /** Device flags for events, worked out once per process. */
    public static synchronized int getFlags() {
        if (flags == null) {
            flags = RootDetector.isRooted() ? FLAG_ROOTED : 0;
        }
        return flags;
    }

    /** URL-encodes a beacon value (UTF-8). */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Cuts a value to at most maxLength characters; null stays null. */
    public static String truncate(String value, int maxLength) {
        if (value == null || value.length() <= maxLength) {
            return value;
        }
        return value.substring(0, maxLength);
    }
}
