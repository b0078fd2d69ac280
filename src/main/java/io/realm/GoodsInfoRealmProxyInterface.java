/*
 * Declares the Realm proxy accessor contract for a goods record: one realmGet$ and realmSet$ pair
 * per stored field. Each getter and its setter must share one type. Callers go through these pairs
 * rather than touching fields directly.
 */
package io.realm;

public interface GoodsInfoRealmProxyInterface {
    public int realmGet$goodsid();
    public void realmSet$goodsid(int value);
    public String realmGet$goodscode();
    public void realmSet$goodscode(String value);
    public String realmGet$goodsname();
    public void realmSet$goodsname(String value);
    public String realmGet$descr();
    public void realmSet$descr(String value);
    public String realmGet$goodsname2();
    public void realmSet$goodsname2(String value);
    public int realmGet$gtid1();
    public void realmSet$gtid1(int value);
    public int realmGet$gtid2();
    public void realmSet$gtid2(int value);
    public int realmGet$guid();
    public void realmSet$guid(int value);
    public int realmGet$wstatus();
    public void realmSet$wstatus(int value);
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
    /**
     * This price is a double, while the goods price interface in this document stores price as
     * int, so moving a value between them needs an explicit conversion.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The double type carries binary rounding, so summing many cost prices can drift by small
     * fractions.
     */
    public double realmGet$storecostprice();
    public void realmSet$storecostprice(double value);
    public String realmGet$spell();
    public void realmSet$spell(String value);
    public String realmGet$shoppic();
    public void realmSet$shoppic(String value);
    /**
     * These text fields may hold any string, including null.
     */
    public String realmGet$onebuyone();
    public void realmSet$onebuyone(String value);
    /**
     * The int fields here are primitives and cannot be null.
     */
    public int realmGet$zhekou();
    public void realmSet$zhekou(int value);
    public int realmGet$zeromarket();
    public void realmSet$zeromarket(int value);
    public int realmGet$suitflag();
    public void realmSet$suitflag(int value);
    public String realmGet$barcodeid();
    public void realmSet$barcodeid(String value);
    public String realmGet$speciall();
    public void realmSet$speciall(String value);
    /**
     * This and stopsell are typed String rather than boolean, so readers compare text and must
     * handle null.
     */
    public String realmGet$soldout();
    public void realmSet$soldout(String value);
    public String realmGet$remarks();
    public void realmSet$remarks(String value);
    public int realmGet$suitflagtype();
    public void realmSet$suitflagtype(int value);
    public int realmGet$showbutton();
    public void realmSet$showbutton(int value);
    public String realmGet$stopsell();
    public void realmSet$stopsell(String value);
}
