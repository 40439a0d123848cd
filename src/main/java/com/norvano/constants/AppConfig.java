/*
 * Holds global login-mode switches and looks up resources by name, returning 0 when the name is
 * not found in the app package.
 */
package com.norvano.constants;

import android.content.Context;

public class AppConfig {
    // 1 自有账号登录，0 渠道登录
    public static int SELFLOGIN = 0;
    // 渠道登录时实名由渠道负责
    public static boolean isThirdSDK = true;

    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
