/*
 * Holds one entry of a group's list: a goodsid, an addprice and an ordering value. It has no
 * primary key and is reached as an element of GoodsZuheInfoInfo.list. Its three accessor pairs
 * just get or set the matching fields on an unmanaged copy.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsZuheListInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class GoodsZuheListInfo extends RealmObject implements GoodsZuheListInfoRealmProxyInterface {

        public  int goodsid;
        /**
         * addprice is a double and starts at 0.0 on a new object.
         */
        public    double addprice;
        public    int ordering;

    public GoodsZuheListInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  double realmGet$addprice() {
        return addprice;
    }

    @Override
    public  int realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public  int realmGet$ordering() {
        return ordering;
    }

    @Override
    public  void realmSet$addprice(double addprice) {
        this.addprice = addprice;
    }

    @Override
    public  void realmSet$goodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    @Override
    public  void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }
}
