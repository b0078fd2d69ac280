/*
 * Receives the clicks on one cart item row: add, delete, the remarks menu and the operations menu.
 * Each call passes the row's list position along with the item itself.
 */
package com.example.lala.qingshouyin_phone.ui.table.interfaces;

import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;

public interface OnShopCarGoodsClickListener {
    void onAddClick(int position, ShopCarGoodsInfo shopCarGoodsInfo);

    void onDelClick(int position, ShopCarGoodsInfo shopCarGoodsInfo);

    void onRemakrsMenuClick(int position, ShopCarGoodsInfo shopCarGoodsInfo);

    void onOperationMenuClick(int position, ShopCarGoodsInfo shopCarGoodsInfo);
}
