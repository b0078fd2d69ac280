/*
 * Declares realmGet$ and realmSet$ accessor pairs for four fields: an int id and three Strings,
 * uid, secret and xinyitoken.
 */
package io.realm;

public interface AuthorizeInfoRealmProxyInterface {
    public int realmGet$id();

    public String realmGet$uid();

    public String realmGet$secret();

    public String realmGet$xinyitoken();

    public void realmSet$id(int id);

    public void realmSet$uid(String uid);

    public void realmSet$secret(String secret);

    public void realmSet$xinyitoken(String xinyitoken);
}
