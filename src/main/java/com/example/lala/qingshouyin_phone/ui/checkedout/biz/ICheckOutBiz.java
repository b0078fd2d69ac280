/*
 * Declares the three online-payment calls the checkout presenter makes, each answering through
 * BaseApiResultListener; in CheckOutBiz every call ends in exactly one success or failed.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;

public interface ICheckOutBiz {
    void createOnlinePay(Context context, String methodtype, String orderno, String qrcode, double price, String goodsdata, BaseApiResultListener listener);

    void getOnlinePayStatus(Context context, String methodtype, String qrcode, String orderno, int time, BaseApiResultListener listener);

    void cancelOnlinePay(Context context, TableInfo.OrderBean.PayTypeBean payTypeBean, String methodtype, String qrcode, String orderno, BaseApiResultListener listener);
}
