/*
 * Adapts an OkHttp callback so the OnReturnBodyObj listener gets exactly one JSONObject per
 * request, whatever the outcome. Network failures, non-2xx statuses and unparsable bodies all go
 * through failed, which builds an object with code "0" and the reason. On success the parsed body
 * is passed on as is.
 */
package com.example.lala.qingshouyin_phone.common.util;

import android.util.Log;

import com.example.lala.qingshouyin_phone.common.interfaces.OnReturnBodyObj;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 把接口返回解析成 JSONObject 交给 OnReturnBodyObj，在 OkHttp 的线程上回调。请求失败、HTTP 出错或
 * 返回的不是 JSON 时，回调 {"code":"0","msg":原因}，调用方走 failed(msg)。
 */
public class OKCallback implements Callback {

    private final OnReturnBodyObj onReturnBodyObj;
    private String url = "";//接口方法名，只用于日志

    public OKCallback(OnReturnBodyObj onReturnBodyObj) {
        this.onReturnBodyObj = onReturnBodyObj;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        failed("网络请求失败：" + e.getMessage());
    }

    @Override
    public void onResponse(Response response) throws IOException {
        if (!response.isSuccessful()) {
            failed("网络请求失败：HTTP " + response.code());
            return;
        }
        // A response body can be consumed only once, so it is kept as a string to be both logged
        // and parsed.
        String body = response.body().string();
        Log.d("APIReturn: " + url, body);
        JSONObject jo;
        try {
            jo = new JSONObject(body);
        } catch (JSONException e) {
            failed("返回数据格式错误");
            return;
        }
        // The server's own code value is passed through unchecked; only the failure path sets code
        // "0".
        onReturnBodyObj.onReturnBodyObj(jo);
    }

    private void failed(String msg) {
        Log.e("APIReturn: " + url, msg);
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", "0");
            jo.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onReturnBodyObj.onReturnBodyObj(jo);
    }
}
