/*
 * Holds one goods-type record as a Realm object keyed by id, with the int fields gtid and fgtid, a
 * gtname, an ordering value and an int status. Each field has a realmGet$/realmSet$ pair from the
 * proxy interface. On an object made with new, these pairs just read or write the public field; a
 * Realm-managed proxy subclass overrides them to reach the database instead.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsTypeInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class GoodsTypeInfo extends RealmObject implements GoodsTypeInfoRealmProxyInterface {
    /**
     * Realm keeps id unique per table. A fresh instance starts at 0, so two unsaved objects left
     * at 0 clash when the second one is copied in without update.
     */
    @PrimaryKey
    public  int id;
    public  int gtid;
    public  int fgtid;
    public String gtname;
    public int ordering;
    public int status;

    public GoodsTypeInfo() {
        // Only a proxy that Realm creates passes this check and gets its object context injected.
        // A plain new GoodsTypeInfo() skips it and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  int realmGet$fgtid() {
        return fgtid;
    }

    @Override
    public  int realmGet$gtid() {
        return gtid;
    }

    @Override
    public String realmGet$gtname() {
        return gtname;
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
    public  int realmGet$status() {
        return status;
    }

    @Override
    public  void realmSet$fgtid(int fgtid) {
        this.fgtid = fgtid;
    }

    @Override
    public  void realmSet$gtid(int gtid) {
        this.gtid = gtid;
    }

    @Override
    public  void realmSet$gtname(String gtname) {
        this.gtname = gtname;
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
    public  void realmSet$status(int status) {
        this.status = status;
    }
}
