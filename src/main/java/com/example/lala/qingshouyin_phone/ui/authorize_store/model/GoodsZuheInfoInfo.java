/*
 * Describes one group held in a GoodsZuheInfo info list: a gziname, the int fields isselect,
 * zuhenum and selectnum, an ordering value and a RealmList of GoodsZuheListInfo entries. It
 * declares no primary key, so Realm cannot find or update it by key. Identical groups can also be
 * stored side by side.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsZuheInfoInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class GoodsZuheInfoInfo extends RealmObject implements GoodsZuheInfoInfoRealmProxyInterface {
    public    String gziname;
    public    int isselect;
    public    int zuhenum;
    public    int selectnum;
    /**
     * Like the parent's info list, this is null on an unmanaged instance until set, and its
     * entries carry no key of their own.
     */
    public RealmList<GoodsZuheListInfo> list;
    /**
     * ordering is only stored; nothing here sorts the groups, so a list keeps insertion order
     * unless a query or comparator sorts by this field.
     */
    public    int ordering;

    public GoodsZuheInfoInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$gziname() {
        return gziname;
    }

    @Override
    public  int realmGet$isselect() {
        return isselect;
    }

    @Override
    public RealmList<GoodsZuheListInfo> realmGet$list() {
        return list;
    }

    @Override
    public  int realmGet$ordering() {
        return ordering;
    }

    @Override
    public  int realmGet$selectnum() {
        return selectnum;
    }

    @Override
    public  int realmGet$zuhenum() {
        return zuhenum;
    }

    @Override
    public  void realmSet$gziname(String gziname) {
        this.gziname = gziname;
    }

    @Override
    public  void realmSet$isselect(int isselect) {
        this.isselect = isselect;
    }

    @Override
    public  void realmSet$list(RealmList list) {
        this.list = list;
    }

    @Override
    public  void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public  void realmSet$selectnum(int selectnum) {
        this.selectnum = selectnum;
    }

    @Override
    public  void realmSet$zuhenum(int zuhenum) {
        this.zuhenum = zuhenum;
    }
}
