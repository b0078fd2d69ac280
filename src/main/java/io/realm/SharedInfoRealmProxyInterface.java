/*
 * Realm accessor pairs for an int id and two boolean flags; as primitives, these values can never
 * hold null.
 */
package io.realm;

public interface SharedInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$beAuthorized();
    public void realmSet$beAuthorized(boolean value);
    public boolean realmGet$isTermsService();
    public void realmSet$isTermsService(boolean value);
}
