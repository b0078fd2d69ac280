/*
 * Realm model for one goods record. It has an int primary key id and a separate goodsid, along
 * with names, codes, category ids, sale flags, two prices, unit type and several int and String
 * attributes. The fields are public, and each has a realmGet$/realmSet$ pair implementing the
 * Realm proxy interface. For an unmanaged object these read and write the fields. For an object
 * Realm manages, the proxy subclass overrides them so values come from and go to the database.
 * Some yes/no flags are Strings and others are ints, so each must be compared with its own type.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.model;

import io.realm.GoodsInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * 商品实体
 */

public class GoodsInfo extends RealmObject implements GoodsInfoRealmProxyInterface {

    /**
     * Uniqueness is enforced on id only, not on goodsid, so two rows may share the same goodsid as
     * long as their ids differ.
     */
    @PrimaryKey
    public int id;

    // 商品ID
    public int goodsid;
    // 商品名称
    public String goodsname;
    // 编码
    public String goodscode;
    // 规格
    public String descr;
    // 国条码
    public String barcodeid;
     // 快速查找码
    public String spell;
    // 商品二级类型
    public int gtid1;
    // 商品二级类别之下的子类ID
    public int gtid2;
    /**
     * Text value with no format checks in this class, and it may be null.
     */
    public String shoppic;
    // 商品的排序
    public int ordering;
    //对单 0:不能  1:能,
    public String onebuyone;
    //停用 0:正常  1:停用
    public String stopsell;
    //售完 0:正常  1:售完
    public String soldout;
     //规格名称
    public String goodsname2;
    //是否允许打折，默认1：允许;0:不允许
    public int zhekou;
    //价格
    public double price;
    //门店价格
    public double storecostprice;
    //是否显示单品按钮
    public int showbutton;
    public int wstatus;
    //1、允许以0元购买；2、不允许以0元购买
    public int zeromarket;
    public String remarks;
    /**
     * remarks and speciall are plain nullable Strings, stored as given.
     */
    public String speciall;

    // 商品单位类型,门店的商品单位类型
    public int guid;
    /**
     * suitflag and suitflagtype are untyped ints, and an unmanaged new object has both at 0.
     */
    public int suitflag;
    public int suitflagtype;

    /**
     * A plain new GoodsInfo() skips the proxy branch, so every int is 0, both prices are 0.0 and
     * every String is null until set.
     */
    public GoodsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$barcodeid() {
        return barcodeid;
    }

    @Override
    public String realmGet$descr() {
        return descr;
    }

    @Override
    public String realmGet$goodscode() {
        return goodscode;
    }

    @Override
    public int realmGet$goodsid() {
        return goodsid;
    }

    @Override
    public String realmGet$goodsname() {
        return goodsname;
    }

    @Override
    public String realmGet$goodsname2() {
        return goodsname2;
    }

    @Override
    public int realmGet$gtid1() {
        return gtid1;
    }

    @Override
    public int realmGet$gtid2() {
        return gtid2;
    }

    @Override
    public int realmGet$guid() {
        return guid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$onebuyone() {
        return onebuyone;
    }

    @Override
    public int realmGet$ordering() {
        return ordering;
    }

    /**
     * The price is a double, so sums can show binary rounding: 0.1 + 0.2 yields
     * 0.30000000000000004, and totals need rounding before display.
     */
    @Override
    public double realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$remarks() {
        return remarks;
    }

    @Override
    public String realmGet$shoppic() {
        return shoppic;
    }

    @Override
    public int realmGet$showbutton() {
        return showbutton;
    }

    /**
     * soldout, stopsell and onebuyone are Strings, so they must be tested with equals, as in
     * "1".equals(realmGet$soldout()). == would compare references, and a null value must not have
     * equals called on it.
     */
    @Override
    public String realmGet$soldout() {
        return soldout;
    }

    @Override
    public String realmGet$speciall() {
        return speciall;
    }

    @Override
    public String realmGet$spell() {
        return spell;
    }

    @Override
    public String realmGet$stopsell() {
        return stopsell;
    }

    /**
     * Same double type as price, so the same rounding caveat applies.
     */
    @Override
    public double realmGet$storecostprice() {
        return storecostprice;
    }

    @Override
    public int realmGet$suitflag() {
        return suitflag;
    }

    @Override
    public int realmGet$suitflagtype() {
        return suitflagtype;
    }

    @Override
    public int realmGet$wstatus() {
        return wstatus;
    }

    @Override
    public int realmGet$zeromarket() {
        return zeromarket;
    }

    /**
     * Unlike the String flags, zhekou is an int and is compared numerically.
     */
    @Override
    public int realmGet$zhekou() {
        return zhekou;
    }

    /**
     * On a managed object, Realm's proxy overrides these setters, and the write needs an open
     * write transaction. On an unmanaged object they only assign the field.
     */
    @Override
    public void realmSet$barcodeid(String barcodeid) {
        this.barcodeid = barcodeid;
    }

    @Override
    public void realmSet$descr(String descr) {
        this.descr = descr;
    }

    @Override
    public void realmSet$goodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    @Override
    public void realmSet$goodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    @Override
    public void realmSet$goodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    @Override
    public void realmSet$goodsname2(String goodsname2) {
        this.goodsname2 = goodsname2;
    }

    @Override
    public void realmSet$gtid1(int gtid1) {
        this.gtid1 = gtid1;
    }

    @Override
    public void realmSet$gtid2(int gtid2) {
        this.gtid2 = gtid2;
    }

    @Override
    public void realmSet$guid(int guid) {
        this.guid = guid;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$onebuyone(String onebuyone) {
        this.onebuyone = onebuyone;
    }

    @Override
    public void realmSet$ordering(int ordering) {
        this.ordering = ordering;
    }

    @Override
    public void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public void realmSet$shoppic(String shoppic) {
        this.shoppic = shoppic;
    }

    @Override
    public void realmSet$showbutton(int showbutton) {
        this.showbutton = showbutton;
    }

    @Override
    public void realmSet$soldout(String soldout) {
        this.soldout = soldout;
    }

    @Override
    public void realmSet$speciall(String speciall) {
        this.speciall = speciall;
    }

    @Override
    public void realmSet$spell(String spell) {
        this.spell = spell;
    }

    @Override
    public void realmSet$stopsell(String stopsell) {
        this.stopsell = stopsell;
    }

    @Override
    public void realmSet$storecostprice(double storecostprice) {
        this.storecostprice = storecostprice;
    }

    @Override
    public void realmSet$suitflag(int suitflag) {
        this.suitflag = suitflag;
    }

    @Override
    public void realmSet$suitflagtype(int suitflagtype) {
        this.suitflagtype = suitflagtype;
    }

    @Override
    public void realmSet$wstatus(int wstatus) {
        this.wstatus = wstatus;
    }

    @Override
    public void realmSet$zeromarket(int zeromarket) {
        this.zeromarket = zeromarket;
    }

    @Override
    public void realmSet$zhekou(int zhekou) {
        this.zhekou = zhekou;
    }
}
