/*
 * Sends a JSON request body as an asynchronous form-encoded POST with OkHttp. postCall logs the
 * JSON in chunks and reads its method value into the callback through setUrl. It then converts the
 * JSON to a form string with SignUtil.getSendStr and enqueues the call, so the OKCallback receives
 * the response off the calling thread.
 */
package com.example.lala.qingshouyin_phone.common.manage;

import android.util.Log;

import com.example.lala.qingshouyin_phone.common.util.OKCallback;
import com.example.lala.qingshouyin_phone.common.util.SignUtil;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    public static final MediaType FORM_CONTENT_TYPE = MediaType
            .parse("application/x-www-form-urlencoded; charset=utf-8");

    public static void postCall(String url, String body, OKCallback callback) {
        // Logs the body in 2000-character slices, with the pass count being the length divided by
        // 2000 and rounded up: 4500 characters gives three passes, the last covering 4000 to 4500,
        // and an empty body logs nothing.
        for (int i = 0; i < (body.length() % 2000 == 0 ? (body.length() / 2000) : (body.length() / 2000 + 1)); i++) {
            if (i == body.length() / 2000 && body.length() % 2000 != 0) {
                Log.d("APIReturn: " + url, body.substring(2000 * i, 2000 * i + body.length() % 2000));
            } else {
                Log.d("APIReturn: " + url, body.substring(2000 * i, 2000 * (i + 1)));
            }
        }

        String sign = "";

        // If the body is not valid JSON or has no method key, the exception is only printed,
        // setUrl is skipped, and sign keeps its initial value, which is still posted.
        try {
            JSONObject bodyObj = new JSONObject(body);
            callback.setUrl(bodyObj.getString("method"));
            sign = SignUtil.getSendStr(bodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestbody = RequestBody.create(FORM_CONTENT_TYPE, sign);
        Request request = new Request.Builder().url(url).post(requestbody).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(callback);
    }

}
