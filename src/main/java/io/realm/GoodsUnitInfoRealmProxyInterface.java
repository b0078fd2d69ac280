/*
 * Pairs one getter and one setter with each field of a unit record: two ints and three strings.
 */
package io.realm;

/**
 * 商品单位信息
 */

public interface GoodsUnitInfoRealmProxyInterface {
    public int realmGet$guid();
    public void realmSet$guid(int guid);

    public int realmGet$id();
    public void realmSet$id(int id);

    public String realmGet$ggname();
    public void realmSet$ggname(String ggname);

    /**
     * Status is a String here, not an int as in the type record.
     */
    public String realmGet$status();
    public void realmSet$status(String status);

    public String realmGet$conversion();
    public void realmSet$conversion(String conversion);
}
