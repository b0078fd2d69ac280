/*
 * Holds one authorization record as a Realm object that Gson fills from the authorize reply. id is
 * the primary key, and the three strings are @Required, so Realm rejects null for them when the
 * object is stored. The realmGet$ and realmSet$ methods read and write the public fields directly.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.model;

import io.realm.RealmObject;
import io.realm.AuthorizeInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class AuthorizeInfo extends RealmObject implements AuthorizeInfoRealmProxyInterface {
    @PrimaryKey
    public int id;//数据库id
    @Required
    public String uid; //商户id
    @Required
    public String secret;
    @Required
    public String xinyitoken;   //临时授权token

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$secret() {
        return secret;
    }

    @Override
    public String realmGet$xinyitoken() {
        return xinyitoken;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$secret(String secret) {
        this.secret = secret;
    }

    @Override
    public void realmSet$xinyitoken(String xinyitoken) {
        this.xinyitoken = xinyitoken;
    }
}
