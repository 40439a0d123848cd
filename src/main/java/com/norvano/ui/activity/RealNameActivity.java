/*
 * Real-name form: it posts the typed name and ID number to the certificate endpoint and, on
 * success, marks the user as verified and reports back. The listener and result are static and are
 * set by startRealNameActivity before the screen starts. The latest call therefore wins, and both
 * values outlive the screen.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

/**
 * 实名认证：成功后把打开时给的 result 交给 listener
 */
public class RealNameActivity extends Activity {
    private static ApiListenerInfo listener;
    private static String result;
    private EditText name;
    private EditText idcard;

    /**
     * @param type 打开的来源，3 为支付
     */
    public static void startRealNameActivity(Activity activity, int type, ApiListenerInfo listener, String result) {
        RealNameActivity.listener = listener;
        RealNameActivity.result = result;
        activity.startActivity(new Intent(activity, RealNameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "kl_activity_realname", "layout"));
        name = findViewById(AppConfig.resourceId(this, "kl_realname", "id"));
        idcard = findViewById(AppConfig.resourceId(this, "kl_idcard", "id"));
        findViewById(AppConfig.resourceId(this, "kl_realname_submit", "id")).setOnClickListener(v -> submit());
    }

    private void submit() {
        String realname = name.getText().toString().trim();
        String idno = idcard.getText().toString().trim();
        // Both fields are trimmed first, so whitespace-only input counts as empty and shows the
        // prompt without a request.
        if (TextUtils.isEmpty(realname) || TextUtils.isEmpty(idno)) {
            ToastUtils.showShort(this, "请输入姓名和身份证号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("realname", realname);
        params.put("idcard", idno);
        // Object.class accepts whatever data the answer holds, so an answer of only result true
        // still reaches onSuccess.
        HttpRequestClient.sendPostRequest("/Api/Member/setcertificate", params, Object.class,
                new HttpRequestClient.ResultHandler<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // Set before the listener runs, so code reacting to the callback already
                        // sees the user as verified.
                        AppConstants.isautonym = 1;
                        listener.onSuccess(result);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Failure keeps the screen open so the user can correct the fields and
                        // submit again.
                        ToastUtils.showShort(RealNameActivity.this, error.getMessage());
                    }
                });
    }
}
