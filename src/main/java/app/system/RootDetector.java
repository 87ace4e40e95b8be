/*
 * Reports a device as rooted when any one of three checks succeeds: the build tags contain
 * test-keys, a Superuser.apk file exists under /system/app, or running which su prints any output.
 * The checks run in that order and stop at the first hit, so the process is started only when the
 * tag and file checks have both failed. The file and process checks turn their exceptions into
 * false.
 */
package app.system;

import android.os.Build;

import app.device.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks for common signs of a rooted device.
 */
public class RootDetector {

    private static final String TAG = AgentConfig.TAG_PREFIX + "RootDetector";

    private static final File SUPERUSER_APK = new File("/system/app/Superuser.apk");
    private static final String[] SU_COMMAND = {"/system/xbin/which", "su"};

    private static boolean hasSuBinary() {
        // The anonymous object starts the command in its initializer, and run() then reads and
        // destroys it; a failed start leaves process null and the check false.
        return new Object() {
            // Process running "which su", or null if it could not be started.
            private final Process process;

            {
                {
                    Process process1;
                    try {
                        process1 = Runtime.getRuntime().exec(SU_COMMAND);
                    } catch (Exception e) {
                        process1 = null;
                    }
                    process = process1;
                }
            }

            // Reads the command output; any output line means su was found.
            boolean run() {
                if (process == null) {
                    return false;
                }
                BufferedReader inputStream = null;
                try {
                    List<String> response = new ArrayList<>();
                    inputStream = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    // Only standard output is read; a single line, such as a path to su, counts as
                    // found, and empty output counts as not found.
                    while (null != (line = inputStream.readLine()))
                        response.add(line);
                    return response.size() > 0;
                } catch (Exception e) {
                    if (AgentConfig.DEBUG)
                        Logger.error(TAG, "unable to read response from 'which' command", e);
                    return false;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e1) {
                            if (AgentConfig.DEBUG)
                                Logger.error(TAG, "unable to close stream", e1);
                        }
                    }
                    // Destroyed on every path after reading, so no child process is left running.
                    process.destroy();
                }

            }
        }.run();
    }

    private static boolean hasSuperuserApk() {
        try {
            return SUPERUSER_APK.exists();
        } catch (Exception e) {
            if (AgentConfig.DEBUG)
                Logger.error(TAG, SUPERUSER_APK.toString(), e);
            return false;
        }
    }

    private static boolean hasTestKeys() {
        return null != Build.TAGS && Build.TAGS.contains("test-keys");
    }

    public static boolean isRooted() {
        return hasTestKeys() || hasSuperuserApk() || hasSuBinary();
    }
}
