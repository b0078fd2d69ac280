/*
 * Declares realmGet$ and realmSet$ pairs for three fields: int id, int dociid and String name.
 */
package io.realm;

public interface CancelReasonInfoRealmProxyInterface {
    public int realmGet$id();

    public int realmGet$dociid();

    public String realmGet$name();

    public void realmSet$id(int id);

    public void realmSet$dociid(int dociid);

    public void realmSet$name(String name);
}
