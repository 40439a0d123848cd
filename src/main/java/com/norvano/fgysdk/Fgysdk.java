/*
 * Contract a channel implementation fulfils for KLSDK: initialization, login, payment, role
 * reporting, exit, account switching, certificate lookup and activity lifecycle hooks. KLSDK
 * forwards game calls to the Fg methods, setExtData, exit, onKeyDown, switchAccount,
 * fgGetCertificateData, setUserListener, onCreate and onDestroy. KLSDK itself does not forward the
 * remaining lifecycle hooks. Results travel back through the listener passed with each call rather
 * than through return values, except exit, whose boolean goes straight back to the game.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.ResCertificate;

/**
 * 渠道接入：KLSDK 把游戏的调用交给它
 */
public abstract class Fgysdk {
    public abstract void FgInit(Context context, InitListener listener);

    /**
     * KLSDK keeps this same listener, so a login finished later through KLLoginActivity and
     * wrapLoginInfo reaches the same game callback.
     */
    public abstract void FgLogin(Activity activity, IDdtListener<LoginMessageInfo> ddtListener);

    public abstract void FgPay(Activity activity, PaymentInfo payInfo, ApiListenerInfo listener);

    public abstract void setExtData(Context context, RoleData roleData);

    public abstract boolean exit(Activity activity, IKLExitListener listener);

    public abstract void onKeyDown(int key, KeyEvent event);

    public abstract void switchAccount(IKLUserListener listener);

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onRestart(Activity activity);

    public abstract void onNewIntent(Intent intent);

    public abstract void fgGetCertificateData(Context context, IDdtListener<ResCertificate> listener);

    public abstract void setUserListener(UserApiListenerInfo listener);

    public abstract void fgApplicationInit(Context context);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
