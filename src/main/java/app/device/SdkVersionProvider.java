/*
 * Reports the Android API level of the running device through the SdkVersion interface.
 */
package app.device;

import android.os.Build;

public class SdkVersionProvider implements SdkVersion {
    @Override
    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
