/*
 * Holds two boolean values, beAuthorized and isTermsService, in a Realm record keyed by id. Each
 * is read and written through its realmGet$/realmSet$ pair.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.SharedInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class SharedInfo  extends RealmObject implements SharedInfoRealmProxyInterface {
    /**
     * With only an int id as key, every different id makes a separate row with its own pair of
     * values.
     */
    @PrimaryKey
    public  int id;

    /**
     * Both booleans start false on an object made with new, so a record saved without setting them
     * reads back false.
     */
    public boolean beAuthorized;
    public boolean isTermsService;

    public SharedInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean realmGet$beAuthorized() {
        return beAuthorized;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isTermsService() {
        return isTermsService;
    }

    @Override
    public void realmSet$beAuthorized(boolean beAuthorized) {
        this.beAuthorized = beAuthorized;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isTermsService(boolean isTermsService) {
        this.isTermsService = isTermsService;
    }
}
