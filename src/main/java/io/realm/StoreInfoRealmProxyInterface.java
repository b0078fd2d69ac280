/*
 * Realm accessor contract for a record with an int id and storeid, many String fields and three
 * more int fields near the end. Realm's proxy implements each realmGet$/realmSet$ pair to read or
 * write the stored column, and the getter and setter of a pair always share one type.
 */
package io.realm;

public interface StoreInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$storeid();
    public void realmSet$storeid(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$picture();
    public void realmSet$picture(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * ordering is a String here but an int in other interfaces, so sorting by it compares text,
     * and "10" sorts before "9".
     */
    public String realmGet$ordering();
    public void realmSet$ordering(String value);
    public String realmGet$telphone();
    public void realmSet$telphone(String value);
    /**
     * lat and lng are Strings, so numeric use needs each parsed first, for example
     * Double.parseDouble("31.2") gives 31.2.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$yinlian();
    public void realmSet$yinlian(String value);
    public String realmGet$yikatong();
    public void realmSet$yikatong(String value);
    public String realmGet$zizhu();
    public void realmSet$zizhu(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$pinyin();
    public void realmSet$pinyin(String value);
    public String realmGet$canguan();
    public void realmSet$canguan(String value);
    public String realmGet$zaocan();
    public void realmSet$zaocan(String value);
    public String realmGet$wancan();
    public void realmSet$wancan(String value);
    public String realmGet$stime();
    public void realmSet$stime(String value);
    public String realmGet$ttime();
    public void realmSet$ttime(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$webstime();
    public void realmSet$webstime(String value);
    public String realmGet$webttime();
    public void realmSet$webttime(String value);
    /**
     * webterminalid is an int while the neighbouring webstime and webttime are Strings, so a
     * missing value reads back as a number rather than null.
     */
    public int realmGet$webterminalid();
    public void realmSet$webterminalid(int value);
    public String realmGet$bid();
    public void realmSet$bid(String value);
    public String realmGet$ismemberprice();
    public void realmSet$ismemberprice(String value);
    public String realmGet$bname();
    public void realmSet$bname(String value);
    public int realmGet$waimai();
    public void realmSet$waimai(int value);
    public int realmGet$jingyingtype();
    public void realmSet$jingyingtype(int value);
}
