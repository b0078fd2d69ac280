/*
 * Declares getter and setter pairs for nine pay-type fields, all int except pname, which is a
 * String.
 */
package io.realm;

public interface PayTypeInfoRealmProxyInterface {
    public int realmGet$id();
    /**
     * ptid is an int here but a String in OnlinePayTypeInfoRealmProxyInterface, so a value must be
     * converted to move between the two.
     */
    public int realmGet$ptid();
    public String realmGet$pname();
    public int realmGet$effective();
    public int realmGet$xianshi();
    public int realmGet$isonline();
    public int realmGet$ordering();
    public int realmGet$morenquankuan();
    public int realmGet$recepit();
    public void realmSet$id(int value);
    public void realmSet$ptid(int value);
    public void realmSet$pname(String value);
    public void realmSet$effective(int value);
    public void realmSet$xianshi(int value);
    public void realmSet$isonline(int value);
    public void realmSet$ordering(int value);
    public void realmSet$morenquankuan(int value);
    public void realmSet$recepit(int value);
}
