/*
 * Asks NetWorks for two server calls, a user's merchant list and one merchant's authorization, and
 * hands each parsed reply to a BaseApiResultListener. Each reply callback ends in one of three
 * ways: parsed data to success, the server's msg to failed, or a fixed error message to failed
 * when a needed JSON field is absent or of the wrong type.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserMerchantInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;

/**
 * Turns raw network replies into model objects for the listener. A reply counts as success only
 * when its "code" field is the string "1"; a reply missing the fields read goes to failed.
 */
public class BusinessBiz implements IBusinessBiz {


    @Override
    public void getUserMerchantList(Context context, String unidcode, final BaseApiResultListener listener) {
        // Nothing is returned from this method; the caller learns the result only through the
        // listener, which is called from inside this reply callback.
        NetWorks.getUserMerchantList(context, unidcode, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    // The TypeToken keeps the List element type at runtime, so Gson builds
                    // UserMerchantInfo objects rather than untyped maps. The array is turned back
                    // into text because Gson here parses a string, not org.json objects.
                    listener.success(new Gson().<List<UserMerchantInfo>>fromJson(response.getJSONArray("data").toString()
                            , new TypeToken<List<UserMerchantInfo>>() {
                            }.getType()));
                } else {
                    // msg is also read with getString. A failing reply without msg throws here and
                    // lands in the catch, which sends the fixed message instead.
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener.failed("返回数据格式错误");
            }
        });
    }

    @Override
    public void getAuthorize(Context context, String unidcode, String merchantId, final BaseApiResultListener listener) {
        NetWorks.getAuthorize(context, unidcode, merchantId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    listener.success(new Gson().fromJson(response.getJSONObject("data").toString(), AuthorizeInfo.class));
                } else {
                    listener.failed(response.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                listener.failed("返回数据格式错误");
            }
        });
    }


}
