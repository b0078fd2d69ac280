/*
 * Declares a read and write accessor pair, named realmGet$ and realmSet$ followed by the field
 * name, for each of nine printer-config fields. Seven of the fields are int, and the other two,
 * printip and printname, are String.
 */
package io.realm;

public interface HouChuPrintConfigInfoRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$shid();
    public int realmGet$printtype();
    public int realmGet$printgtid();
    public int realmGet$isweb();
    public int realmGet$defaultstatus();
    public int realmGet$status();
    public String realmGet$printip();
    public String realmGet$printname();
    public void realmSet$id(int value);
    public void realmSet$shid(int value);
    public void realmSet$printtype(int value);
    public void realmSet$printgtid(int value);
    public void realmSet$isweb(int value);
    public void realmSet$defaultstatus(int value);
    public void realmSet$status(int value);
    public void realmSet$printip(String value);
    public void realmSet$printname(String value);
}
