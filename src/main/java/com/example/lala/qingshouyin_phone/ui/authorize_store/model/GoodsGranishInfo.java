/*
 * Realm model for one granish entry under an int primary key id. It carries three int references
 * (ggid, goodsid, fgoodsid), a name, a code, an addprice held as text and an ordering value. It
 * also has a number count that Realm does not store. Each persisted property is reached through a
 * public getter/setter that delegates to its realmGet$/realmSet$ accessor, so a managed proxy can
 * serve stored values. number bypasses that path because it has no stored column.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsGranishInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 产品附属于
 */
public class GoodsGranishInfo extends RealmObject implements GoodsGranishInfoRealmProxyInterface {

    /**
     * Realm keeps id unique within this model, so objects meant to be stored together need
     * distinct ids.
     */
    @PrimaryKey
    private int id;
    private int ggid;
    private int goodsid;
    private int fgoodsid;
    private String goodsname;
    private String goodscode;
    /**
     * Held as a String, not a number, so callers must parse it before using it in any price
     * arithmetic.
     */
    private String addprice;
    private int ordering;
    /**
     * 商品数量
     */
    @Ignore
    private int number;

    public GoodsGranishInfo() {
        // Proxy subclasses bind to their Realm context here. A plain new GoodsGranishInfo() stays
        // unmanaged with all fields at their Java defaults.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegating to realmGet$ instead of reading the field lets a managed proxy return the stored
     * value.
     */
    public int getGgid() {
        return realmGet$ggid();
    }

    public void setGgid(int ggid) {
        realmSet$ggid(ggid);
    }

    public int getGoodsid() {
        return realmGet$goodsid();
    }

    public void setGoodsid(int goodsid) {
        realmSet$goodsid(goodsid);
    }

    public int getFgoodsid() {
        return realmGet$fgoodsid();
    }

    public void setFgoodsid(int fgoodsid) {
        realmSet$fgoodsid(fgoodsid);
    }

    public String getGoodsname() {
        return realmGet$goodsname();
    }

    public void setGoodsname(String goodsname) {
        realmSet$goodsname(goodsname);
    }

    public String getGoodscode() {
        return realmGet$goodscode();
    }

    public void setGoodscode(String goodscode) {
        realmSet$goodscode(goodscode);
    }

    public String getAddprice() {
        return realmGet$addprice();
    }

    public void setAddprice(String addprice) {
        realmSet$addprice(addprice);
    }

    public int getOrdering() {
        return realmGet$ordering();
    }

    public void setOrdering(int ordering) {
        realmSet$ordering(ordering);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Reads the field directly because number has no realmGet$ accessor, being ignored by Realm.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Unmanaged objects read the plain fields in these accessors. For managed objects, Realm's
     * proxy overrides them.
     */
    @Override
    public String realmGet$addprice() {
        return addprice;
    }

    @Override
    public int realmGet$fgoodsid() {
        return fgoodsid;
    }

    @Override
    public int realmGet$ggid() {
        return ggid;
    }

    @Override
    public String realmGet$goodscode() {
        return goodscode;
    }

    @Override
    public int realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public String realmGet$goodsname() {
        return goodsname;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$ordering() {
        return ordering;
    }

    /**
     * Changing a managed object through these setters needs an open Realm write transaction. On an
     * unmanaged object they only assign the field.
     */
    @Override
    public void realmSet$addprice(String addprice) {
        this.addprice = addprice;
    }

    @Override
    public void realmSet$fgoodsid(int fgoodsid) {
        this.fgoodsid = fgoodsid;
    }

    @Override
    public void realmSet$ggid(int ggid) {
        this.ggid = ggid;
    }

    @Override
    public void realmSet$goodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    @Override
    public void realmSet$goodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    @Override
    public void realmSet$goodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }
}
