/*
 * Implements ITableBiz by passing each request to NetWorks and turning the JSON reply into a
 * callback on the given listener. Three of the four methods map the reply's "data" array with Gson
 * into a typed list before calling success; setTableLock hands over the whole reply object
 * instead. The context goes to NetWorks in every method except setTableLock, and it also supplies
 * the localized empty-reply message used on failure.
 */
package com.example.lala.qingshouyin_phone.ui.table.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;
import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Only code "1" counts as success; any other code hands the server's "msg" to failed. A
 * JSONException, including a missing "msg" or "data", hands the empty-reply tip to failed.
 */
public class TableBiz implements ITableBiz {
    //获取餐桌列表
    @Override
    public void getTableList(final Context context , final BaseApiResultListener baseApiResultListener) {
        NetWorks.getTableList(context, jsonObject -> {
            try {
                if (jsonObject.getString("code").equals("1")) {
                    // Converts the "data" array back to a string so Gson can map it. The anonymous
                    // TypeToken keeps the TableResultInfo element type, which erasure would
                    // otherwise drop from List.
                    List<TableResultInfo> results = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),new TypeToken<List<TableResultInfo>>(){}.getType());
                    baseApiResultListener.success(results);
                } else {
                    baseApiResultListener.failed(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                baseApiResultListener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }
    //获取桌台锁台状态
    @Override
    public void getTableLock(Context context, JSONArray jsonArray, final BaseApiResultListener baseApiResultListener) {
        NetWorks.getTableLock(context, jsonArray, jsonObject -> {
            try {
                if (jsonObject.getString("code").equals("1")) {
                    // Same conversion as getTableList, but each element becomes a LockResultInfo.
                    List<LockResultInfo> results = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),new TypeToken<List<LockResultInfo>>(){}.getType());
                    baseApiResultListener.success(results);
                } else {
                    baseApiResultListener.failed(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                baseApiResultListener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }
    //请求设置桌台锁台状态
    @Override
    public void setTableLock(Context context, JSONArray jsonArray, final BaseApiResultListener baseApiResultListener) {
        // Unlike the other requests, no context is passed to NetWorks here. Success receives the
        // raw reply JSONObject, because the reply's data is not parsed.
        NetWorks.setTableLock(jsonArray, jsonObject -> {
            try {
                if (jsonObject.getString("code").equals("1")) {
                    baseApiResultListener.success(jsonObject);
                } else {
                    baseApiResultListener.failed(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                baseApiResultListener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }

    @Override
    public void getOrderTable(Context context, JSONArray jsonArray, final BaseApiResultListener baseApiResultListener) {
        NetWorks.getOrderTable(context, jsonArray, jsonObject -> {
            try {
                if (jsonObject.getString("code").equals("1")) {
                    String data = jsonObject.getJSONArray("data").toString();
                    // Produces the same TableResultInfo list as getTableList, built through an
                    // intermediate string.
                    List<TableResultInfo> results = new Gson().fromJson(data,new TypeToken<List<TableResultInfo>>(){}.getType());
                    baseApiResultListener.success(results);
                } else {
                    baseApiResultListener.failed(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                baseApiResultListener.failed(context.getString(R.string.retun_null_tip));
            }
        });
    }
}
