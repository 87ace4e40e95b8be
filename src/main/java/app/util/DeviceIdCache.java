/*
 * Holds a device id in a lazily created singleton. When the cached value is empty, the next
 * getDeviceId refills it from SessionManager.getDecryptedToken. clear() resets it to empty, which
 * forces that reload.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

public class DeviceIdCache {
    private String deviceId = "";

    private DeviceIdCache(){}

    public void clear() {
        deviceId = "";
    }

    private static DeviceIdCache instance;
    public static DeviceIdCache getInstance(){
        if(instance == null){
            instance = new DeviceIdCache();
        }
        return instance;
    }


    public String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)){
            deviceId = SessionManager.getDecryptedToken(context);
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
