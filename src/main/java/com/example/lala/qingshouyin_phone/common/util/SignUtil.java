package com.example.lala.qingshouyin_phone.common.util;

import com.example.lala.qingshouyin_phone.XinyiApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 请求参数与签名（云端按同一规则校验）：
 * getSendStr(obj): 键按升序，每项为 key + "=" + URLEncoder.encode(值的文本, "UTF-8")
 *   （数字与嵌套的 JSONObject/JSONArray 取其紧凑 JSON 文本），以 "&" 连接。
 * getSign(obj): getSendStr(obj) 的 MD5，小写十六进制。
 * getSendObjForApi(fields, method): fields 的副本，加 "method"、"appid" = XinyiApp.APPID、
 *   "timestamp" = TimeUtil.getApiCurrentTimeStamp()；"sign" = getSign(该对象再加
 *   "secret" = XinyiApp.SECRET)；返回的对象带 sign，不带 secret。
 * getSendObj(fields, method): 同上，但以 "uid" = XinyiApp.authorize.uid、
 *   "token" = XinyiApp.authorize.xinyitoken 代替 appid，签名所用 secret 为 XinyiApp.authorize.secret。
 */
public class SignUtil {

    //商户接口（已授权）
    public static JSONObject getSendObj(JSONObject fields, String method) {
        JSONObject obj = copy(fields, method);
        put(obj, "uid", XinyiApp.authorize.realmGet$uid());
        put(obj, "token", XinyiApp.authorize.realmGet$xinyitoken());
        return signed(obj, XinyiApp.authorize.realmGet$secret());
    }

    //应用接口（授权之前）
    public static JSONObject getSendObjForApi(JSONObject fields, String method) {
        JSONObject obj = copy(fields, method);
        put(obj, "appid", XinyiApp.APPID);
        return signed(obj, XinyiApp.SECRET);
    }

    //键升序的表单编码 k=v&k=v
    public static String getSendStr(JSONObject obj) {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder str = new StringBuilder();
        try {
            for (String key : keys) {
                if (str.length() > 0) {
                    str.append("&");
                }
                // A number as its JSON text (28.0 as "28"): HttpManager sends the body re-read from that text.
                Object value = obj.opt(key);
                String text = value instanceof Number ? JSONObject.numberToString((Number) value) : String.valueOf(value);
                str.append(key).append("=").append(URLEncoder.encode(text, "UTF-8"));
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return str.toString();
    }

    public static String getSign(JSONObject obj) {
        return CommonUtil.getMd5Value(getSendStr(obj));
    }

    private static JSONObject copy(JSONObject fields, String method) {
        JSONObject obj = new JSONObject();
        Iterator<String> it = fields.keys();
        while (it.hasNext()) {
            String key = it.next();
            put(obj, key, fields.opt(key));
        }
        put(obj, "method", method);
        put(obj, "timestamp", TimeUtil.getApiCurrentTimeStamp());
        return obj;
    }

    //sign 由加了 secret 的对象算出，secret 本身不发送
    private static JSONObject signed(JSONObject obj, String secret) {
        put(obj, "secret", secret);
        String sign = getSign(obj);
        obj.remove("secret");
        put(obj, "sign", sign);
        return obj;
    }

    private static void put(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
