/*
 * Declares accessors for a record holding the gziname string, four ints (zuhenum, selectnum,
 * ordering, isselect) and a RealmList of GoodsZuheListInfo entries.
 */
package io.realm;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheListInfo;

/**
 * 商品组合列表类型信息
 */

public interface GoodsZuheInfoInfoRealmProxyInterface {
    public String realmGet$gziname();
    public void realmSet$gziname(String gziname);

    public int realmGet$zuhenum();
    public void realmSet$zuhenum(int zuhenum);

    public int realmGet$selectnum();
    public void realmSet$selectnum(int selectnum);

    public int realmGet$ordering();
    public void realmSet$ordering(int ordering);

    public int realmGet$isselect();
    public void realmSet$isselect(int isselect);

    /**
     * The list is typed as RealmList, Realm's collection for linked objects, not a plain
     * java.util.List.
     */
    public RealmList<GoodsZuheListInfo> realmGet$list();
    public void realmSet$list(RealmList<GoodsZuheListInfo> list);

}
