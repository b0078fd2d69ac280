/*
 * Realm model keyed by goodsid that holds a time-period price entry: a timeperiod label, an int
 * price, salesmode and salessource ints, and stime and ttime as text. The accessor pairs follow
 * the Realm proxy pattern, so the public fields are used directly only while the object is
 * unmanaged.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsPriceTeInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 特殊服务时间段对应的商品价格表
 */

public class GoodsPriceTeInfo extends RealmObject implements GoodsPriceTeInfoRealmProxyInterface {
    @PrimaryKey
    public Long goodsid;
    public String timeperiod;
    /**
     * An int here, while GoodsInfo keeps price as a double, so mixing the two needs an explicit
     * conversion.
     */
    public int price;
    public int salesmode;
    public int salessource;
    /**
     * stime and ttime are kept as raw Strings with no parsing in this class. Any time comparison
     * has to parse them first.
     */
    public String stime;
    public String ttime;

    public GoodsPriceTeInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Long realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public int realmGet$price() {
        return price;
    }

    @Override
    public int realmGet$salesmode() {
        return salesmode;
    }

    @Override
    public int realmGet$salessource() {
        return salessource;
    }

    @Override
    public String realmGet$stime() {
        return stime;
    }

    @Override
    public String realmGet$timeperiod() {
        return timeperiod;
    }

    @Override
    public String realmGet$ttime() {
        return ttime;
    }

    @Override
    public void realmSet$goodsid(Long goodsid) {
        this.goodsid = goodsid;
    }

    @Override
    public void realmSet$price(int price) {
        this.price = price;
    }

    @Override
    public void realmSet$salesmode(int salesmode) {
        this.salesmode = salesmode;
    }

    @Override
    public void realmSet$salessource(int salessource) {
        this.salessource = salessource;
    }

    @Override
    public void realmSet$stime(String stime) {
        this.stime = stime;
    }

    @Override
    public void realmSet$timeperiod(String timeperiod) {
        this.timeperiod = timeperiod;
    }

    @Override
    public void realmSet$ttime(String ttime) {
        this.ttime = ttime;
    }
}
