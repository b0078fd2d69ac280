/*
 * Connects IBusinessView to BusinessBiz. Each public call shows the loading state and starts a
 * lookup; both listener branches hide loading before passing either the data or the error message
 * to the view. The presenter creates its own biz object and keeps the view for its whole life.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.presenter;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.authorize_business.biz.BusinessBiz;
import com.example.lala.qingshouyin_phone.ui.authorize_business.biz.IBusinessBiz;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_business.view.IBusinessView;

import java.util.List;

public class BusinessPresenter {

    private IBusinessView  authorizeView;
    private IBusinessBiz authorizeBiz;

    public BusinessPresenter(IBusinessView  view) {
        authorizeView = view;
        authorizeBiz = new BusinessBiz();
    }

    /**
     * 获取用户商户列表
     * @param context
     * @param unidcode unidcode
     */
    public void getUserMerchantList(Context context, String unidcode) {
        authorizeView.showLoading();
        authorizeBiz.getUserMerchantList(context, unidcode, new BaseApiResultListener() {
            @Override
            public void success(Object domain) {
                authorizeView.hideLoading();
                // The raw List cast is unchecked; it holds whatever BusinessBiz passed to success,
                // a List of UserMerchantInfo.
                authorizeView.updateUserMerchantList((List) domain);
            }

            @Override
            public void failed(String msg) {
                authorizeView.hideLoading();
                authorizeView.failed(msg);
            }
        });
    }

    /**
     * 获取授权信息
     * @param context
     * @param unidcode
     * @param merchantId
     */
    public void getAuthorize(Context context, String unidcode, String merchantId) {
        authorizeView.showLoading();
        authorizeBiz.getAuthorize( context,unidcode, merchantId, new BaseApiResultListener() {
            @Override
            public void success(Object domain) {
                authorizeView.hideLoading();
                // The cast relies on BusinessBiz.getAuthorize passing an AuthorizeInfo to success;
                // any other type would throw ClassCastException here.
                authorizeView.updateAuthorize((AuthorizeInfo) domain);
            }

            @Override
            public void failed(String msg) {
                authorizeView.hideLoading();
                authorizeView.failed(msg);
            }
        });
    }



}
