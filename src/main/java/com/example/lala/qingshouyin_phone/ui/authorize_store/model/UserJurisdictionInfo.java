/*
 * Realm model holding a name and a methord string. The constructor attaches the Realm object
 * context when the instance is a Realm proxy subclass. The realmGet$/realmSet$ pairs implement the
 * proxy interface by reading and writing the two public fields directly.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.UserJurisdictionInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserJurisdictionInfo extends RealmObject implements UserJurisdictionInfoRealmProxyInterface {
    public String name;
    public String methord;

    public UserJurisdictionInfo() {
        // Only a generated proxy instance passes this check; a plain `new UserJurisdictionInfo()`
        // skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$methord() {
        return methord;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$methord(String methord) {
        this.methord = methord;
    }

}
