package com.example.lala.qingshouyin_phone.ui.authorize_business.presenter;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.authorize_business.biz.BusinessBiz;
import com.example.lala.qingshouyin_phone.ui.authorize_business.biz.IBusinessBiz;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_business.view.IBusinessView;

import java.util.List;

/**
 * Connects IBusinessView to BusinessBiz. Every request shows loading first and hides it before
 * passing on either result.
 */
public class BusinessPresenter {

    private IBusinessView  authorizeView;
    private IBusinessBiz authorizeBiz;

    /**
     * The Biz is created here, so the view only has to supply itself.
     */
    public BusinessPresenter(IBusinessView  view) {
        authorizeView = view;
        authorizeBiz = new BusinessBiz();
    }

    /**
     * 获取用户商户列表
     * @param context
     * @param deviceid deviceid
     */
    public void getUserMerchantList(Context context, String deviceid) {
        authorizeView.showLoading();
        authorizeBiz.getUserMerchantList(context, deviceid, new BaseApiResultListener() {
            @Override
            public void success(Object domain) {
                authorizeView.hideLoading();
                // Unchecked cast. The Biz passes a List of UserMerchantInfo for this call.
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
     * @param device_id
     * @param merchant_id
     */
    public void getAuthorize(Context context, String device_id, String merchant_id) {
        authorizeView.showLoading();
        authorizeBiz.getAuthorize( context,device_id, merchant_id, new BaseApiResultListener() {
            @Override
            public void success(Object domain) {
                authorizeView.hideLoading();
                // The cast relies on the Biz passing an AuthorizeInfo for this call.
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
