/*
 * Declares get and set pairs for an int id and a double discount.
 */
package io.realm;

public interface DiscountInfoRealmProxyInterface {
    public double realmGet$discount();

    public int realmGet$id();

    public void realmSet$discount(double discount);

    public void realmSet$id(int id);
}
