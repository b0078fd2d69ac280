/*
 * Declares a realmGet$ and realmSet$ pair for each of thirteen pay-type fields. Some are int
 * values, such as paytype and visitnum, and others are String values, such as pname, url and icon.
 */
package io.realm;

public interface OnlinePayTypeInfoRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$paytype();
    public String realmGet$pname();
    /**
     * ptid is a String here, but PayTypeInfoRealmProxyInterface in this package declares its ptid
     * as int.
     */
    public String realmGet$ptid();
    public String realmGet$payimg();
    public int realmGet$addordershow();
    public int realmGet$reportshow();
    public int realmGet$visitnum();
    public int realmGet$secondnum();
    public String realmGet$url();
    public String realmGet$methodtype();
    public String realmGet$icon();
    public int realmGet$defaults();
    public void realmSet$id(int value);
    public void realmSet$paytype(int value);
    public void realmSet$pname(String value);
    public void realmSet$ptid(String value);
    public void realmSet$payimg(String value);
    public void realmSet$addordershow(int value);
    public void realmSet$reportshow(int value);
    public void realmSet$visitnum(int value);
    public void realmSet$secondnum(int value);
    public void realmSet$url(String value);
    public void realmSet$methodtype(String value);
    public void realmSet$icon(String value);
    public void realmSet$defaults(int value);
}
