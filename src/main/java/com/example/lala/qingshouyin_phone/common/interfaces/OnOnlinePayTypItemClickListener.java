/*
 * Item-click callback that hands over only the selected OnlinePayTypeInfo entry, without its
 * position.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;

public interface OnOnlinePayTypItemClickListener {
    void onOnlinePayItemClick(OnlinePayTypeInfo entity);
}
