/*
 * Public-field data holder describing one goods item. It has three constructors: an empty one that
 * leaves ints at 0, doubles at 0.0 and strings null, a field-by-field one, and a copy constructor.
 * GoodsUtil keeps these objects in XinyiApp.goodsList and finds them by goodsid. It reads
 * goodsname, remarks and showbutton to decide whether a goods item exists, which remarks it has
 * and whether it appears in search results.
 */
package com.example.lala.qingshouyin_phone.ui.order.model;

public class GoodsInfo {

    /**
     * Lookup key for every GoodsUtil search over goodsList. If ids are duplicated, the first entry
     * in list order wins.
     */
    public int goodsid;
    public int guid;
    public int gtid1;
    public int gtid2;
    public String goodscode;
    /**
     * GoodsUtil treats an empty or null name as "goods not found". Its search calls contains on
     * this field, so entries in goodsList need a non-null name.
     */
    public String goodsname;
    public String goodsname2;
    public String spell;                     //拼音
    public String shoppic;                   //图片名称
    public int suitflag;
    public int suitflagtype;                 //套餐类型
    public int ordering;
    public String descr;
    public int zeromarket;                  //是否零售  1不是 0是
    public double price;                    //销售单价
    /**
     * Comma-separated remark grid ids, for example "3,7". GoodsUtil.getGoodsRemakrList parses each
     * piece with Integer.valueOf, so each piece must be plain digits.
     */
    public String remarks;                   //备注内容对应grid
    public double storecostprice;           //进货价格
    public double memberprice;              //会员价
    /**
     * Only goods with showbutton == 1 are returned by GoodsUtil.getGoodsListForNameOrId.
     */
    public int showbutton;                  //是否属于菜单 1属于  0为不属于
    public int wstatus;                     //打包 1 属于  0 不属于
    public int zhekou;                      // 折扣
    public String barcodeid;                 // 条码
    public String soldout;
    public String stopsell;                  // 停售
    public String speciall;
    public String onebuyone;                 // 1买一赠一

    /**
     * GoodsUtil.getGoods returns an instance built here when an id is not found. Callers detect
     * that case by the null goodsname.
     */
    public GoodsInfo(){
    }

    /**
     * Parameters follow the field order. peicaiId is not among them.
     */
    public GoodsInfo(int goodsid, int guid, int gtid1, int gtid2, String goodscode,
                     String goodsname, String goodsname2, String spell, String shoppic,
                     int suitflag, int suitflagtype, int ordering, String descr, int zeromarket,
                     double price, String remarks, double storecostprice, double memberprice,
                     int showbutton, int wstatus,int zhekou,String barcodeid,String soldout,
                     String stopsell,String speciall,String onebuyone){
        this.goodsid = goodsid;
        this.guid = guid;
        this.gtid1 = gtid1;
        this.gtid2 = gtid2;
        this.goodscode = goodscode;
        this.goodsname = goodsname;
        this.goodsname2 = goodsname2;
        this.spell = spell;
        this.shoppic = shoppic;
        this.suitflag = suitflag;
        this.suitflagtype = suitflagtype;
        this.ordering = ordering;
        this.descr = descr;
        this.zeromarket = zeromarket;
        this.price = price;
        this.remarks = remarks;
        this.storecostprice = storecostprice;
        this.memberprice = memberprice;
        this.showbutton = showbutton;
        this.wstatus = wstatus;
        this.zhekou = zhekou;
        this.barcodeid = barcodeid;
        this.soldout = soldout;
        this.stopsell = stopsell;
        this.speciall = speciall;
        this.onebuyone = onebuyone;
    }

    /**
     * Copies each field except peicaiId, which stays 0. Strings share the same immutable
     * references. A null argument throws NullPointerException at the first read.
     */
    public GoodsInfo(GoodsInfo goodsInfo){
        this.goodsid = goodsInfo.goodsid;
        this.guid = goodsInfo.guid;
        this.gtid1 = goodsInfo.gtid1;
        this.gtid2 =  goodsInfo.gtid2;
        this.goodscode = goodsInfo.goodscode;
        this.goodsname = goodsInfo.goodsname;
        this.goodsname2 = goodsInfo.goodsname2;
        this.spell = goodsInfo.spell;
        this.shoppic = goodsInfo.shoppic;
        this.suitflag = goodsInfo.suitflag;
        this.suitflagtype = goodsInfo.suitflagtype;
        this.ordering = goodsInfo.ordering;
        this.descr = goodsInfo.descr;
        this.zeromarket = goodsInfo.zeromarket;
        this.price = goodsInfo.price;
        this.remarks = goodsInfo.remarks;
        this.storecostprice = goodsInfo.storecostprice;
        this.memberprice = goodsInfo.memberprice;
        this.showbutton = goodsInfo.showbutton;
        this.wstatus = goodsInfo.wstatus;
        this.zhekou = goodsInfo.zhekou;
        this.barcodeid = goodsInfo.barcodeid;
        this.soldout = goodsInfo.soldout;
        this.stopsell = goodsInfo.stopsell;
        this.speciall = goodsInfo.speciall;
        this.onebuyone = goodsInfo.onebuyone;

    }

    /**
     * Prints every field except peicaiId. String values are wrapped in single quotes, and null
     * prints as null.
     */
    @Override
    public String toString() {
        return "GoodsInfo{" +
                "goodsid=" + goodsid +
                ", guid=" + guid +
                ", gtid1=" + gtid1 +
                ", gtid2=" + gtid2 +
                ", goodscode='" + goodscode + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", goodsname2='" + goodsname2 + '\'' +
                ", spell='" + spell + '\'' +
                ", shoppic='" + shoppic + '\'' +
                ", suitflag=" + suitflag +
                ", suitflagtype=" + suitflagtype +
                ", ordering=" + ordering +
                ", descr='" + descr + '\'' +
                ", zeromarket=" + zeromarket +
                ", price=" + price +
                ", remarks='" + remarks + '\'' +
                ", storecostprice=" + storecostprice +
                ", memberprice=" + memberprice +
                ", showbutton=" + showbutton +
                ", wstatus=" + wstatus +
                ", zhekou=" + zhekou +
                ", barcodeid='" + barcodeid + '\'' +
                ", soldout='" + soldout + '\'' +
                ", stopsell='" + stopsell + '\'' +
                ", speciall='" + speciall + '\'' +
                ", onebuyone='" + onebuyone + '\'' +
                '}';
    }

    /**
     * Set only by direct assignment. Neither the constructors nor toString read or write it.
     */
    public int peicaiId;
}
