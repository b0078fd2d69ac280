/*
 * Declares get and set pairs for two String fields, name and methord.
 */
package io.realm;

public interface UserJurisdictionInfoRealmProxyInterface {
    public String realmGet$name();

    public String realmGet$methord();

    public void realmSet$name(String name);

    public void realmSet$methord(String methord);
}
