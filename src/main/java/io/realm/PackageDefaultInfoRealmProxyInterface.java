/*
 * Declares getter and setter pairs for eight fields of a package default entry. Every field is int
 * except addprice, which is a double, and goodsname, which is a String.
 */
package io.realm;

public interface PackageDefaultInfoRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$ordering();
    public int realmGet$gpid();
    public int realmGet$goodsid();
    /**
     * addprice is the only floating-point field in this interface.
     */
    public double realmGet$addprice();
    public int realmGet$goodsno();
    public String realmGet$goodsname();
    public int realmGet$fgoodsid();
    public void realmSet$id(int value);
    public void realmSet$ordering(int value);
    public void realmSet$gpid(int value);
    public void realmSet$goodsid(int value);
    public void realmSet$addprice(double value);
    public void realmSet$goodsno(int value);
    public void realmSet$goodsname(String value);
    public void realmSet$fgoodsid(int value);
}
