/*
 * Realm model holding a grid int, a status string and a title under an int primary key id. The
 * realmGet$/realmSet$ pairs implement the Realm proxy interface, so a managed object reads and
 * writes through the database while an unmanaged one uses the public fields.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsRemarkinfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class GoodsRemarkinfo extends RealmObject implements GoodsRemarkinfoRealmProxyInterface {

    @PrimaryKey
    public int id;
    /**
     * A separate int from the primary key, with no uniqueness imposed on it.
     */
    public int grid;
    /**
     * status is a String, so it is compared with equals rather than ==, and it can be null.
     */
    public String status;
    public String title;

    public GoodsRemarkinfo() {
        // Only a Realm proxy enters this branch. A new GoodsRemarkinfo() stays unmanaged with id 0
        // and null strings.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$grid() {
        return grid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$grid(int grid) {
        this.grid = grid;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
