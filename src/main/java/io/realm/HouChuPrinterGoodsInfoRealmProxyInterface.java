/*
 * Declares int getter and setter pairs for three fields: id, goodsid and shid.
 */
package io.realm;

public interface HouChuPrinterGoodsInfoRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$goodsid();
    public int realmGet$shid();
    public void realmSet$id(int value);
    public void realmSet$goodsid(int value);
    public void realmSet$shid(int value);
}
