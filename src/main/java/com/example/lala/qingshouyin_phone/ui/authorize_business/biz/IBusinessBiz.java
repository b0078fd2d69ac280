/*
 * Declares the two lookups, merchant list and authorization, whose outcome arrives through the
 * listener passed in rather than as a return value.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;

public interface IBusinessBiz {
     void getUserMerchantList(Context context, String unidcode, final BaseApiResultListener listener);

     void getAuthorize(Context context, String unidcode, String merchantId, final BaseApiResultListener listener);
}
