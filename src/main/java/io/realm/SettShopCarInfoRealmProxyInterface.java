/*
 * Accessor contract through which Realm reads and writes an int id and one boolean.
 */
package io.realm;

public interface SettShopCarInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$sett_select_goodsconfig();
    public void realmSet$sett_select_goodsconfig(boolean value);
}
