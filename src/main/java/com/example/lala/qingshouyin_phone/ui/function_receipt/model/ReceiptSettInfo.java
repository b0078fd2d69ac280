/*
 * Holds the receipt settings row stored in Realm: an int primary key plus two boolean flags,
 * sett_select_houchualias and sett_select_keyongalias. ReceiptSettFragment reads and toggles these
 * flags through the realmGet$/realmSet$ accessors. The constructor injects Realm's object context
 * when the instance is a managed proxy.
 */
package com.example.lala.qingshouyin_phone.ui.function_receipt.model;

import io.realm.RealmObject;
import io.realm.ReceiptSettInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ReceiptSettInfo extends RealmObject implements ReceiptSettInfoRealmProxyInterface {
    /**
     * Realm keys the row on id, which is how copyToRealmOrUpdate in ReceiptSettFragment finds the
     * row to update.
     */
    @PrimaryKey
    public int id;
    public boolean sett_select_houchualias;
    public boolean sett_select_keyongalias;

    public ReceiptSettInfo() {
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
    public boolean realmGet$sett_select_houchualias() {
        return sett_select_houchualias;
    }

    @Override
    public void realmSet$sett_select_houchualias(boolean sett_select_houchualias) {
        this.sett_select_houchualias = sett_select_houchualias;
    }

    @Override
    public boolean realmGet$sett_select_keyongalias() {
        return sett_select_keyongalias;
    }

    @Override
    public void realmSet$sett_select_keyongalias(boolean sett_select_keyongalias) {
        this.sett_select_keyongalias = sett_select_keyongalias;
    }
}
