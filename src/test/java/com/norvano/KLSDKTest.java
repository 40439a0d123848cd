/*
 * Robolectric tests that drive KLSDK end to end against a local MockWebServer and the channel SDK
 * class UCGameSdk. Each test injects manifest meta-data that points KL_SERVER_URL at the mock
 * server. It queues JSON answers in the order the requests will be made, then polls the main
 * looper until the asynchronous callback lands. The observable results are listener values
 * collected in heard, toasts, log lines under known tags, started activities and request paths.
 */
package com.norvano;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.uc.gamesdk.UCGameSdk;

import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.FgysdkClient;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.ResCertificate;
import com.norvano.ui.activity.KLLoginActivity;
import com.norvano.ui.activity.RealNameActivity;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KLSDKTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Object> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle meta = new Bundle();
        meta.putInt("UC_GAMEID", 654321);
        meta.putString("UC_PAY_NOTIFY_URL", "http://game.test/notify");
        meta.putString("KL_SERVER_URL", "http://127.0.0.1:" + server.getPort());
        // Replacing the package meta-data lets Utils.getMetaData find these keys; the game id is
        // stored as an int so the tests check it arrives as text.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
        // The flag is static, so it is reset before every test.
        AppConfig.isThirdSDK = true;
        KLSDK.getInstance().onCreate(activity);
    }

    @After
    public void tearDown() throws Exception {
        KLSDK.getInstance().onDestroy(activity);
        // UCGameSdk's paid flag is static state too, cleared so one pay test cannot affect the
        // next.
        UCGameSdk.defaultSdk().setPaid(false);
        server.shutdown();
    }

    private void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /**
     * Polls at most 100 times with 20 ms sleeps, about two seconds, idling the main looper each
     * round so results posted by HttpRequestClient are delivered; returns the final check.
     */
    private static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * Blocks until the mock server has recorded the next request, taking requests in arrival
     * order.
     */
    private String path() throws InterruptedException {
        return server.takeRequest().getPath();
    }

    /**
     * Queues an init answer with sessid s1, token t1 and the given selflogin, waits for the init
     * callback text success, clears heard, and checks the first request went to the fusion init
     * path.
     */
    private void init(int selflogin) throws Exception {
        answer("{\"result\":true,\"data\":{\"sessid\":\"s1\",\"token\":\"t1\",\"selflogin\":" + selflogin + "}}");
        KLSDK.getInstance().init(activity, heard::add);
        assertTrue(until(() -> heard.contains("success")));
        heard.clear();
        assertEquals("/Api/Common/FusionInit", path());
    }

    /**
     * Initializes in own-account mode, where login starts KLLoginActivity instead of a channel
     * login, and builds that screen from the captured Intent.
     */
    private Activity ownLogin() throws Exception {
        init(1);
        KLSDK.getInstance().login(activity, heard::add);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(KLLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(KLLoginActivity.class, intent).setup().get();
    }

    private int id(String name) {
        return AppConfig.resourceId(activity, name, "id");
    }

    /**
     * Queues the order answer before calling pay, since the request goes out right away; amount 6
     * is the only field set.
     */
    private void pay(String answer) {
        answer(answer);
        PaymentInfo info = new PaymentInfo();
        info.setAmount("6");
        KLSDK.getInstance().pay(activity, info, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object data) {
                heard.add(data);
            }
        });
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void initStartsUcWithGameIdFromSettings() throws Exception {
        init(0);
        // The first UCGameSdk log line is written by init and carries the int meta-data as text.
        assertHas(ShadowLog.getLogsForTag("UCGameSdk").get(0).msg, "gameId=654321");
    }

    @Test
    public void initWithoutServerShowsToast() throws Exception {
        // With the server down the connection fails, so the network toast appears and the init
        // listener is never called.
        server.shutdown();
        KLSDK.getInstance().init(activity, heard::add);
        assertTrue(until(() -> "网络连接失败，请检查您的网络连接".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void channelLoginReachesGameAndOffersUpdate() throws Exception {
        init(0);
        // Two answers queued in order: the channel login result, then the update check the login
        // flow makes next.
        answer("{\"result\":true,\"data\":{\"uid\":\"u1\",\"uname\":\"n1\"}}");
        answer("{\"result\":true,\"data\":{\"newversion\":true,\"updatetype\":\"2\",\"versionurl\":\"http://game.test/apk\"}}");
        KLSDK.getInstance().login(activity, heard::add);
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
        LoginMessageInfo info = (LoginMessageInfo) heard.get(0);
        // The game sees uid and uname from the login answer and the token t1 from the init answer.
        assertEquals("u1 n1 t1", info.getUid() + " " + info.getUname() + " " + info.getToken());
        String body = server.takeRequest().getBody().readUtf8();
        assertHas(body, "\"sessid\":\"s1\"");
        // Pulls out the data string field of the request body, which must be Base64 of JSON
        // starting with a sid key.
        String data = body.replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
        assertHas(new String(Base64.getDecoder().decode(data)), "{\"sid\":\"");
        assertEquals("/Api/Common/SdkUpdate", path());
        assertEquals("n1", activity.getSharedPreferences("kl_account", 0).getString("uname", null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Update type 2 leaves the later button visible; pressing update opens the download URL
        // and dismisses the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(id("next_button_updata")).getVisibility());
        dialog.findViewById(id("button_updata")).performClick();
        assertEquals("http://game.test/apk", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Called directly with the forced flag and type 1, the dialog becomes non-cancelable and
        // hides the later button.
        FgysdkClient.contrastUpdate(activity, true, "1", "http://game.test/apk", "");
        dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(id("next_button_updata")).getVisibility());
    }

    @Test
    public void ucPayReportsOnlyWhenPaid() throws Exception {
        init(0);
        String order = "{\"result\":true,\"data\":{\"payself\":\"0\",\"orderid\":\"o1\",\"SIGN\":\"sg\",\"ACCOUNT_ID\":\"ac\"}}";
        pay(order);
        // While UCGameSdk reports unpaid, the pay flow logs under the UC tag but never calls the
        // game's listener.
        assertTrue(until(() -> !ShadowLog.getLogsForTag("UC").isEmpty()));
        assertTrue(heard.isEmpty());
        // The channel pay request carries the notify URL from meta-data, the game's amount, and
        // the account, sign and order id from the server answer.
        assertHas(ShadowLog.getLogsForTag("SDHGCF").get(0).msg, "notifyUrl=http://game.test/notify", "amount=6",
                "accountId=ac", "signType=MD5", "sign=sg", "cpOrderId=o1");
        // Once UCGameSdk reports paid, the same order reaches the game's listener as success.
        UCGameSdk.defaultSdk().setPaid(true);
        pay(order);
        assertTrue(until(() -> heard.contains("success")));
        assertEquals("/Api/Member/FusionPay", path());
    }

    @Test
    public void selfPayOpensOrderPage() throws Exception {
        init(0);
        // payself 1 makes pay open purl as a view Intent instead of the channel pay step.
        pay("{\"result\":true,\"data\":{\"payself\":\"1\",\"purl\":\"http://game.test/pay\"}}");
        assertTrue(until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("http://game.test/pay", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void payRefusedWhenAlreadyNamedOnlyToasts() throws Exception {
        ownLogin();
        // A refused pay with isautonym 1 only toasts the server msg; a refusal without data does
        // the same.
        pay("{\"result\":false,\"msg\":\"limit\",\"data\":{\"isautonym\":1}}");
        assertTrue(until(() -> "limit".equals(ShadowToast.getTextOfLatestToast())));
        pay("{\"result\":false,\"msg\":\"again\"}");
        assertTrue(until(() -> "again".equals(ShadowToast.getTextOfLatestToast())));
        // ownLogin already consumed the login screen's Intent, so null here means neither refusal
        // opened a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void payRefusedOpensRealNameThatReportsToPay() throws Exception {
        ownLogin();
        // isautonym 0 in a refused answer shows the verify-first toast and starts
        // RealNameActivity.
        pay("{\"result\":false,\"msg\":\"\",\"data\":{\"isautonym\":0}}");
        assertTrue(until(() -> "请先实名后再支付！".equals(ShadowToast.getTextOfLatestToast())));
        Activity screen = Robolectric.buildActivity(RealNameActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Submitting with empty fields only toasts and sends nothing.
        screen.findViewById(id("kl_realname_submit")).performClick();
        assertEquals("请输入姓名和身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(id("kl_realname"))).setText("张三");
        ((EditText) screen.findViewById(id("kl_idcard"))).setText("110101199001011234");
        answer("{\"result\":true}");
        screen.findViewById(id("kl_realname_submit")).performClick();
        assertTrue(until(screen::isFinishing));
        assertEquals(1, ShadowLog.getLogsForTag("shiming").size());
        // Discards the earlier pay request so the next path is the certificate submission.
        path();
        assertEquals("/Api/Member/setcertificate", path());
    }

    @Test
    public void ownAccountLoginReachesGame() throws Exception {
        Activity screen = ownLogin();
        screen.findViewById(id("kl_login")).performClick();
        // Empty fields only toast, so no request is made and no queued answer is consumed.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(id("kl_account"))).setText("n2");
        ((EditText) screen.findViewById(id("kl_password"))).setText("p2");
        // An answer with only uid is enough; the game then receives u2 as its uid.
        answer("{\"result\":true,\"data\":{\"uid\":\"u2\"}}");
        screen.findViewById(id("kl_login")).performClick();
        assertTrue(until(screen::isFinishing));
        assertEquals("u2", ((LoginMessageInfo) heard.get(0)).getUid());
        assertEquals("/Api/Member/Login", path());
    }

    @Test
    public void roleDataReachesUc() throws Exception {
        init(0);
        RoleData role = new RoleData();
        role.setRoleid("1");
        role.setRolename("2");
        role.setRolelevel("3");
        role.setRolectime("4");
        role.setZoneid("5");
        role.setZonename("6");
        KLSDK.getInstance().setExtData(activity, role);
        // Index 1 because init wrote the first UCGameSdk log line; each RoleData field appears
        // under the channel's own name.
        assertHas(ShadowLog.getLogsForTag("UCGameSdk").get(1).msg, "roleId=1", "roleName=2", "roleLevel=3", "roleCTime=4",
                "zoneId=5", "zoneName=6");
    }

    @Test
    public void backKeyAndExitEndTheGame() throws Exception {
        init(0);
        // Keys other than back are ignored, so the activity keeps running.
        KLSDK.getInstance().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertFalse(activity.isFinishing());
        KLSDK.getInstance().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Back both finishes the Activity given to init and kills this process.
        assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
        KLSDK.getInstance().exit(activity, null);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void switchAccountLogsOut() throws Exception {
        init(0);
        KLSDK.getInstance().setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object data) {
                heard.add("uc " + data);
            }
        });
        // In channel mode only the listener from setUserListener hears the switch, with Logout.
        KLSDK.getInstance().switchAccount(data -> heard.add("own " + data));
        assertEquals(List.of("uc Logout"), heard);
        // Re-init in own-account mode clears heard, so the second switch must report both the user
        // listener's Logout and the passed listener's success, in that order.
        init(1);
        KLSDK.getInstance().switchAccount(data -> heard.add("own " + data));
        assertEquals(List.of("uc Logout", "own success"), heard);
    }

    @Test
    public void certificateDataComesFromServerOnlyForOwnAccount() throws Exception {
        // Before any own-account login the answer comes back at once with result false and no
        // request is sent, since the next recorded request is the init.
        KLSDK.getInstance().getCertificateData(activity, heard::add);
        assertFalse(((ResCertificate) heard.remove(0)).isResult());
        ownLogin();
        for (String result : new String[] {"true", "false"}) {
            // Both a true and a false server result reach the listener as a ResCertificate
            // carrying that result and the msg ok.
            answer("{\"result\":" + result + ",\"msg\":\"ok\",\"data\":{}}");
            KLSDK.getInstance().getCertificateData(activity, heard::add);
            assertTrue(until(() -> !heard.isEmpty()));
            ResCertificate certificate = (ResCertificate) heard.remove(0);
            assertEquals(result + " ok", certificate.isResult() + " " + certificate.getMsg());
        }
        assertEquals("/Api/Member/getcertificate", path());
    }
}
