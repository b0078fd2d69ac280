/*
 * Declares the Realm proxy accessors for a timed goods price, with a start and end time and a time
 * period held as text.
 */
package io.realm;

public interface GoodsPriceTeInfoRealmProxyInterface {
    public int realmGet$price();
    public void realmSet$price(int value);
    /**
     * The Long is boxed, so it may be null, and auto-unboxing a null into long throws
     * NullPointerException.
     */
    public Long realmGet$goodsid();
    public void realmSet$goodsid(Long value);
    public int realmGet$salessource();
    public void realmSet$salessource(int value);
    public String realmGet$timeperiod();
    public void realmSet$timeperiod(String value);
    public String realmGet$stime();
    public void realmSet$stime(String value);
    public String realmGet$ttime();
    public void realmSet$ttime(String value);
    public int realmGet$salesmode();
    public void realmSet$salesmode(int value);
}
