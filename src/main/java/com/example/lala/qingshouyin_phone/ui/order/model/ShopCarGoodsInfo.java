/*
 * Serializable cart line for one ordered goods item. Its suit sub-items are held as SuitdataBean
 * entries, which are also Serializable, so the whole object can be serialized as long as the List
 * instances it holds are too. GoodsConfigureUtil fills part of it from JSON with Gson. The name is
 * private and read through getGoodsname, which decodes escape text.
 */
package com.example.lala.qingshouyin_phone.ui.order.model;

import com.example.lala.qingshouyin_phone.common.util.UnicodeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车商品的内容。
 */

public class ShopCarGoodsInfo implements Serializable {

    public int goodsid;
    private String goodsname;
    public int guid;
    public int peicaiid;
    public double price;
    public int shopcarId;
    public int dstatus;


    public int ismember;        //是否会员 1是 0否
    public double weight;       // 重量
    public double memberprice;
    public int suitflag;        //是否是套餐(非套餐0，固定套餐1，可选套餐2，可拆套餐3)
    public int status;          //0点单，1打印，2起菜，3上菜
    public List<String> remarks;    //备注
    /**
     * Defaults to -1 for new instances. Gson builds this class through its no-arg constructor, so
     * -1 remains when the JSON has no suitflagtype key.
     */
    public int suitflagtype = -1;
    public int bgid;
    public String cuid;
    public int dabao;
    public int zengsong;
    public double discount;    //折扣
    public int onebyoneid;  //微信用，买一赠一配置id
    public int isonebyone;  //微信用，是否有买一赠一0都没有1打包2赠送
    public int zuid;//组合列表实体id
    public int goodsno;
    public int wstatus;     //打包  0 不属于 1属于
    public int fcargoodsid;
    public String key;       //主套拆子套key

    public List<SuitdataBean> suitdata;

    /**
     * Passes the whole name to UnicodeUtil.decodeUnicode only when it contains the literal two
     * characters backslash and u; otherwise it returns the name unchanged. A null name throws
     * NullPointerException here, so it must be set before reading.
     */
    public String getGoodsname() {
        // 名称中含有 \\u 转义时先解码
        if (goodsname.contains("\\u")) {
            return UnicodeUtil.decodeUnicode(goodsname);
        } else {
            return goodsname;
        }
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    /**
     * One sub-item of a suit, with its own price, discount, remarks and status.
     */
    public static class SuitdataBean implements Serializable {
        public int goodsid;
        public String goodsname;
        public double price;        //微信的套餐包含的是加价。
        public int status;
        public long cargoodsid;
        public double discount;
        public List<String> remarks;
        public int fcargoodsid;
        public int goodsno;
        public int ismember;
        public int replaystatus;

    }

}
