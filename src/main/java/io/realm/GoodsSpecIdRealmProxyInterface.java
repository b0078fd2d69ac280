/*
 * Declares get and set pairs for an int id and a String goodsId.
 */
package io.realm;

public interface GoodsSpecIdRealmProxyInterface {
    public String realmGet$goodsId();

    public int realmGet$id();

    public void realmSet$goodsId(String goodsId);

    public void realmSet$id(int id);
}
