/*
 * Keeps an int serial in a Realm record keyed by id, read and written through one
 * realmGet$/realmSet$ pair per field.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.SerialInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

//流水号
public class SerialInfo extends RealmObject implements SerialInfoRealmProxyInterface {

    @PrimaryKey
    public  int id;

    /**
     * serial starts at 0 on a new instance and is only stored; this class never increments it.
     */
    public int serial;

    public SerialInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$serial() {
        return serial;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$serial(int serial) {
        this.serial = serial;
    }
}
