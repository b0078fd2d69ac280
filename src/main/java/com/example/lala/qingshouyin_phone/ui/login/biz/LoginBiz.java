/*
 * Resets a store terminal through NetWorks and turns the JSON reply into a success or failure call
 * on the listener it is given.
 */
package com.example.lala.qingshouyin_phone.ui.login.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.common.interfaces.OnReturnBodyObj;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBiz implements ILoginBiz {
    @Override
    public void resettingTerminal(Context context, int storeid, int terminalid, BaseApiResultListener resultListener) {
        NetWorks.resettingTerminal(context, storeid, terminalid, new OnReturnBodyObj() {
            @Override
            public void onReturnBodyObj(JSONObject bodyObj) {
                try {
                    // A code of "1" means success, and success receives the reply's msg string as
                    // its data. A missing code or msg key lands in the catch, which reports a
                    // fixed format-error text instead.
                    if (bodyObj.getString("code").equals("1")){
                        resultListener.success(bodyObj.getString("msg"));
                    }else {
                        resultListener.failed(bodyObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultListener.failed("返回数据格式错误");
                }
            }
        });
    }
}
