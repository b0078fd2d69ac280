/*
 * Realm-persisted user record with identity codes and a list of linked UserJurisdictionInfo
 * objects. Fields are public and accessed through the realmGet$/realmSet$ pairs of its Realm proxy
 * interface.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.UserInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface {
    /**
     * Primary key that is 0 when unset. Two users both left at 0 cannot both be inserted with a
     * plain insert.
     */
    @PrimaryKey
    public int id;
    public String uid;
    public int position;// 职位
    public String code;
    public String name;
    public String staffcode;
    public String pass;
    public String openid;
    /**
     * To-many Realm link that is null on a new unmanaged UserInfo until a list is assigned. When
     * the object is copied to Realm, the linked objects are stored as their own rows, which the
     * list references.
     */
    public RealmList<UserJurisdictionInfo> jurisdictioninfo;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$staffcode() {
        return staffcode;
    }

    @Override
    public void realmSet$staffcode(String value) {
        this.staffcode = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$pass() {
        return pass;
    }

    @Override
    public void realmSet$pass(String value) {
        this.pass = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$openid() {
        return openid;
    }

    @Override
    public void realmSet$openid(String value) {
        this.openid = value;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int value) {
        this.position = value;
    }

    /**
     * Returns the list itself, not a copy. Changes to a managed list go straight to the database
     * and must happen inside a write transaction.
     */
    @Override
    public RealmList<UserJurisdictionInfo> realmGet$jurisdictioninfo() {
        return jurisdictioninfo;
    }

    /**
     * Replacing the list swaps the whole set of links. On a managed object, Realm requires this
     * call to run inside a write transaction as well.
     */
    @Override
    public void realmSet$jurisdictioninfo(RealmList<UserJurisdictionInfo> value) {
        this.jurisdictioninfo = value;
    }
}
