/*
 * Realm model storing a single double discount under an int primary key id. Its accessor pair
 * follows the Realm proxy pattern, so reads and writes reach the database once the object is
 * managed.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.DiscountInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 整单折扣
 */
public class DiscountInfo extends RealmObject implements DiscountInfoRealmProxyInterface {

    @PrimaryKey
    public int id;
    public double discount;

    public DiscountInfo() {
        // A plain new DiscountInfo() skips this branch and starts unmanaged, with id 0 and
        // discount 0.0.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$discount(double discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
