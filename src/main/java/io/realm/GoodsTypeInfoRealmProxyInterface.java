/*
 * Declares paired realmGet$ and realmSet$ accessors for a record with five int fields (fgtid,
 * gtid, id, ordering, status) and the gtname string.
 */
package io.realm;

/**
 * 商品类型信息
 */

public interface GoodsTypeInfoRealmProxyInterface {
    public int realmGet$fgtid();
    public void realmSet$fgtid(int fgtid);
    public int realmGet$gtid();
    public void realmSet$gtid(int gtid);
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$gtname();
    public void realmSet$gtname(String gtname);
    public int realmGet$ordering();
    public void realmSet$ordering(int ordering);
    public int realmGet$status();
    public void realmSet$status(int status);
}
