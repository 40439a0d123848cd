/*
 * Reads this app's manifest meta-data. String.valueOf turns any stored type into text, so the
 * integer 654321 gives 654321 and an absent key gives the text null. getAgent reads KL_AGENT.
 */
package com.norvano.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    public static String getAgent(Context context) {
        return getMetaData(context, "KL_AGENT");
    }

    // 游戏清单中的 meta-data
    public static String getMetaData(Context context, String key) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
