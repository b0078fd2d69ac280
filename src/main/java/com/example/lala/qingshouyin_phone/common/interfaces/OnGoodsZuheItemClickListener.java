/*
 * Item-click callback that passes the clicked layout position together with its GoodsZuheListInfo
 * entry.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheListInfo;

public interface OnGoodsZuheItemClickListener {
    void onItemClick(int layoutPosition, GoodsZuheListInfo entity);
}
