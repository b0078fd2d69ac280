/*
 * Sends three online-payment requests through NetWorks and turns each JSON reply into one listener
 * call. Every reply is handled the same way. A code of "1" makes Gson map the data object onto
 * CreateOnlinePayResultInfo for listener.success. Any other code passes the reply's msg to
 * listener.failed. A JSON parsing error sends a tip string from resources to failed. Nothing is
 * kept between calls, and each request owns its own callback.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;
import com.example.lala.qingshouyin_phone.ui.checkedout.model.CreateOnlinePayResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.google.gson.Gson;

import org.json.JSONException;

public class CheckOutBiz implements ICheckOutBiz {

    @Override
    public void createOnlinePay(Context context, String methodtype, String orderno, String qrcode, double price, String goodsdata, BaseApiResultListener listener) {
        NetWorks.createOnlinePay(context, methodtype, orderno, qrcode, price, goodsdata, object -> {
            try {
                // Only the exact string "1" counts as success; "0", an empty code or any other
                // value takes the failed path with the server's msg.
                if (object.getString("code").equals("1")) {
                    // Gson re-reads the data object as text, and fields it lacks stay at Java
                    // defaults, such as 0 for pstatus and null for paylist.
                    CreateOnlinePayResultInfo createOnlinePayResultInfo = new Gson().fromJson(object.getJSONObject("data").toString(), CreateOnlinePayResultInfo.class);
                    listener.success(createOnlinePayResultInfo);
                } else {
                    listener.failed(object.getString("msg"));
                }
            } catch (JSONException e) {
                // A missing code, msg or data field ends up here, and failed gets the empty-reply
                // tip.
                e.printStackTrace();
                listener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }

    @Override
    public void getOnlinePayStatus(Context context, String methodtype, String qrcode, String orderno, int time, BaseApiResultListener listener) {
        // time goes out unchanged, and the reply maps to the same result type as creating a
        // payment.
        NetWorks.getOnlinePayStatus(context, methodtype, qrcode, orderno, time, object -> {
            try {
                if (object.getString("code").equals("1")) {
                    CreateOnlinePayResultInfo onlineStatusResultInfo = new Gson().fromJson(object.getJSONObject("data").toString(), CreateOnlinePayResultInfo.class);
                    listener.success(onlineStatusResultInfo);
                } else {
                    listener.failed(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }

    @Override
    public void cancelOnlinePay(Context context, TableInfo.OrderBean.PayTypeBean payTypeBean, String methodtype, String qrcode, String orderno, BaseApiResultListener listener) {
        // The cancel reply also maps to CreateOnlinePayResultInfo, so success carries the same
        // fields as the other two calls.
        NetWorks.cancelOnlinePay(context, methodtype, qrcode, orderno, object -> {
            try {
                if (object.getString("code").equals("1")) {
                    CreateOnlinePayResultInfo onlineStatusResultInfo = new Gson().fromJson(object.getJSONObject("data").toString(), CreateOnlinePayResultInfo.class);
                    listener.success(onlineStatusResultInfo);
                } else {
                    listener.failed(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }
}
