/*
 * Bridges the game-facing Fgysdk interface to the UCGameSdk, with this app's own server handling
 * the steps between them. FgInit posts device info to /Api/Common/FusionInit, copies the reply
 * into static config, then starts the UCGameSdk. The two SDKEventReceiver fields, registered in
 * onCreate, turn SDK events into calls on the stored static listeners. A sid from the SDK is
 * exchanged at /Api/Common/FusionLogin, after which the update check runs. Payments first create
 * an order at /Api/Member/FusionPay, and the reply's payself flag then picks either UCGameSdk.pay
 * or a browser URL.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.model.data.Fgpy;
import com.norvano.fgysdk.model.data.Fguser;
import com.norvano.fgysdk.model.protocol.bean.RhPymentInfo;
import com.norvano.fgysdk.model.protocol.params.FygInitParams;
import com.norvano.fgysdk.model.protocol.params.FygLoginParams;
import com.norvano.fgysdk.model.protocol.params.FygPayParams;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.manager.KLAppManager;
import com.norvano.model.data.DeviceInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.InitMsg;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;
import com.norvano.model.protocol.bean.UpdateApp;
import com.norvano.model.protocol.params.NoDataParams;
import com.norvano.ui.activity.KLLoginActivity;
import com.norvano.ui.activity.Perlate;
import com.norvano.ui.activity.RealNameActivity;
import com.norvano.utils.Base64;
import com.norvano.utils.GsonUtils;
import com.norvano.utils.HashmapToJson;
import com.norvano.utils.LogUtil;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;
import com.norvano.utils.Utils;
import com.norvano.view.UpdataDialog;

import java.util.HashMap;

/**
 * UC 渠道接入
 */
public class FgysdkClient extends Fgysdk {
    /**
     * Set only in FgInit's success callback and read by the receiver's event 1 handler, so that
     * handler depends on FgInit's request having succeeded first.
     */
    private static InitListener mInitlistener;
    //登陆及登出回调
    private static IKLUserListener mlistener;
    //退出回调
    private static IKLExitListener exitlistener;
    //支付回调
    private static ApiListenerInfo paylistener;
    /**
     * Set through setUserListener; both the event 13 and event 23 handlers call onLogout on it, so
     * it must be set before either event is delivered.
     */
    private static UserApiListenerInfo userApiListenerInfo;

