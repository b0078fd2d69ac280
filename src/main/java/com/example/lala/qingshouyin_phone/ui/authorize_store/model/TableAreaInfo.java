/*
 * Realm-persisted record with a name, status and ordering, exposed through the realmGet$/realmSet$
 * pairs of its Realm proxy interface.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.TableAreaInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TableAreaInfo extends RealmObject implements TableAreaInfoRealmProxyInterface {
    @PrimaryKey
    public int id;
    /**
     * staid also appears on TableInfo. There is no Realm link between the two classes, so matching
     * them means querying for equal values.
     */
    public int staid;
    public String sname;
    public int status;
    /**
     * An int ordering sorts numerically in a Realm query, so 9 comes before 10.
     */
    public int ordering;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$sname() {
        return sname;
    }

    @Override
    public void realmSet$sname(String value) {
        this.sname = value;
    }

    @Override
    public int realmGet$staid() {
        return staid;
    }

    @Override
    public void realmSet$staid(int value) {
        this.staid = value;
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
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }
}
