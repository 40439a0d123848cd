/*
 * Ends the game: finishes the Activity KLSDK received in init, then kills this process at once, so
 * init must have run with an Activity first.
 */
package com.norvano.manager;

import android.app.Activity;
import android.os.Process;

import com.norvano.KLSDK;

public class KLAppManager {
    private static final KLAppManager INSTANCE = new KLAppManager();

    public static KLAppManager getInstance() {
        return INSTANCE;
    }

    // 关闭游戏并结束进程
    public void exitApp() {
        ((Activity) KLSDK.getInstance().getContext()).finish();
        Process.killProcess(Process.myPid());
    }
}
