/*
 * Declares the getter and setter pairs, each named realmGet$ or realmSet$ plus a field name, that
 * Realm uses to reach the stored fields of one persisted record through its managed proxy.
 */
package io.realm;

public interface GoodsGranishInfoRealmProxyInterface {
    /**
     * The int accessors use primitives, so they can never hold null; only the three String fields
     * can.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$addprice();
    public void realmSet$addprice(String value);
    public int realmGet$fgoodsid();
    public void realmSet$fgoodsid(int value);
    public String realmGet$goodscode();
    public void realmSet$goodscode(String value);
    public String realmGet$goodsname();
    public void realmSet$goodsname(String value);
    public int realmGet$goodsid();
    public void realmSet$goodsid(int value);
    public int realmGet$ggid();
    public void realmSet$ggid(int value);
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
}
