/*
 * Declares accessor pairs for an int id and two boolean flags, sett_select_keyongalias and
 * sett_select_houchualias, each with a realmGet$ reader and a realmSet$ writer.
 */
package io.realm;

public interface ReceiptSettInfoRealmProxyInterface {
    public int realmGet$id();
    public boolean realmGet$sett_select_keyongalias();
    public boolean realmGet$sett_select_houchualias();
    public void realmSet$id(int value);
    public void realmSet$sett_select_keyongalias(boolean value);
    public void realmSet$sett_select_houchualias(boolean value);
}
