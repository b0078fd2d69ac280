/*
 * Declares get and set pairs for three fields: double addprice, int goodsid and int ordering.
 */
package io.realm;

public interface GoodsZuheListInfoRealmProxyInterface {
    public double realmGet$addprice();

    public int realmGet$goodsid();

    public int realmGet$ordering();

    public void realmSet$addprice(double addprice);

    public void realmSet$goodsid(int goodsid);

    public void realmSet$ordering(int ordering);
}
