/*
 * Declares getter and setter pairs for nine fields. They are the fields of
 * PackageDefaultInfoRealmProxyInterface without fgoodsid, with telstatus and gprid added.
 */
package io.realm;

public interface PackageReplyInfoRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$ordering();
    public int realmGet$telstatus();
    public int realmGet$gpid();
    public int realmGet$goodsid();
    /**
     * addprice is a double, and each field shared with the package default interface keeps the
     * same type there.
     */
    public double realmGet$addprice();
    public int realmGet$goodsno();
    public String realmGet$goodsname();
    public int realmGet$gprid();
    public void realmSet$id(int value);
    public void realmSet$ordering(int value);
    public void realmSet$telstatus(int value);
    public void realmSet$gpid(int value);
    public void realmSet$goodsid(int value);
    public void realmSet$addprice(double value);
    public void realmSet$goodsno(int value);
    public void realmSet$goodsname(String value);
    public void realmSet$gprid(int value);
}
