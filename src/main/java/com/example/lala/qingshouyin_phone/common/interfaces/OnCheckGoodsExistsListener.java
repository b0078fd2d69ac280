/*
 * Two-outcome callback: onSuccess takes nothing, while onFailed receives the ShopCarGoodsInfo
 * involved.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;

public interface OnCheckGoodsExistsListener {
    void onSuccess();

    void onFailed(ShopCarGoodsInfo info);
}
