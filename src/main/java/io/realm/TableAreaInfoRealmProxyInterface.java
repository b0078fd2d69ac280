/*
 * Realm accessor pairs for an int id, a String sname, and int staid, ordering and status fields.
 */
package io.realm;

public interface TableAreaInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$sname();
    public void realmSet$sname(String value);
    public int realmGet$staid();
    public void realmSet$staid(int value);
    /**
     * ordering is an int, so it sorts numerically.
     */
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
}
