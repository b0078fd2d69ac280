/*
 * Realm model with an int primary key id, a name string and an int dociid. The realmGet$ and
 * realmSet$ methods implement the Realm proxy interface over the plain fields. For an object Realm
 * manages, the proxy subclass overrides them so reads and writes reach the database.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.CancelReasonInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 退货原因返回体类
 */
public class CancelReasonInfo extends RealmObject implements CancelReasonInfoRealmProxyInterface {
    @PrimaryKey
    public int id;
    public String name;
    public int dociid;

    public CancelReasonInfo() {
        // Only a Realm proxy subclass passes this check and binds to its database context here. An
        // instance made with new stays unmanaged and uses the fields directly.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$dociid() {
        return dociid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$dociid(int dociid) {
        this.dociid = dociid;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
