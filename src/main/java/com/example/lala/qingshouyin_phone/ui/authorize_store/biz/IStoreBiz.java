package com.example.lala.qingshouyin_phone.ui.authorize_store.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;

/**
 * 门店主业务接口
 */

public interface IStoreBiz {
    //获取门店列表
    void getStoreList(Context context, String uid, BaseApiResultListener listener);

    //获取门店已授权终端列表
    void getStoreTerminalList(Context context, int storeId, BaseApiResultListener listener);

    //同步零售商品、修饰组
    void synchroData(Context context, int storeId, int terminalId, BaseApiResultListener listener);

    //获取门店未授权终端列表
    void authorizationTerminalList(Context context, int storeId, int terminalId, String registerKey, BaseApiResultListener listener);

    //设备授权
    void addStoreTerminal(Context context, int storeId, String registerKey, String terminalName, String uid, BaseApiResultListener listener);
}
