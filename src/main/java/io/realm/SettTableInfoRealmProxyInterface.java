/*
 * Realm accessor pairs for an int id, a boolean flag and two String fields, each getter matched by
 * a setter of the same type.
 */
package io.realm;

public interface SettTableInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$sett_select_intranetModel();
    public void realmSet$sett_select_intranetModel(boolean value);
    public String realmGet$sett_select_host();
    public void realmSet$sett_select_host(String value);
    public String realmGet$sett_select_tableUrl();
    public void realmSet$sett_select_tableUrl(String value);
}
