/*
 * Realm-stored record that holds one boolean setting under an integer id. Each realmGet$/realmSet$
 * accessor reads or writes the matching public field directly, which fulfils the Realm proxy
 * interface. The constructor check lets a RealmObjectProxy subclass attach its object context as
 * soon as it is built.
 */
package com.example.lala.qingshouyin_phone.ui.function.model;

import io.realm.RealmObject;
import io.realm.SettShopCarInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SettShopCarInfo extends RealmObject implements SettShopCarInfoRealmProxyInterface {
    /**
     * Primary key, so each stored row needs a distinct id.
     */
    @PrimaryKey
    public int id;
    public boolean sett_select_goodsconfig;

    public SettShopCarInfo() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$sett_select_goodsconfig() {
        return sett_select_goodsconfig;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$sett_select_goodsconfig(boolean sett_select_goodsconfig) {
        this.sett_select_goodsconfig = sett_select_goodsconfig;
    }
}
