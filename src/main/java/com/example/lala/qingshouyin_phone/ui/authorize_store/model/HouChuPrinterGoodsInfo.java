/*
 * Pairs a shid with a goodsid in a Realm record keyed by its own id. One shid can therefore appear
 * with many goodsid values. Its three accessor pairs only get or set those fields.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.HouChuPrinterGoodsInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class HouChuPrinterGoodsInfo extends RealmObject implements HouChuPrinterGoodsInfoRealmProxyInterface {
    /**
     * The key is id, not the shid and goodsid pair, so the same pair can be stored twice under
     * different ids. Keeping pairs unique falls to whatever inserts the records.
     */
    @PrimaryKey
    public int id;
    public  int shid;
    public  int goodsid;

    public HouChuPrinterGoodsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  int realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public  int realmGet$id() {
        return id;
    }

    @Override
    public  int realmGet$shid() {
        return shid;
    }

    @Override
    public  void realmSet$goodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$shid(int shid) {
        this.shid = shid;
    }
}
