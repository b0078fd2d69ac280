/*
 * Declares the Realm proxy accessor pairs for a goods remark: numeric ids, a title and a text
 * status.
 */
package io.realm;

public interface GoodsRemarkinfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public int realmGet$grid();
    public void realmSet$grid(int value);
}
