/*
 * Keeps one set of print settings for a Realm database as plain int fields under an int primary
 * key. Each field has a realmGet$/realmSet$ pair for SettHouChuInfoRealmProxyInterface that simply
 * reads or writes the field on an unmanaged object. The constructor lets a Realm-managed proxy
 * subclass inject its object context before any accessor is used.
 */
package com.example.lala.qingshouyin_phone.ui.function_print.model;

import io.realm.RealmObject;
import io.realm.SettHouChuInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SettHouChuInfo extends RealmObject implements SettHouChuInfoRealmProxyInterface {
    /**
     * Realm treats id as the row key, so copyToRealmOrUpdate with an id that already exists
     * overwrites that row rather than adding a second one.
     */
    @PrimaryKey
    public int id;
    // 打印设置界面菜字体宽度
    public int sett_select_fontwidth;
    //打印设置界面菜字体高度
    public int sett_select_fontheight;
    //打印设置界面菜加粗
    public int sett_select_fontthickness;
    //打印设置界面打印配套菜品
    public int sett_select_foodPairing;

    public SettHouChuInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These plain accessors act only on unmanaged copies; for managed rows Realm's generated proxy
     * subclass supplies its own versions.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$sett_select_fontwidth() {
        return sett_select_fontwidth;
    }

    @Override
    public void realmSet$sett_select_fontwidth(int sett_select_fontwidth) {
        this.sett_select_fontwidth = sett_select_fontwidth;
    }

    @Override
    public int realmGet$sett_select_fontheight() {
        return sett_select_fontheight;
    }

    @Override
    public void realmSet$sett_select_fontheight(int sett_select_fontheight) {
        this.sett_select_fontheight = sett_select_fontheight;
    }

    @Override
    public int realmGet$sett_select_fontthickness() {
        return sett_select_fontthickness;
    }

    @Override
    public void realmSet$sett_select_fontthickness(int sett_select_fontthickness) {
        this.sett_select_fontthickness = sett_select_fontthickness;
    }

    @Override
    public int realmGet$sett_select_foodPairing() {
        return sett_select_foodPairing;
    }

    @Override
    public void realmSet$sett_select_foodPairing(int sett_select_foodPairing) {
        this.sett_select_foodPairing = sett_select_foodPairing;
    }
}
