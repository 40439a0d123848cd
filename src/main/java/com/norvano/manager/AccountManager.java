/*
 * Static slot for the most recent server login, null until KLLoginActivity sets it and read by
 * KLSDK.wrapLoginInfo; each set replaces the previous value.
 */
package com.norvano.manager;

import com.norvano.model.protocol.bean.LoginMessage;

public class AccountManager {
    private static LoginMessage loginMessage;

    public static LoginMessage getLoginMessage() {
        return loginMessage;
    }

    public static void setLoginMessage(LoginMessage message) {
        loginMessage = message;
    }
}
