/*
 * Realm accessor contract for a record that mixes int counters and ids, a String name and time,
 * and double amounts. Each pair is read and written through Realm's proxy, and the getter and
 * setter of a pair always share one type.
 */
package io.realm;

public interface TableInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$sno();
    public void realmSet$sno(int value);
    public int realmGet$spid();
    public void realmSet$spid(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$maxno();
    public void realmSet$maxno(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * minprice, roomfees and servicefee are doubles, so sums can carry binary rounding error; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double realmGet$minprice();
    public void realmSet$minprice(double value);
    public double realmGet$roomfees();
    public void realmSet$roomfees(double value);
    public double realmGet$servicefee();
    public void realmSet$servicefee(double value);
    public int realmGet$yujie();
    public void realmSet$yujie(int value);
    public int realmGet$ordering();
    public void realmSet$ordering(int value);
    /**
     * staid is an int here, as in TableAreaInfoRealmProxyInterface, so the two can be compared
     * without conversion.
     */
    public int realmGet$staid();
    public void realmSet$staid(int value);
    public int realmGet$stid();
    public void realmSet$stid(int value);
    public int realmGet$islock();
    public void realmSet$islock(int value);
    public String realmGet$original_time();
    public void realmSet$original_time(String value);
    public int realmGet$usestatus();
    public void realmSet$usestatus(int value);
    public int realmGet$nowpeople();
    public void realmSet$nowpeople(int value);
    public double realmGet$hjprice();
    public void realmSet$hjprice(double value);
    public double realmGet$yingshouprice();
    public void realmSet$yingshouprice(double value);
}
