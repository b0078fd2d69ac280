/*
 * Declares get and set pairs for two int fields, id and serial.
 */
package io.realm;

public interface SerialInfoRealmProxyInterface {
    public int realmGet$id();

    public int realmGet$serial();

    public void realmSet$id(int id);

    public void realmSet$serial(int serial);
}
