/*
 * Own-account login screen. It reads the account and password fields and posts them to the login
 * endpoint. On success it stores the user, saves the account locally, tells the game and closes.
 * Views are found by resource name at run time, so the layout must define kl_account, kl_password
 * and kl_login.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.constants.AppConfig;
import com.norvano.manager.AccountManager;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

/**
 * 自有账号登录
 */
public class KLLoginActivity extends Activity {
    private EditText account;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "kl_activity_login", "layout"));
        account = findViewById(AppConfig.resourceId(this, "kl_account", "id"));
        password = findViewById(AppConfig.resourceId(this, "kl_password", "id"));
        findViewById(AppConfig.resourceId(this, "kl_login", "id")).setOnClickListener(v -> login());
    }

    private void login() {
        // The account is trimmed but the password is kept exactly as typed.
        String uname = account.getText().toString().trim();
        String psd = password.getText().toString();
        if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(psd)) {
            ToastUtils.showShort(this, "请输入账号和密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uname", uname);
        params.put("psd", psd);
        HttpRequestClient.sendPostRequest("/Api/Member/Login", params, LoginMessage.class,
                new HttpRequestClient.ResultHandler<LoginMessage>(this) {
                    @Override
                    public void onSuccess(LoginMessage data) {
                        // Must come before wrapLoginInfo, which reads this stored message to build
                        // the game's result.
                        AccountManager.setLoginMessage(data);
                        new Seference(KLLoginActivity.this).saveAccount(data.getUname(), data.getPsd(), data.getUid());
                        KLSDK.getInstance().wrapLoginInfo();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        ToastUtils.showShort(KLLoginActivity.this, error.getMessage());
                    }
                });
    }
}
