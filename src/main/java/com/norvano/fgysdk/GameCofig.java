/*
 * Reads the channel game id and pay notify URL from manifest meta-data; an integer id such as
 * 654321 comes back as the text 654321.
 */
package com.norvano.fgysdk;

import android.content.Context;

import com.norvano.utils.Utils;

/**
 * 渠道参数，取自游戏清单的 meta-data
 */
public class GameCofig {
    public static String getAppid(Context context) {
        return Utils.getMetaData(context, "UC_GAMEID");
    }

    public static String getGamepay_back(Context context) {
        return Utils.getMetaData(context, "UC_PAY_NOTIFY_URL");
    }
}
