/*
 * Roots a three-level Realm graph. Each record, keyed by id, carries a goodsid, a price with its
 * pricetype, an isselect value and a RealmList of GoodsZuheInfoInfo groups, and each group in turn
 * lists GoodsZuheListInfo entries. Copying one of these into Realm also copies the objects its
 * list reaches, while the accessor pairs only get or set the fields.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsZuheInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class GoodsZuheInfo extends RealmObject implements GoodsZuheInfoRealmProxyInterface {
    @PrimaryKey
    public  int id;
    public  int goodsid;
    public double price;
    public int pricetype;
    /**
     * On an object built with new, this stays null until realmSet$info or a direct assignment, so
     * adding to it first needs a RealmList to exist. On a managed object, Realm supplies the list.
     */
    public RealmList<GoodsZuheInfoInfo> info;
    /**
     * isselect is an int, not a boolean; a field of the same name also sits on each
     * GoodsZuheInfoInfo group.
     */
    public int isselect;

    public GoodsZuheInfo() {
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
    public RealmList<GoodsZuheInfoInfo> realmGet$info() {
        return info;
    }

    @Override
    public  int realmGet$isselect() {
        return isselect;
    }

    @Override
    public  double realmGet$price() {
        return price;
    }

    @Override
    public  int realmGet$pricetype() {
        return pricetype;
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
    public  void realmSet$info(RealmList info) {
        this.info = info;
    }

    @Override
    public  void realmSet$isselect(int isselect) {
        this.isselect = isselect;
    }

    @Override
    public  void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public  void realmSet$pricetype(int pricetype) {
        this.pricetype = pricetype;
    }
}
