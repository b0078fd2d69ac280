/*
 * Pairs a show flag with a GoodsInfo reference, set through the constructor or the setters. The
 * goods object is stored by reference and not copied, so the holder and the caller share it.
 */
package com.example.lala.qingshouyin_phone.ui.order.bus;

import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;

public class OrderStartBusInfo {

    private boolean bus_isShow;
    private GoodsInfo bus_goodsInfo;

    public boolean isBus_isShow() {
        return bus_isShow;
    }

    public void setBus_isShow(boolean bus_isShow) {
        this.bus_isShow = bus_isShow;
    }

    public GoodsInfo getBus_goodsInfo() {
        return bus_goodsInfo;
    }

    public void setBus_goodsInfo(GoodsInfo bus_goodsInfo) {
        this.bus_goodsInfo = bus_goodsInfo;
    }

    public OrderStartBusInfo(boolean bus_isShow, GoodsInfo bus_goodsInfo) {
        this.bus_isShow = bus_isShow;
        this.bus_goodsInfo = bus_goodsInfo;
    }
}
