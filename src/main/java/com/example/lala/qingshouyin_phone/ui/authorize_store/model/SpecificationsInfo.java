/*
 * Realm-persisted record of one goods entry with code, name, price and ordering. Gson fills it
 * from JSON, and it is read through Lombok accessors plus the realmGet$/realmSet$ pairs that
 * Realm's proxy interface requires. Two extra flags live only in memory and are never written to
 * the database.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SpecificationsInfoRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpecificationsInfo extends RealmObject implements SpecificationsInfoRealmProxyInterface {
    /**
     * Realm primary key. An int left unset is 0, so two new objects both inserted without an id
     * collide on 0 with a plain insert.
     */
    @PrimaryKey
    private int id;
    private int ggsid;
    private int goodsid;
    private int fgoodsid;
    private String goodsname;
    private String goodscode;
    /**
     * Price is kept as text, so a caller that needs arithmetic must parse it and handle null.
     */
    private String price;
    /**
     * Gson maps the JSON key default here because default is a Java keyword and cannot be a field
     * name.
     */
    @SerializedName("default")
   private int defaultX;
    private int ordering;

    /**
     * Not stored by Realm, so every object read back from the database starts with true, whatever
     * was set before saving. Lombok names its accessors isGoodsEnable and setGoodsEnable.
     */
    @Ignore
    private boolean goodsEnable=true;

    /**
     * Also not stored, so it resets to false on reload. For a boolean field whose name already
     * starts with is, Lombok generates isChoice() and setChoice().
     */
    @Ignore
    private boolean isChoice=false;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public void realmSet$goodsid(int value) {
        this.goodsid = value;
    }

    @Override
    public int realmGet$fgoodsid() {
        return fgoodsid;
    }

    @Override
    public void realmSet$fgoodsid(int value) {
        this.fgoodsid = value;
    }

    @Override
    public String realmGet$goodsname() {
        return goodsname;
    }

    @Override
    public void realmSet$goodsname(String value) {
        this.goodsname = value;
    }

    @Override
    public int realmGet$defaultX() {
        return defaultX;
    }

    @Override
    public void realmSet$defaultX(int value) {
        this.defaultX = value;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(String value) {
        this.price = value;
    }

    @Override
    public int realmGet$ordering() {
        return ordering;
    }

    @Override
    public void realmSet$ordering(int value) {
        this.ordering = value;
    }

    @Override
    public String realmGet$goodscode() {
        return goodscode;
    }

    @Override
    public void realmSet$goodscode(String value) {
        this.goodscode = value;
    }

    @Override
    public int realmGet$ggsid() {
        return ggsid;
    }

    @Override
    public void realmSet$ggsid(int value) {
        this.ggsid = value;
    }
}
