/*
 * Realm-persisted store profile: identity, contact, opening times, location and a set of settings,
 * held in public fields. Data enters through the realmSet$ methods or direct field writes. It
 * leaves through the matching realmGet$ methods that Realm's proxy interface requires. Most values
 * are Strings, with a few ints, so callers must parse anything they compute with.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.RealmObject;
import io.realm.StoreInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class StoreInfo extends RealmObject implements StoreInfoRealmProxyInterface {
    /**
     * This primary key is separate from storeid below, and nothing in the class ties the two
     * together. Each must be set on its own, and an id left at 0 collides with any other object
     * whose id was never set.
     */
    @PrimaryKey
    public int id;
    public int storeid;
    /**
     * Text fields are null on a new object. Realm stores that null unless a value is assigned,
     * because String fields here carry no required constraint.
     */
    public String code;
    public String name;
    public String picture;
    public String status;
    public String address;
    public String telphone;
    /**
     * Times are stored as Strings, so sorting on them in a query compares text. For example,
     * "9:00" sorts after "10:00" because '9' is greater than '1'.
     */
    public String stime;
    public String ttime;
    public String canguan;
    /**
     * This ordering is a String, unlike the int ordering on TableAreaInfo and TableInfo. Sorting
     * on it compares text, so "10" comes before "9".
     */
    public String ordering;
    public String ismemberprice;
    /**
     * These three are ints that start at 0 on a new object. Realm persists that 0 even when no
     * value was ever assigned.
     */
    public int waimai;
    public int webterminalid;
    public int jingyingtype;
    public String yinlian;
    public String zaocan;
    public String webstime;
    public String webttime;
    public String wancan;
    /**
     * Coordinates are kept as text, so any distance or map calculation must parse them with
     * Double.parseDouble, which throws on null.
     */
    public String lat;
    public String lng;
    public String bid;
    public String bname;
    public String zizhu;
    public String yikatong;
    public String pinyin;

    /**
     * Accessors read and write the fields directly. On a managed object, Realm's proxy subclass
     * replaces them with database reads and writes, so changes made to a detached copy are not
     * stored until it is copied back to Realm.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$storeid() {
        return storeid;
    }

    @Override
    public void realmSet$storeid(int value) {
        this.storeid = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$picture() {
        return picture;
    }

    @Override
    public void realmSet$picture(String value) {
        this.picture = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    @Override
    public String realmGet$ordering() {
        return ordering;
    }

    @Override
    public void realmSet$ordering(String value) {
        this.ordering = value;
    }

    @Override
    public String realmGet$telphone() {
        return telphone;
    }

    @Override
    public void realmSet$telphone(String value) {
        this.telphone = value;
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lat(String value) {
        this.lat = value;
    }

    @Override
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public void realmSet$lng(String value) {
        this.lng = value;
    }

    @Override
    public String realmGet$yinlian() {
        return yinlian;
    }

    @Override
    public void realmSet$yinlian(String value) {
        this.yinlian = value;
    }

    @Override
    public String realmGet$yikatong() {
        return yikatong;
    }

    @Override
    public void realmSet$yikatong(String value) {
        this.yikatong = value;
    }

    @Override
    public String realmGet$zizhu() {
        return zizhu;
    }

    @Override
    public void realmSet$zizhu(String value) {
        this.zizhu = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public void realmSet$pinyin(String value) {
        this.pinyin = value;
    }

    @Override
    public String realmGet$canguan() {
        return canguan;
    }

    @Override
    public void realmSet$canguan(String value) {
        this.canguan = value;
    }

    @Override
    public String realmGet$zaocan() {
        return zaocan;
    }

    @Override
    public void realmSet$zaocan(String value) {
        this.zaocan = value;
    }

    @Override
    public String realmGet$wancan() {
        return wancan;
    }

    @Override
    public void realmSet$wancan(String value) {
        this.wancan = value;
    }

    @Override
    public String realmGet$stime() {
        return stime;
    }

    @Override
    public void realmSet$stime(String value) {
        this.stime = value;
    }

    @Override
    public String realmGet$ttime() {
        return ttime;
    }

    @Override
    public void realmSet$ttime(String value) {
        this.ttime = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    /**
     * No accessor validates or converts its value; whatever String is set, including null, is
     * stored as is.
     */
    @Override
    public String realmGet$webstime() {
        return webstime;
    }

    @Override
    public void realmSet$webstime(String value) {
        this.webstime = value;
    }

    @Override
    public String realmGet$webttime() {
        return webttime;
    }

    @Override
    public void realmSet$webttime(String value) {
        this.webttime = value;
    }

    @Override
    public int realmGet$webterminalid() {
        return webterminalid;
    }

    @Override
    public void realmSet$webterminalid(int value) {
        this.webterminalid = value;
    }

    @Override
    public String realmGet$bid() {
        return bid;
    }

    @Override
    public void realmSet$bid(String value) {
        this.bid = value;
    }

    @Override
    public String realmGet$ismemberprice() {
        return ismemberprice;
    }

    @Override
    public void realmSet$ismemberprice(String value) {
        this.ismemberprice = value;
    }

    @Override
    public String realmGet$bname() {
        return bname;
    }

    @Override
    public void realmSet$bname(String value) {
        this.bname = value;
    }

    /**
     * The int accessors return 0 for a field that was never set, which cannot be told apart from a
     * stored 0.
     */
    @Override
    public int realmGet$waimai() {
        return waimai;
    }

    @Override
    public void realmSet$waimai(int value) {
        this.waimai = value;
    }

    @Override
    public int realmGet$jingyingtype() {
        return jingyingtype;
    }

    @Override
    public void realmSet$jingyingtype(int value) {
        this.jingyingtype = value;
    }
}
