/*
 * Connects a checkout view to CheckOutBiz. Each method forwards its arguments with a fresh
 * listener, casts the success object to CreateOnlinePayResultInfo, and hands it to the matching
 * view method along with any argument that method needs. The loading indicator follows a split
 * rule: create and cancel show it first and the status check does not, every failure hides it, and
 * only cancel hides it on success. The biz is always a new CheckOutBiz built in the constructor.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.presenter;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.checkedout.biz.CheckOutBiz;
import com.example.lala.qingshouyin_phone.ui.checkedout.biz.ICheckOutBiz;
import com.example.lala.qingshouyin_phone.ui.checkedout.model.CreateOnlinePayResultInfo;
import com.example.lala.qingshouyin_phone.ui.checkedout.view.ICheckOutView;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;

public class CheckOutPresenter {

    /**
     * Kept for the presenter's whole life and called from each reply callback; nothing here
     * releases it.
     */
    private ICheckOutView iCheckOutView;
    private ICheckOutBiz iCheckOutBiz;

    public CheckOutPresenter(ICheckOutView iCheckOutView) {
        iCheckOutBiz = new CheckOutBiz();
        this.iCheckOutView = iCheckOutView;
    }

    public void createOnlinePay(Context context, String methodtype, String orderno, String qrcode, double price, String goodsdata) {
        iCheckOutView.showLoading();
        iCheckOutBiz.createOnlinePay(context, methodtype, orderno, qrcode, price, goodsdata, new BaseApiResultListener() {
            @Override
            public void success(Object obj) {
                // The cast relies on CheckOutBiz passing a CreateOnlinePayResultInfo, and any
                // other type would throw ClassCastException.
                CreateOnlinePayResultInfo createOnlinePayResultInfo = (CreateOnlinePayResultInfo) obj;
                // Loading is not hidden here on success. qrcode is handed back with the result.
                iCheckOutView.getCreateOnlinePayResult(createOnlinePayResultInfo, qrcode);
            }

            @Override
            public void failed(String msg) {
                iCheckOutView.hideLoading();
                iCheckOutView.failed(msg);
            }
        });
    }

    /**
     * Shows no loading, yet failed hides it, so a failed status check also clears a spinner that a
     * successful createOnlinePay left on screen.
     */
    public void getOnlinePayStatus(Context context, String methodtype, String qrcode, String orderno, int time) {
        iCheckOutBiz.getOnlinePayStatus(context, methodtype, qrcode, orderno, time, new BaseApiResultListener() {
            @Override
            public void success(Object obj) {
                CreateOnlinePayResultInfo createOnlinePayResultInfo = (CreateOnlinePayResultInfo) obj;
                iCheckOutView.getOnlinePayStatusResult(createOnlinePayResultInfo);
            }

            @Override
            public void failed(String msg) {
                iCheckOutView.hideLoading();
                iCheckOutView.failed(msg);
            }
        });
    }

    public void cancelOnlinePay(Context context, TableInfo.OrderBean.PayTypeBean payTypeBean, String methodtype, String qrcode, String orderno) {
        iCheckOutView.showLoading();
        iCheckOutBiz.cancelOnlinePay(context, payTypeBean, methodtype, qrcode, orderno, new BaseApiResultListener() {
            @Override
            public void success(Object obj) {
                CreateOnlinePayResultInfo createOnlinePayResultInfo = (CreateOnlinePayResultInfo) obj;
                // payTypeBean is handed back unchanged with the result. Loading hides only after
                // the view has the result.
                iCheckOutView.getCancelOnlinPayTypeResult(createOnlinePayResultInfo, payTypeBean);
                iCheckOutView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                iCheckOutView.hideLoading();
                iCheckOutView.failed(msg);
            }
        });
    }
}
