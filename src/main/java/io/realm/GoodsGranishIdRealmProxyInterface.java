/*
 * Declares get and set pairs for an int id and a String granishId.
 */
package io.realm;

public interface GoodsGranishIdRealmProxyInterface {
    public String realmGet$granishId();

    public int realmGet$id();

    public void realmSet$granishId(String granishId);

    public void realmSet$id(int id);
}
