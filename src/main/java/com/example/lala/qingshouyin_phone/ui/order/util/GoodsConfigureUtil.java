/*
 * Restores part of a cart item from a JSON string. It parses the JSON into a temporary
 * ShopCarGoodsInfo with Gson, then copies remarks, dabao, zengsong, discount and suitdata onto the
 * given item, leaving all its other fields unchanged.
 */
package com.example.lala.qingshouyin_phone.ui.order.util;

import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.google.gson.Gson;

public class GoodsConfigureUtil {

    /**
     * 将菜品备注，套餐搭配等的商品数据还原
     *
     * @param info
     * @param data
     */
    public static void restoredata(ShopCarGoodsInfo info, String data) {
        Gson gson = new Gson();
        ShopCarGoodsInfo o = gson.fromJson(data, ShopCarGoodsInfo.class);

        // Gson returns null for null or empty input, so this line then throws
        // NullPointerException.
        info.remarks = o.remarks;
        info.dabao = o.dabao;
        info.zengsong = o.zengsong;
        info.discount = o.discount;
        info.suitdata = o.suitdata;

    }

}