    // 更新弹窗
    private static UpdataDialog select;
    /**
     * Rebuilt on every CoerceUpdata call, unlike select, which is built once and reused.
     */
    private static UpdataDialog coerce;
    // 账号缓存
    private static Seference selfSeference;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whatever thread
     * the SDK event arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handles the init, login, logout and exit events; it only receives them between the
     * registration in onCreate and the unregistration in onDestroy.
     */
    SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            Log.e("DSAGCFS", "CSDGChsdCG===========");
            // Hands the literal "success" to the listener saved in FgInit, which runs after FgInit
            // has already filled the AppConstants fields from the server.
            mInitlistener.Success("success");
            handler.post(new Runnable() {
                             @Override
                             public void run() {
                             }
                         }
            );
        }

        /**
         * 初始化失败
         *
         * @param exception
         */
        @Subscribe(event = 2)
        private void onInitFailed(String exception) {
        }

        /**
         * 登陆成功
         * sid：session id
         * 登录成功时，可以从这个回调中取得sid
         */
        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            // Only the sid string is carried into Fguser; startFusionLogin reads it back through
            // getToken to build the login request.
            Fguser user = new Fguser();
            user.setToken(sid);
            //sid 交给融合登录接口换取账号信息
            startFusionLogin(KLSDK.getInstance().getContext(), user);
        }

        /**
         * 登录失败
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String reason) {
            Log.e("UC", "login Fail" + reason);
        }

        /**
         * 注销成功
         */
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            // A logout reported by the SDK reaches the game only through userApiListenerInfo, with
            // the fixed text "Logout".
            userApiListenerInfo.onLogout("Logout");
        }

        /**
         * 注销失败
         */
        @Subscribe(event = 14)
        private void onLogoutFailed() {
        }

        /**
         * 退出游戏
         */
        @Subscribe(event = 15)
        private void onExit(String exitResp) {
            // exitApp is called only when KLSDK still holds a context; otherwise the event is
            // ignored.
            if (KLSDK.getInstance().getContext() != null) {
                KLAppManager.getInstance().exitApp();
            }
        }

        /**
         * 取消退出游戏
         */
        @Subscribe(event = 16)
        private void onExitCanceled(String cancelExitResp) {
        }

    };
    /**
     * Handles order and account-switch events, with the same register and unregister lifecycle as
     * receiver.
     */
    SDKEventReceiver payReceiver = new SDKEventReceiver() {
        /**
         * 创建订单成功
         *
         * @param
         */
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            // Reports success to the listener stored by the latest FgPay call as soon as this
            // event arrives, before orderInfo is examined, so even a null orderInfo still triggers
            // onSuccess.
            paylistener.onSuccess("success");
            // The four order fields are only formatted into a log line; nothing here is sent back
            // to the caller.
            if (orderInfo != null) {
                String string = "callback orderInfo = " +
                        String.format("'orderId':'%s'", orderInfo.getOrderId()) + String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()) + String.format("'payWay':'%s'", orderInfo.getPayWay()) +
                        String.format("'payWayName':'%s'", orderInfo.getPayWayName());
                Log.i("uc", "\u6b64\u5904\u4e3a\u8ba2\u5355\u2f63\u6210\u56de\u8c03\uff0c\u5ba2\u6237\u7aef\u2f46\u2f40\u4ed8\u6210\u529f\u56de\u8c03\uff0c\u8ba2\u5355\u662f\u5426\u6210\u529f\u4ee5\u670d\u52a1\u7aef\u56de\u8c03\u4e3a\u51c6: " + string);
            }
        }

        /**
         * 如果在支付界面，点击返回(Back),会返回到游戏界面，同时返回订单信息
         *
         * @param orderInfo
         */
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            // Only logs the order details; paylistener is not called on this path.
            dumpOrderInfo(orderInfo);
        }

        /**
         * 账号切换
         * <p>
         * 通知游戏退出到账号登录页面
         *
         * @param
         */
        @Subscribe(event = 23)
        private void onAccountSwitchRequest(String data) {
            // An account switch request is passed to the game as a logout with the text "success",
            // so the game returns to its login flow.
            userApiListenerInfo.onLogout("success");
        }

    };

    @Override
    public void FgInit(final Context context, final InitListener listener) {
        // selfSeference is created here and written later in startFusionLogin, so FgInit must run
        // before any login reply comes back.
        selfSeference = new Seference(context);
        final DeviceInfo devinfo = new DeviceInfo(context);
        HttpRequestClient.sendPostRequest("/Api/Common/FusionInit", new FygInitParams(devinfo), InitMsg.class,
                new HttpRequestClient.ResultHandler<InitMsg>(context) {
                    @Override
                    public void onSuccess(InitMsg data) {
                        // These statics are shared process-wide; FgLogin, the pay flow and the
                        // update check read them after this reply has been stored.
                        AppConstants.Sessid = data.getSessid();
                        AppConstants.Token = data.getToken();
                        AppConstants.qq = data.getQq();
                        AppConstants.phone = data.getPhone();
                        // SELFLOGIN picks the branch in FgLogin and switchAccount: 1 means the
                        // app's own login screen, anything else means the UCGameSdk login.
                        AppConfig.SELFLOGIN = data.getSelflogin();
                        AppConstants.customer_qq = data.getServiceqq();
                        AppConstants.H5LoginLink = data.getH5LoginLink();
                        Log.e("FDSHCSFD", String.valueOf(data.getH5LoginLink()));
                        // The listener is stored before initSdk is called, so it is already in
                        // place when the SDK raises its event 1.
                        mInitlistener = listener;
                        ParamInfo param = new ParamInfo();
                        // The configured app id must be a plain decimal integer string; anything
                        // else makes parseInt throw NumberFormatException inside this callback.
                        param.setGameId(Integer.parseInt(GameCofig.getAppid(context)));
                        //横竖屏判断
                        int orientation = context.getResources().getConfiguration().orientation;
                        // Only landscape and portrait are mapped; any other configuration value
                        // leaves the orientation unset on ParamInfo.
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            param.setOrientation(UCOrientation.LANDSCAPE);
                        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            param.setOrientation(UCOrientation.PORTRAIT);
                        }
                        SDKParams sdkParams = new SDKParams();
                        sdkParams.put("gameParams", param);
                        try {
                            // KLSDK's context must be an Activity for this cast to succeed; an
                            // AliLackActivityException from the SDK is only printed, and the
                            // Perlate check below still runs.
                            UCGameSdk.defaultSdk().initSdk((Activity) KLSDK.getInstance().getContext(), sdkParams);
                        } catch (AliLackActivityException e) {
                            e.printStackTrace();
                        }

                        // is_auth is not set by this reply, so its value comes from elsewhere in
                        // AppConstants; the literal "1" opens Perlate on top of the game.
                        if (AppConstants.is_auth.equals("1")) {
                            Intent intent = new Intent(context, Perlate.class);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Only a toast is shown: initSdk is not reached on this path, and the init
                        // listener is neither stored nor called.
                        ToastUtils.showShort(context, "网络连接失败，请检查您的网络连接");
                    }
                });
    }

    @Override
    public void FgLogin(Activity activity, IDdtListener<LoginMessageInfo> ddtListener) {
        // Own login sets isThirdSDK to false, which later enables the real-name handling in FgPay
        // and the certificate request; the third-party branch leaves that flag unchanged.
        if (AppConfig.SELFLOGIN == 1) {//自有账号登录
            AppConfig.isThirdSDK = false;
            activity.startActivity(new Intent(activity, KLLoginActivity.class));
        } else {//第三方平台
            sdkDoLogin(activity);
        }
    }

    /**
     * 登陆接口
     *
     * @param activity 上下文
     */
    private void sdkDoLogin(Activity activity) {
        // The login result is not returned here; it comes back through the receiver's event 4
        // handler with the sid, which then starts startFusionLogin.
        try {
            //登陆的回调为登陆异步回调（调用UCGameSdk.defaultSdk().login之前，需要先initSdk， initSdk回调成功之前不执行登陆）
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付
     * pay 是支付的接口方法
     */
    @Override
    public void FgPay(final Activity activity, final PaymentInfo payInfo, ApiListenerInfo listener) {
        // Stored statically, so a second FgPay before the first order event arrives redirects the
        // first order's callback to the newer listener.
        paylistener = listener;
        //订单支付--自有与第三方判断
        HttpRequestClient.sendPostRequest("/Api/Member/FusionPay",
                new FygPayParams(payInfo.getAmount(), payInfo.getBillno(),
                        payInfo.getExtrainfo(), payInfo.getSubject(), payInfo.getServerid(),
                        payInfo.getIstest(), payInfo.getRolename(),
                        payInfo.getRolelevel(), payInfo.getRoleid(), ""),
                Fgpy.class, new HttpRequestClient.ResultHandler<Fgpy>(activity) {
                    @Override
                    public void onSuccess(Fgpy data) {
                        // Merges the server's order id, uid, pay URL, sign and account id with the
                        // caller's amount, role and server fields into one object for either pay
                        // path.
                        RhPymentInfo rhPymentInfo = new RhPymentInfo();
                        rhPymentInfo.setPayself(data.getPayself());
                        rhPymentInfo.setUid(data.getUid());
                        rhPymentInfo.setBillno(data.getOrderid());
                        rhPymentInfo.setAgent(payInfo.getAgent());
                        rhPymentInfo.setAmount(payInfo.getAmount());
                        rhPymentInfo.setExtrainfo(payInfo.getExtrainfo());
                        rhPymentInfo.setIstest(payInfo.getIstest());
                        rhPymentInfo.setRoleid(payInfo.getRoleid());
                        rhPymentInfo.setRolelevel(payInfo.getRolelevel());
                        rhPymentInfo.setRolename(payInfo.getRolename());
                        rhPymentInfo.setServerid(payInfo.getServerid());
                        rhPymentInfo.setSubject(payInfo.getSubject());
                        rhPymentInfo.setPurl(data.getPurl());
                        rhPymentInfo.setSIGN(data.getSIGN());
                        rhPymentInfo.setACCOUNT_ID(data.getACCOUNT_ID());

                        // Example: payself "0" goes to thirdPay and UCGameSdk.pay; "1", or any
                        // other non-null value, goes to ddtPay, which opens purl in a browser.
                        if (rhPymentInfo.getPayself().equals("0")) {//第三方支付
                            thirdPay(rhPymentInfo);
                        } else {
                            ddtPay(activity, rhPymentInfo);
                        }
                    }

                    @Override
                    public void onResponse(BaseBean data) {
                        // Only acts on a failed result, and only when own login is active; for
                        // third-party sessions a failed order gives no feedback here.
                        if (!data.isResult() && !AppConfig.isThirdSDK) {
                            // The data is turned into a string and parsed as a flat string map, so
                            // nested objects in the reply are not expected.
                            String resumeData = data.getData() == null ? null : data.getData().toString();
                            String msg = data.getMsg();
                            if (resumeData != null) {
                                HashMap<String, String> createObj = GsonUtils.createObj(resumeData);
                                if (createObj.size() > 0) {
                                    // Each flag is updated only when present and non-empty.
                                    // Example: {"isautonym":"1"} sets isautonym to 1 and leaves
                                    // isnonage unchanged; a non-numeric value would make parseInt
                                    // throw.
                                    if (!TextUtils.isEmpty(createObj.get("isnonage"))) {
                                        AppConstants.isnonage = Integer.parseInt(createObj.get("isnonage"));
                                    }
                                    if (!TextUtils.isEmpty(createObj.get("isautonym"))) {
                                        AppConstants.isautonym = Integer.parseInt(createObj.get("isautonym"));
                                    }
                                }
                            }
                            // A verified user (isautonym 1) just sees the server message; anyone
                            // else gets a default prompt when the message is empty, and the
                            // real-name screen opens in mode 3.
                            if (AppConstants.isautonym == 1) {
                                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, TextUtils.isEmpty(msg) ? "请先实名后再支付！" : msg, Toast.LENGTH_LONG).show();
                                RealNameActivity.startRealNameActivity(activity, 3, new ApiListenerInfo() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Successful verification is only logged; the order is not
                                        // retried, so the player has to start the payment again.
                                        if (data != null && "success".equals(data.toString())) {
                                            Log.e("shiming", "实名成功");
                                        }
                                    }
                                }, "success");
                            }

                        }
                    }
                });
    }

    /**
     * 设置用户数据
     *
     * @param context
     */
    @Override
    public void setExtData(Context context, RoleData roleData) {
        LogUtil.i(
                "额外信息场景=" + roleData.getScene_Id() +
                        ", 角色id=" + roleData.getRoleid() +
                        ", 角色名=" + roleData.getRolename() +
                        ", 角色等级=" + roleData.getRolelevel() +
                        ", 服务器id=" + roleData.getZoneid() +
                        ", 服务器名=" + roleData.getZonename() +
                        ", 游戏币余额=" + roleData.getBalance() +
                        ", 用户vip等级=" + roleData.getVip() +
                        ", 帮派=" + roleData.getPartyname() +
                        ", 创建时间=" + roleData.getRolectime() +
                        ", 升级时间=" + roleData.getRolelevelmtime());
        //调用接口向SDK提交游戏数据
        SDKParams sdkParams = new SDKParams();
        // Only six of the RoleData fields are submitted to the SDK; the scene, balance, vip and
        // party values above are logged but not sent.
        sdkParams.put("roleId", roleData.getRoleid());//用户角色id
        sdkParams.put("roleName", roleData.getRolename());//用户角色名
        sdkParams.put("roleLevel", roleData.getRolelevel());//用户角色等级
        sdkParams.put("roleCTime", roleData.getRolectime());//角色创建时间
        sdkParams.put("zoneId", roleData.getZoneid());//服务器id
        sdkParams.put("zoneName", roleData.getZonename());//服务器名称
        try {
            // The caller's context is cast to Activity, so a non-Activity context makes this throw
            // ClassCastException rather than one of the caught SDK exceptions.
            UCGameSdk.defaultSdk().submitRoleData((Activity) context, sdkParams);
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean exit(Activity activity, IKLExitListener listener) {
        // Returns true without waiting for the SDK; the real exit happens later in the receiver's
        // event 15 handler, which calls exitApp.
        exitlistener = listener;
        try {
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 按键回调
     */
    @Override
    public void onKeyDown(int key, KeyEvent event) {
        // Only the back key is handled, and it opens the SDK exit flow just as exit does; other
        // keys are ignored.
        if (key == KeyEvent.KEYCODE_BACK) {
            try {
                UCGameSdk.defaultSdk().exit((Activity) KLSDK.getInstance().getContext(), null);
            } catch (AliLackActivityException e) {
                e.printStackTrace();
            } catch (AliNotInitException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void switchAccount(IKLUserListener listener) {
        Log.i("klsdk", "触发切换账号");
        try {

            // The SDK reports the logout result through the receiver's event 13 handler, which
            // notifies userApiListenerInfo, not the listener passed in here.
            UCGameSdk.defaultSdk().logout((Activity) KLSDK.getInstance().getContext(), null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
        // With own login, the passed listener is told "success" at once, whatever the SDK logout
        // call did.
        if (AppConfig.SELFLOGIN == 1) {
            listener.onLogout("success");
        }
    }

    /**
     * onCreate
     */
    @Override
    public void onCreate(Activity activity) {
        // Both receivers must be registered before the SDK raises its events; events raised before
        // this call, or after onDestroy, reach neither of them.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(this.receiver);
        UCGameSdk.defaultSdk().registerSDKEventReceiver(this.payReceiver);

    }

    /**
     * onStart
     */
    @Override
    public void onStart(Activity activity) {

    }

    /**
     * onResume
     */
    @Override
    public void onResume(Activity activity) {
    }

    /**
     * onPause
     */
    @Override
    public void onPause(Activity activity) {
    }

    /**
     * onStop
     */
    @Override
    public void onStop(Activity activity) {
    }

    /**
     * onDestory
     */
    @Override
    public void onDestroy(Activity activity) {
        // Clearing select makes the next SelectUpdata build a fresh dialog with the context it is
        // given, instead of reusing one bound to the destroyed activity.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(this.receiver);
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(this.payReceiver);
        select = null;
    }

    /**
     * onActivityResult
     */
    @Override
    public void onActivityResult(Activity activity,
                                 int requestCode, int resultCode, Intent data) {
    }

    /**
     * onConfigurationChanged
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * OnRestart(游戏方应用生命周期接口)
     */
    @Override
    public void onRestart(Activity activity) {

    }

    /**
     * onNewIntent
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 订单支付
     */
    private static void thirdPay(final RhPymentInfo payInfo) {
        // Every value except signType comes from the server's order reply or from GameCofig; the
        // sign is made on the server and passed through unchanged.
        SDKParams FyorderInfo = new SDKParams();
        // set参数
        //回调地址
        FyorderInfo.put("notifyUrl", GameCofig.getGamepay_back(KLSDK.getInstance().getContext()));
        FyorderInfo.put("amount", payInfo.getAmount());
        FyorderInfo.put("accountId", payInfo.getACCOUNT_ID());
        FyorderInfo.put("signType", "MD5");
        FyorderInfo.put("sign", payInfo.getSIGN());
        FyorderInfo.put("cpOrderId", payInfo.getBillno());
        Log.e("SDHGCF", FyorderInfo.toString());
        try {
            // The SDK's result for this call arrives at payReceiver's event 7 or event 8 handler,
            // not here.
            UCGameSdk.defaultSdk().pay((Activity) KLSDK.getInstance().getContext(), FyorderInfo);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * 独代通掌支付
     *
     * @param payInfo
     */
    private void ddtPay(Context context, RhPymentInfo payInfo) {
        // Relies on an app that can handle ACTION_VIEW for purl; a context that is not an Activity
        // may need FLAG_ACTIVITY_NEW_TASK for startActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payInfo.getPurl()));
        context.startActivity(intent);
    }

    private static void startFusionLogin(final Context context, Fguser user) {
        // The sid is wrapped as the JSON object {"sid": token} and then Base64-encoded, so the
        // server receives one encoded string as the login data.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("sid", user.getToken());
        String jsonString = HashmapToJson.toJson(hashMap);
        String data = Base64.encode(jsonString.getBytes());
        HttpRequestClient.sendPostRequest("/Api/Common/FusionLogin", new FygLoginParams(data), LoginMessage.class,
                new HttpRequestClient.ResultHandler<LoginMessage>(context) {
                    @Override
                    public void onSuccess(LoginMessage data) {
                        // The login message is stored before updateVersion and wrapLoginInfo run,
                        // and the account is cached in selfSeference last.
                        AccountManager.setLoginMessage(data);
                        updateVersion(context);
                        // 登录时绑定登录信息
                        KLSDK.getInstance().wrapLoginInfo();
                        // selfSeference comes from FgInit; if FgInit has not run, it is null here.
                        selfSeference.saveAccount(data.getUname(), data.getPsd(), data.getUid());
                    }

                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
    }

    //版本升级
    public static void updateVersion(final Context context) {
        // Any exception from getAgent or from setting up the request is caught and printed, so the
        // login success path above keeps going.
        try {
            String agent = Utils.getAgent(context);
            if ("".equals(AppConstants.ver_id)) {
                updateHttp(context, agent);
            } else {
                updateHttp(context, AppConstants.ver_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //连接网络获取更新信息
    public static void updateHttp(final Context context, String verid) {
        // No parameters are sent; the verid argument is not included in the request, and the
        // reply's fields go straight to contrastUpdate.
        HttpRequestClient.sendPostRequest("/Api/Common/SdkUpdate", new NoDataParams(), UpdateApp.class, new HttpRequestClient.ResultHandler<UpdateApp>(context) {
            @Override
            public void onSuccess(UpdateApp data) {
                contrastUpdate(context, data.getNewversion(), data.getUpdatetype(), data.getVersionurl(), data.getUpdatecontent());
            }
        });
    }

    public static void contrastUpdate(Context context, Boolean result, String updatetype, String versionurl, String updatecontent) {
        // Nothing is shown unless newversion is true. Example: updatetype "2" shows the optional
        // dialog, while "1" or any other value shows the forced one.
        if (result) {
            //更新 2选择更新，其余强迫更新
            if (updatetype.equals("2")) {
                SelectUpdata(context, updatecontent, versionurl);
            } else {
                CoerceUpdata(context, updatecontent, versionurl);
            }
        }
    }

    public static void SelectUpdata(final Context context, String data_info, final String app_url) {
        // The dialog is built once with the first call's content and URL; later calls only show it
        // again until onDestroy clears select.
        if (select == null) {
            select = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), data_info, false,
                    new UpdataDialog.UpdataListener() {
                        @Override
                        public void onClick(View v) {
                            // Button ids are looked up by resource name at click time; the update
                            // button opens the URL and then dismisses, and the later button only
                            // dismisses.
                            if (v.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
                                //打开新页面下载
                                Downloadwebview(context, app_url);
                                select.dismiss();
                            } else if (v.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
                                // 下次再说
                                select.dismiss();
                            }


                        }
                    });
        }
        select.show();
    }

    public static void Downloadwebview(Context context, String app_url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_url));
        context.startActivity(intent);
    }

    public static void CoerceUpdata(final Context context, String data_info, final String app_url) {
        // A new dialog replaces coerce on each call, so repeated update replies can each create a
        // dialog.
        coerce = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), data_info, true,
                new UpdataDialog.UpdataListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
                            //打开新页面下载
                            Downloadwebview(context, app_url);
                            coerce.dismiss();
                        } else if (v.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
                            // 下次再说
                            coerce.dismiss();
                        }
                    }
                });
        // Not cancelable, so the back key and outside touches cannot close it; only the two
        // buttons dismiss it.
        coerce.setCancelable(false);
        coerce.show();
    }

    /**
     * 获取实名验证数据
     */
    @Override
    public void fgGetCertificateData(final Context context, final IDdtListener<ResCertificate> listener) {
        // The certificate is requested only for own-login sessions; third-party sessions
        // immediately get an empty ResCertificate.
        if (!AppConfig.isThirdSDK) {
            HttpRequestClient.sendPostRequest("/Api/Member/getcertificate",
                    new NoDataParams(), ResCertificate.class,
                    new HttpRequestClient.ResultHandler<ResCertificate>(context) {
                        @Override
                        public void onSuccess(ResCertificate data) {
                        }

                        @Override
                        public void onResponse(BaseBean data) {
                            // The result flag and message are copied whatever the outcome, and an
                            // empty ResCertificate is used when data is not one, so the listener
                            // hears about failed results as well.
                            ResCertificate rc = data.getData() instanceof ResCertificate ? (ResCertificate) data.getData() : new ResCertificate();
                            rc.setResult(data.isResult());
                            rc.setMsg(data.getMsg());
                            listener.onSuccess(rc);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // A network failure is only logged, and the listener is not called.
                            LogUtil.e("getCertificateData error,statusCode is:" + error.getMessage());
                        }
                    });
        } else {
            listener.onSuccess(new ResCertificate());
        }
    }


    @Override
    public void setUserListener(UserApiListenerInfo listener) {

        // Stored statically, so it is shared by every instance and read by the event 13 and event
        // 23 handlers.
        userApiListenerInfo = listener;

    }


    /**
     * 应用初始化方法
     *
     * @param context
     */
    @Override
    public void fgApplicationInit(Context context) {
    }

    private void dumpOrderInfo(OrderInfo orderInfo) {
        // The fields are appended without separators. Example: order "A1" and amount "6.00" give
        // 'orderId':'A1''orderAmount':'6.00' followed by the pay way fields.
        if (orderInfo != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
            builder.append(String.format("'orderAmount':'%s'",
                    orderInfo.getOrderAmount()));
            builder.append(String.
                    format("'payWay':'%s'", orderInfo.getPayWay()));
            builder.append(String
                    .format("'payWayName':'%s'", orderInfo.getPayWayName()));
            Log.e("UC", "order_info=" + builder);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

}
