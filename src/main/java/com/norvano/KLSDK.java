/*
 * Single entry point the game calls: each public method forwards to one channel implementation,
 * FgysdkClient, created with the singleton and kept for the life of the process. Two pieces of
 * state live here. The Activity passed to init is what getContext returns and what KLAppManager
 * casts back to finish the game. The listener passed to login is what wrapLoginInfo later
 * completes. So init must run before getContext is useful, and login must run before
 * wrapLoginInfo.
 */
package com.norvano;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.Fgysdk;
import com.norvano.fgysdk.FgysdkClient;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;

/**
 * 游戏调用的入口，交给渠道处理
 */
public class KLSDK {
    private static final KLSDK INSTANCE = new KLSDK();
    private final Fgysdk channel = new FgysdkClient();
    /**
     * Only init assigns this; onCreate does not, so getContext returns null until init has run.
     */
    private Activity activity;
    private IDdtListener<LoginMessageInfo> loginListener;

    public static KLSDK getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return activity;
    }

    public void onCreate(Activity activity) {
        channel.onCreate(activity);
    }

    public void onDestroy(Activity activity) {
        channel.onDestroy(activity);
    }

    public void init(Activity activity, InitListener listener) {
        this.activity = activity;
        channel.FgInit(activity, listener);
    }

    public void login(Activity activity, IDdtListener<LoginMessageInfo> listener) {
        loginListener = listener;
        channel.FgLogin(activity, listener);
    }

    // 登录信息交给游戏
    public void wrapLoginInfo() {
        // Reads the user that KLLoginActivity stored after a server login and pairs it with the
        // session token held in AppConstants; both that stored message and the listener from login
        // must already be set when this runs.
        LoginMessage message = AccountManager.getLoginMessage();
        loginListener.onSuccess(new LoginMessageInfo(message.getUid(), message.getUname(), AppConstants.Token));
    }

    public void pay(Activity activity, PaymentInfo payInfo, ApiListenerInfo listener) {
        channel.FgPay(activity, payInfo, listener);
    }

    public void setExtData(Context context, RoleData roleData) {
        channel.setExtData(context, roleData);
    }

    public boolean exit(Activity activity, IKLExitListener listener) {
        return channel.exit(activity, listener);
    }

    public void onKeyDown(int key, KeyEvent event) {
        channel.onKeyDown(key, event);
    }

    public void switchAccount(IKLUserListener listener) {
        channel.switchAccount(listener);
    }

    public void getCertificateData(Context context, IDdtListener<ResCertificate> listener) {
        channel.fgGetCertificateData(context, listener);
    }

    public void setUserListener(UserApiListenerInfo listener) {
        channel.setUserListener(listener);
    }
}
