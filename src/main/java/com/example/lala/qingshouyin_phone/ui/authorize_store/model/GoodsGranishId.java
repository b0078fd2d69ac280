/*
 * Realm model holding one granishId string under an int primary key. Constructors accept an int or
 * a String. The public getters and setters go through the realmGet$/realmSet$ accessors, so a
 * managed proxy can supply or store the value.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsGranishIdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 商品附属于哪些商品
 */
public class GoodsGranishId extends RealmObject implements GoodsGranishIdRealmProxyInterface {
    @PrimaryKey
    private int id;
    /**
     * Kept as a String even when built from an int.
     */
    private String granishId;

    public GoodsGranishId(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These constructors never set id, so each object starts with primary key 0. setId must give
     * distinct values before several of them can be stored side by side.
     */
    public GoodsGranishId(String granishId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$granishId(granishId);
    }

    public GoodsGranishId(int granishId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The int is turned into text, so new GoodsGranishId(12) stores "12", the same value as
        // new GoodsGranishId("12").
        realmSet$granishId(String.valueOf(granishId));
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }
    public String getGranishId() {
        return realmGet$granishId();
    }

    public void setGranishId(String granishId) {
        realmSet$granishId(granishId);
    }

    @Override
    public String realmGet$granishId() {
        return granishId;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$granishId(String granishId) {
        this.granishId = granishId;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
