/*
 * Declares the table requests: fetching the table list, reading and setting table lock states, and
 * fetching order tables. Each request reports its outcome through success or failed on the given
 * BaseApiResultListener.
 */
package com.example.lala.qingshouyin_phone.ui.table.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;

import org.json.JSONArray;

public interface ITableBiz {
    void getTableList(Context context, BaseApiResultListener baseApiResultListener);

    void getTableLock(Context context,JSONArray jsonArray, BaseApiResultListener baseApiResultListener);

    void setTableLock(Context context,JSONArray jsonArray, BaseApiResultListener baseApiResultListener);

    void getOrderTable(Context context,JSONArray jsonArray, BaseApiResultListener baseApiResultListener);
}
