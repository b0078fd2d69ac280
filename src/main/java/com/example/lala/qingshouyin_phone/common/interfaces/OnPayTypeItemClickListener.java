/*
 * Item-click callback that hands over only the selected PayTypeInfo, without its position.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;

public interface OnPayTypeItemClickListener {
    void onPayTypeItemClick(PayTypeInfo info);
}
