/*
 * Callbacks that BusinessPresenter drives: showLoading before each request, then hideLoading
 * followed by exactly one of the update methods or failed.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.view;

import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserMerchantInfo;

import java.util.List;

public interface IBusinessView {
    void showLoading();

    void hideLoading();

    void updateUserMerchantList(List<UserMerchantInfo> domain);

    void updateAuthorize(AuthorizeInfo domain);

    void failed(String msg);
}
