/*
 * Realm accessor contract for an int id plus eight String settings, each read and written through
 * a getter and setter pair.
 */
package io.realm;

public interface StoreConfigInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$order_rounding();
    public void realmSet$order_rounding(String value);
    /**
     * Precision values are held as text, so a caller must parse them before using them
     * numerically, and a non-numeric string fails at that parse rather than here.
     */
    public String realmGet$order_rounding_precision();
    public void realmSet$order_rounding_precision(String value);
    public String realmGet$order_rounding_moling();
    public void realmSet$order_rounding_moling(String value);
    public String realmGet$dazhe_rounding();
    public void realmSet$dazhe_rounding(String value);
    public String realmGet$dazhe_rounding_precision();
    public void realmSet$dazhe_rounding_precision(String value);
    public String realmGet$rounding_discount();
    public void realmSet$rounding_discount(String value);
    public String realmGet$order_moling_pay_type();
    public void realmSet$order_moling_pay_type(String value);
    public String realmGet$order_youhui_pay_type();
    public void realmSet$order_youhui_pay_type(String value);
}
