/*
 * Keeps a Realm-stored settings row keyed by an int id, with one boolean flag and one int
 * selector. Each is exposed through realmGet$/realmSet$ accessors for
 * SettQianTaiInfoRealmProxyInterface that read or write the field directly. The constructor
 * injects the object context when the instance is a Realm-managed proxy.
 */
package com.example.lala.qingshouyin_phone.ui.function_print.model;

import io.realm.RealmObject;
import io.realm.SettQianTaiInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SettQianTaiInfo extends RealmObject implements SettQianTaiInfoRealmProxyInterface {
    /**
     * Primary key: saving an object whose id already exists replaces that row instead of adding
     * another.
     */
    @PrimaryKey
    public int id;
    public boolean sett_select_singlereceipt;
    public int sett_select_printtype;

    public SettQianTaiInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$sett_select_singlereceipt() {
        return sett_select_singlereceipt;
    }

    @Override
    public void realmSet$sett_select_singlereceipt(boolean sett_select_singlereceipt) {
        this.sett_select_singlereceipt = sett_select_singlereceipt;
    }

    @Override
    public int realmGet$sett_select_printtype() {
        return sett_select_printtype;
    }

    @Override
    public void realmSet$sett_select_printtype(int sett_select_printtype) {
        this.sett_select_printtype = sett_select_printtype;
    }
}
