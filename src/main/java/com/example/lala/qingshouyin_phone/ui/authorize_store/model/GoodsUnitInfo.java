/*
 * Stores one goods-unit record in Realm under primary key id, with an int guid and the text fields
 * ggname, status and conversion. The realmGet$/realmSet$ methods implement the proxy interface,
 * and on an unmanaged object they touch only the matching public field.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsUnitInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class GoodsUnitInfo extends RealmObject implements GoodsUnitInfoRealmProxyInterface {
    @PrimaryKey
    public  int id;
    public  int guid;
    public String ggname;
    /**
     * status is a String here, unlike the int status in GoodsTypeInfo. Checks must compare it as
     * text with equals, and a new instance holds null until it is set.
     */
    public String status;
    /**
     * conversion is plain text that is null until set; nothing in this class parses or checks it.
     */
    public String conversion;

    public GoodsUnitInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public  String realmGet$conversion() {
        return conversion;
    }

    @Override
    public String realmGet$ggname() {
        return ggname;
    }

    @Override
    public  int realmGet$guid() {
        return guid;
    }

    @Override
    public  int realmGet$id() {
        return id;
    }

    @Override
    public  String realmGet$status() {
        return status;
    }

    @Override
    public  void realmSet$conversion(String conversion) {
        this.conversion = conversion;
    }

    @Override
    public  void realmSet$ggname(String ggname) {
        this.ggname = ggname;
    }

    @Override
    public  void realmSet$guid(int guid) {
        this.guid = guid;
    }

    @Override
    public  void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public  void realmSet$status(String status) {
        this.status = status;
    }
}
