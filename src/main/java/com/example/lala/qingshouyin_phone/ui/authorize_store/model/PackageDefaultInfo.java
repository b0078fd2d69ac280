/*
 * Stores one Realm record keyed by id holding the ints fgoodsid, gpid, goodsno, ordering and
 * goodsid, a goodsname and an addprice. The accessor pairs only get or set these fields. No check
 * here relates goodsid to fgoodsid or keeps goodsname in step with any other record.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.PackageDefaultInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PackageDefaultInfo extends RealmObject implements PackageDefaultInfoRealmProxyInterface {
    @PrimaryKey
    public  int id;
    /**
     * fgoodsid and goodsid are separate ints with no link enforced between them; both start at 0
     * on a new instance.
     */
    public  int fgoodsid;
    public    int gpid;
    /**
     * goodsname is stored as given and is null until set, so display code reading it from an
     * unsaved object can get null.
     */
    public    String goodsname;
    public    int goodsno;
    /**
     * addprice is a double that starts at 0.0, and ordering is only stored; sorting by it needs a
     * sorted query or a comparator.
     */
    public    double addprice;
    public    int ordering;
    public  int goodsid;

    public PackageDefaultInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  double realmGet$addprice() {
        return addprice;
    }

    @Override
    public  int realmGet$fgoodsid() {
        return fgoodsid;
    }

    @Override
    public  int realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public String realmGet$goodsname() {
        return goodsname;
    }

    @Override
    public  int realmGet$goodsno() {
        return goodsno;
    }

    @Override
    public  int realmGet$gpid() {
        return gpid;
    }

    @Override
    public  int realmGet$id() {
        return id;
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
    public  void realmSet$fgoodsid(int fgoodsid) {
        this.fgoodsid = fgoodsid;
    }

    @Override
    public  void realmSet$goodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    @Override
    public  void realmSet$goodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    @Override
    public  void realmSet$goodsno(int goodsno) {
        this.goodsno = goodsno;
    }

    @Override
    public  void realmSet$gpid(int gpid) {
        this.gpid = gpid;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }
}
