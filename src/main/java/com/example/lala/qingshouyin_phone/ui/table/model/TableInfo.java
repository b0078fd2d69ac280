/*
 * Models one dining table as a plain serializable record. It holds layout fields such as seat
 * count and minimum spend, live status flags, the nested order with its payment lines and coupons,
 * and the table's cart. All fields are public and are assigned directly, so the class checks no
 * values and keeps no rules between fields. The record and its nested order beans can be passed
 * through Java serialization; the raw JSON cart is the only member left out of it.
 */
package com.example.lala.qingshouyin_phone.ui.table.model;

import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class TableInfo implements Serializable {

    /**
     * staid : 10
     * stid : 878
     * spid : 120
     * sno : 18
     * name : 8号桌
     * maxno : 2
     * minprice : 100.0
     * servicefee : 0.0
     * roomfees : 0.0
     * status : 1
     * usestatus : 1
     * yujie : 0
     * ordering : 1
     * orderno : 201804041602477605
     * original_time : 1970-01-01 00:00:00
     */

    public int staid;
    /**
     * Table id, the same key that is named stid in the lock and result models.
     */
    public int stid;
    public int spid;
    public String sno;
    public String name;
    public int maxno;
    public double minprice;
    public double servicefee;
    public double roomfees;
    public int status;
    public int usestatus;
    public int yujie;
    public int ordering;
    public String orderno;
    public String original_time;
    public int source;//source(1 中台桌台，0自建桌台)
    public int shopcarId;
    public int nowpeople;
    public int locked;
    public int yjtime;
    /**
     * The -1 initializer is what makes an unset instance read as not split. The plain int default
     * of 0 would mean split.
     */
    public int chaitai = -1;  //小程序用户转入被拆分出的桌台，且有一个主桌台作为桌台主体，商品也会转移过来，-1-不是被拆分的，0-是被拆分的
    /**
     * Like chaitai, it starts at -1 so that an unset instance reads as not merged rather than
     * merged.
     */
    public int hetai = -1; //当前桌台被作为贵宾台时被合并的桌台id，-1-未被合并，0-已被合并
    /**
     * Stays null unless it is assigned.
     */
    public OrderBean order;
    /**
     * The cart is held twice, as raw JSON here and as a parsed list below. Nothing in this class
     * keeps the two in step. JSONObject is not serializable, so the raw copy is transient; the list
     * carries the cart.
     */
    public transient JSONObject shop_car;                         //购物车商品
    public List<ShopCarGoodsInfo> shop_car_goods;
    public int ischeckout;
    public double price;//胜家 价格（如果选了胜家第三方平台，这里显示外卖平台商品的价格）
    public int printyujie;//是否打印预结单
    public int isprint;//是否打印结账单（0-不必打印结账单（当订单=结算金额），1，需要打印结算单）

    /**
     * Declares no members, so it holds no cart data; the cart lives in shop_car and shop_car_goods
     * instead.
     */
    public static class ShopCarBean {

    }

    /**
     * Holds the order attached to a table: price totals, time ints, the people count, and lists of
     * payment types and coupons. It and every nested type must stay Serializable. Otherwise
     * serializing a TableInfo with an order set would throw NotSerializableException.
     */
    public static class OrderBean implements Serializable {

        public double moling;
        public String cuid;
        public double zhaolingprice;
        public int ctime;
        public String orderno;
        public double hjprice;
        public String uid;
        public double yingshouprice;
        public PhoneBean phone;
        public int kttime;
        public int yjtime;
        public int nowpeople;
        public String guadanstatus;
        public double discount;  //订单折扣力度
        public int serial;
        public int storeid;
        public int goodsno;
        public double cashprice;
        public double youhuiprice;
        /**
         * Element type is declared here; the wildcard lists below it give their elements no
         * declared fields to read.
         */
        public List<PayTypeBean> paytype;
        public List<?> meituan;
        public List<CouponInfoBean> couponInfo;
        public List<?> exchange;
        public List<?> cash;

        /**
         * Empty, so the phone field holds no readable data.
         */
        public static class PhoneBean implements Serializable {

        }

        /**
         * One payment method applied to the order: its name, amount, ids and int flags.
         */
        public static class PayTypeBean implements Serializable {

            public String pname;
            public double price;
            public int isonline;
            public int ptid;
            public int uid;
            public int del;
            public int paytype;
            public int member;

        }

        /**
         * Unlike its sibling beans, it keeps its fields private behind getters and setters. sprice
         * is a String, as in the sample "5.00", so it must be parsed before any arithmetic.
         */
        public static class CouponInfoBean implements Serializable{
            /**
             * type : 4
             * superposed : 0
             * sprice : 5.00
             * status : 0
             * name : 测试Iocn
             */
            private int type;
            private int superposed;
            private String sprice;
            private int status;
            private String name;

            public int getSuperposed() {
                return superposed;
            }

            public void setSuperposed(int superposed) {
                this.superposed = superposed;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSprice() {
                return sprice;
            }

            public void setSprice(String sprice) {
                this.sprice = sprice;
            }


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
