/*
 * Declares the accessor pairs through which Realm's proxy reads and writes an int id, a boolean
 * and an int setting.
 */
package io.realm;

public interface SettQianTaiInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$sett_select_singlereceipt();
    public void realmSet$sett_select_singlereceipt(boolean value);
    public int realmGet$sett_select_printtype();
    public void realmSet$sett_select_printtype(int value);
}
