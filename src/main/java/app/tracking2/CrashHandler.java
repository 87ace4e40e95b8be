/*
 * Acts as the uncaught-exception handler: it turns a crash into a tracking event and then hands
 * the crash on. uncaughtException builds a text report of the stack trace plus device and firmware
 * fields from Build. It sends the report through the Snowplow default tracker as a TrackerError,
 * with the same text attached in a custom context, and logs it. Finally it calls the handler that
 * was the default when this object was constructed.
 */
package app.tracking2;

import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.event.AbstractEvent;
import com.snowplowanalytics.snowplow.event.TrackerError;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String sourceTag = "a";
    private final Context context;
    /**
     * Captured in the constructor, so this object must be built before it is installed as the
     * default handler; otherwise it would capture itself and call itself again.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Context ctx) {
        context = ctx;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Relies on the tracker client already existing; Tracker.getInstance re-runs initTracker when
     * Snowplow.getDefaultTracker() is null.
     */
    public void uncaughtException(Thread thread, Throwable exception) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // Writes the full trace, including any causes, into the StringWriter.
        exception.printStackTrace(printWriter);
        String stacktrace = result.toString();

        StringBuilder errorReport = new StringBuilder();
        errorReport.append("************ CAUSE OF ERROR ************\n\n");
        errorReport.append(stacktrace);

        errorReport.append("\n************ DEVICE INFORMATION ***********\n");
        errorReport.append("Brand: ");
        errorReport.append(Build.BRAND);
        errorReport.append("\n");
        errorReport.append("Device: ");
        errorReport.append(Build.DEVICE);
        errorReport.append("\n");
        errorReport.append("Model: ");
        errorReport.append(Build.MODEL);
        errorReport.append("\n");
        errorReport.append("Id: ");
        errorReport.append(Build.ID);
        errorReport.append("\n");
        errorReport.append("Product: ");
        errorReport.append(Build.PRODUCT);
        errorReport.append("\n");

        errorReport.append("\n************ FIRMWARE ************\n");
        errorReport.append("SDK: ");
        errorReport.append(Build.VERSION.SDK);
        errorReport.append("\n");
        errorReport.append("Release: ");
        errorReport.append(Build.VERSION.RELEASE);
        errorReport.append("\n");
        errorReport.append("Incremental: ");
        errorReport.append(Build.VERSION.INCREMENTAL);
        errorReport.append("\n");

        // The same report is used as the error message and is also stored under the key
        // exceptionInfo in a custom context.
        AbstractEvent event = new TrackerError(sourceTag, errorReport.toString());
        Map<String, Object> data = new HashMap<>();
        data.put("exceptionInfo", errorReport.toString());
        event.customContexts.add(new SelfDescribingJson(
                "iglu:com.snowplowanalytics.iglu/anything-a/jsonschema/1-0-0",
                new HashMap<>(data)));
        TrackerController client = Snowplow.getDefaultTracker();
        client.track(event);
        exception.printStackTrace();
        Log.e("CrashHandler", "CrashHandler: " + errorReport.toString());
        // Handing the exception on keeps the earlier handler's behaviour, such as the platform's
        // crash handling that ends the process.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, exception);
        }
    }
}
