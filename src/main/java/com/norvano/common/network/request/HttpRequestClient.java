package com.norvano.common.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConstants;
import com.norvano.utils.GsonUtils;
import com.norvano.utils.Utils;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 融合服务端请求：参数以 JSON 提交，应答回到主线程
 */
public class HttpRequestClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void sendPostRequest(String path, Object params, Class<T> clazz, ResultHandler<T> handler) {
        // params must serialize to a JSON object; anything else throws here, on the caller's
        // thread, before any thread is started.
        JsonObject body = GsonUtils.GSON.toJsonTree(params).getAsJsonObject();
        // Added after the caller's fields, so a params key named sessid or token is replaced by
        // the session value.
        body.addProperty("sessid", AppConstants.Sessid);
        body.addProperty("token", AppConstants.Token);
        String url = Utils.getMetaData(handler.context, "KL_SERVER_URL") + path;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject answer;
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = JsonParser.parseReader(in).getAsJsonObject();
                }
                // Posting to the main looper lets handlers update views and show toasts directly.
                MAIN.post(() -> handler.handle(answer, clazz));
            } catch (Exception e) {
                MAIN.post(() -> handler.onFailure(e));
            }
        }).start();
    }

    public static abstract class ResultHandler<T> {
        private final Context context;

        public ResultHandler(Context context) {
            this.context = context;
        }

        public abstract void onSuccess(T data);

        public void onResponse(BaseBean data) {
            Log.i("klsdk", "response " + data.isResult() + " " + data.getMsg());
        }

        public void onFailure(Throwable error) {
            Log.e("klsdk", "request failed: " + error.getMessage());
        }

        private void handle(JsonObject answer, Class<T> clazz) {
            boolean result = answer.get("result").getAsBoolean();
            String msg = answer.has("msg") ? answer.get("msg").getAsString() : null;
            // On success data is converted to clazz; on failure it stays the raw JSON element, or
            // null when the key is absent, and is only seen through onResponse.
            Object data = result ? GsonUtils.GSON.fromJson(answer.get("data"), clazz) : answer.get("data");
            if (result) {
                onSuccess(clazz.cast(data));
            } else {
                onFailure(new Exception(msg));
            }
            onResponse(new BaseBean(result, msg, data));
        }
    }
}
