/*
 * Realm accessor contract for a record carrying int ids, a name, a code and a String price
 * alongside an int ordering field.
 */
package io.realm;

public interface SpecificationsInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$goodsid();
    public void realmSet$goodsid(int value);
    public int realmGet$fgoodsid();
    public void realmSet$fgoodsid(int value);
    public String realmGet$goodsname();
    public void realmSet$goodsname(String value);
    public int realmGet$defaultX();
    public void realmSet$defaultX(int value);
    /**
     * price is a String, so any arithmetic needs it parsed to a number first, for example "12.50"
     * to 12.5.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
    public String realmGet$goodscode();
    public void realmSet$goodscode(String value);
    public int realmGet$ggsid();
    public void realmSet$ggsid(int value);
}
