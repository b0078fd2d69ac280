/*
 * Declares accessors for a record with int id and goodsid, a RealmList of GoodsZuheInfoInfo under
 * info, int pricetype and isselect, and a double price.
 */
package io.realm;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfoInfo;

/**
 * 商品组合信息
 */

public interface GoodsZuheInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);

    /**
     * Info links this record to many GoodsZuheInfoInfo objects through a RealmList rather than
     * holding one nested object.
     */
    public RealmList<GoodsZuheInfoInfo> realmGet$info();
    public void realmSet$info(RealmList<GoodsZuheInfoInfo> info);

    public int realmGet$pricetype();
    public void realmSet$pricetype(int pricetype);

    public int realmGet$goodsid();
    public void realmSet$goodsid(int goodsid);

    /**
     * Price is the only double field, so it can hold fractional amounts.
     */
    public double realmGet$price();
    public void realmSet$price(double price);


    public int realmGet$isselect();
    public void realmSet$isselect(int isselect);


}
