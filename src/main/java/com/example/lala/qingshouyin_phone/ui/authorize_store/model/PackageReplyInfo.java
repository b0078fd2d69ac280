/*
 * Keeps one Realm record keyed by id with the ints gprid, gpid, goodsid, goodsno, ordering and
 * telstatus, a goodsname and an addprice. Each field is read and written only through its
 * realmGet$/realmSet$ pair, and a managed proxy overrides these to use the database. Nothing here
 * checks that gprid, gpid and goodsid refer to existing records.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.PackageReplyInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PackageReplyInfo  extends RealmObject implements PackageReplyInfoRealmProxyInterface {
    @PrimaryKey
    public  int id;
    /**
     * gprid is distinct from the primary key id, so several records may share one gprid; only id
     * is held unique by Realm.
     */
    public  int gprid;
    public    int gpid;
    public  int goodsid;
    /**
     * goodsname is null until set, and nothing keeps it matching the goodsid stored alongside it.
     */
    public    String goodsname;
    public   int goodsno;
    public   double addprice;
    public   int ordering;
    /**
     * telstatus is an int starting at 0 on a new instance; this class puts no range on it.
     */
    public   int telstatus;

    public PackageReplyInfo() {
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
    public  int realmGet$gprid() {
        return gprid;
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
    public  int realmGet$telstatus() {
        return telstatus;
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
    public  void realmSet$gprid(int gprid) {
        this.gprid = gprid;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public  void realmSet$telstatus(int telstatus) {
        this.telstatus = telstatus;
    }
}
