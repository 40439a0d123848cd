/*
 * Snapshot of device model, OS release and ANDROID_ID taken at construction; Gson sends the fields
 * under these names in the init request.
 */
package com.norvano.model.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {
    private final String deviceid;
    private final String model = Build.MODEL;
    private final String osver = Build.VERSION.RELEASE;

    public DeviceInfo(Context context) {
        deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
