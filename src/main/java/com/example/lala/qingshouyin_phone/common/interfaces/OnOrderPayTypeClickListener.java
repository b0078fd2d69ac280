/*
 * Callback whose single method, delPayType, receives the TableInfo.OrderBean.PayTypeBean to act
 * on.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;

public interface OnOrderPayTypeClickListener {
    void delPayType(TableInfo.OrderBean.PayTypeBean bean);
}
