/*
 * Static helpers built on app-wide state in XinyiApp: the catalogue lists (goodsTypeList,
 * goodsList, discountList) and the current table's cart, mCurrentTable.shop_car_goods. The read
 * side filters categories and goods and derives item counts and price totals from the cart. On the
 * write side, function_getShopCarGoods builds a one-unit cart entry with its ids and suit
 * components. The function_add methods then pass that entry either to GoodsConfigureFragment or to
 * function_addGoodsToShopCar, which merges or appends it and posts a GoodsNoBusInfo event.
 * judgmentGoodsList diffs an incoming list against the cart and removes the matched entries from
 * it, and function_order hands the table to TableUtil. Nothing here synchronizes access to that
 * shared state.
 */
package com.example.lala.qingshouyin_phone.ui.order.util;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.order.GoodsConfigureFragment;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class OrderUtil {

    /**
     * Status codes that setGoodsStatus writes onto entries in judgmentGoodsList: 0 same quantity,
     * 3 changed quantity, 2 new entry, 1 found only in the cart.
     */
    private static int GOODSSTATUS_3 = 3;

    private static int GOODSSTATUS_1 = 1;
    private static int GOODSSTATUS_0 = 0;
    public static int GOODSSTATUS_2 = 2;

    /**
     * Top-level categories are those whose parent id fgtid is 0.
     */
    public static List<GoodsTypeInfo> getTopGoodsTypeList() {
        List<GoodsTypeInfo> topGoodsTypeList = new ArrayList<>();
        for (GoodsTypeInfo goodsType : XinyiApp.goodsTypeList) {
            if (goodsType.realmGet$fgtid() == 0) {
                topGoodsTypeList.add(goodsType);
            }
        }
        return topGoodsTypeList;
    }

    /**
     * Returns the categories whose parent is the given id, so passing 0 gives the same list as
     * getTopGoodsTypeList.
     */
    public static List<GoodsTypeInfo> getSecondGoodsTypeList(int fgtid) {
        List<GoodsTypeInfo> secondGoodsTypeList = new ArrayList<>();
        for (GoodsTypeInfo goodsType : XinyiApp.goodsTypeList) {
            if (fgtid == goodsType.realmGet$fgtid()) {
                secondGoodsTypeList.add(goodsType);
            }
        }
        return secondGoodsTypeList;
    }

    /**
     * The argument is compared with each goods' gtid2, and only goods whose showbutton is 1 are
     * kept.
     */
    public static List<GoodsInfo> getGoodsList(int fgtid) {
        List<GoodsInfo> goodsList = new ArrayList<>();
        for (GoodsInfo goods : XinyiApp.goodsList) {
            if (fgtid == goods.gtid2 && goods.showbutton == 1) {
                goodsList.add(goods);
            }
        }
        return goodsList;
    }

    /**
     * Counts suit components too. Example: a suit entry with goodsno 2 and components of goodsno 1
     * and 3 adds 2 + 2*1 + 2*3 = 10. Weight is ignored, and a null cart gives 0.
     */
    public static int getCurTableGoodsNo() {
        int curTableGoodsNo = 0;
        if (XinyiApp.mCurrentTable.shop_car_goods != null) {
            for (ShopCarGoodsInfo sg : XinyiApp.mCurrentTable.shop_car_goods) {
                curTableGoodsNo += sg.goodsno;
                if (sg.suitflag == 1) {
                    for (ShopCarGoodsInfo.SuitdataBean s : sg.suitdata) {
                        curTableGoodsNo += sg.goodsno * s.goodsno;
                    }
                }
            }
        }
        return curTableGoodsNo;

    }

    //    优惠金额：点餐金额-菜品合计-减免，不小于0
    public static double getCurTableBenefitPrice(double curTableGoodsPrice, double tableMPrice, double molingPrice) {
        // Example: tableMPrice 100, goods total 85 and moling 0.5 give 100 - 85 = 15, then 15 -
        // 0.5 = 14.5. Any negative result, such as a goods total above the ordered amount, is
        // clamped to 0.
        double curTableMPrice = CalculationUtil.sub(tableMPrice, curTableGoodsPrice);
        double otherPrice = CalculationUtil.sub(curTableMPrice, molingPrice);
        if (otherPrice < 0.0) {
            otherPrice = 0.0;
        }
        return otherPrice;

    }

    //    抹零金额：原金额-抹零后金额
    public static double getCurTableMolingPrice(double tableMPrice) {
        // The result is the part of the amount that set_moling does not keep. Its result is turned
        // into a Double before the subtraction.
        return CalculationUtil.sub(tableMPrice, Double.valueOf(CalculationUtil.set_moling(tableMPrice)));
    }

    //  点餐金额
    public static double getCurTableGoodsMPrice() {
        // price collects the entry totals and curSuitPrice the suit component totals, and the two
        // are added only at the end.
        double price = 0;
        double curSuitPrice = 0;

        if (EmptyUtils.isNotEmpty(XinyiApp.mCurrentTable.shop_car_goods)) {
            for (ShopCarGoodsInfo sg : XinyiApp.mCurrentTable.shop_car_goods) {
                double goodsno;
                // Weighed entries (wstatus 1) are priced by weight, others by count.
                if (sg.wstatus == 1) {
                    goodsno = sg.weight;
                } else {
                    goodsno = sg.goodsno;
                }
                // Both branches compute the same amount, so gifts (zengsong not 0) count at full
                // price here. getCurTableGoodsPrice skips gifts. Example: price 10 and goodsno 2
                // give 20, plus a type 2 component at 3 with goodsno 2, which adds
                // RoundingPrice(2*2*3) for a total of 32.
                if (sg.zengsong == 0) {
                    price = CalculationUtil.add(price, CalculationUtil.mul(sg.price, goodsno));
                    if (sg.suitflag == 1) {
                        for (ShopCarGoodsInfo.SuitdataBean s : sg.suitdata) {
                            double singleGoodsPrice = s.price;
                            // Each component is rounded before it is summed, so the suit total can
                            // differ from rounding the whole sum once. As in the goods total, a
                            // component counts its own quantity, except in a type 1 suit.
                            curSuitPrice = CalculationUtil.add(curSuitPrice, Double.valueOf(CalculationUtil.RoundingPrice(CalculationUtil.mul(goodsno * (sg.suitflagtype == 1 ? 1 : s.goodsno), singleGoodsPrice))));
                        }
                    }
                } else {
                    double singleGoodsPrice = sg.price;
                    price = CalculationUtil.add(price, CalculationUtil.mul(singleGoodsPrice, goodsno));
                    if (sg.suitflag == 1) {
                        for (ShopCarGoodsInfo.SuitdataBean s : sg.suitdata) {
                            singleGoodsPrice = s.price;
                            curSuitPrice = CalculationUtil.add(curSuitPrice, Double.valueOf(CalculationUtil.RoundingPrice(CalculationUtil.mul(goodsno * (sg.suitflagtype == 1 ? 1 : s.goodsno), singleGoodsPrice))));
                        }
                    }
                }
            }
        }
        return CalculationUtil.add(price, curSuitPrice);
    }


    //    单品菜品合计金额
    public static double getCurTableGoodsPrice() {
        // Unlike getCurTableGoodsMPrice, this total skips gifts, applies discounts, and rounds
        // every line before the final set_moling.
        double price = 0;


        if (EmptyUtils.isNotEmpty(XinyiApp.mCurrentTable.shop_car_goods)) {
            for (ShopCarGoodsInfo sg : XinyiApp.mCurrentTable.shop_car_goods) {
                // Gifts add nothing to this total.
                if (sg.zengsong == 0) {
                    double goodsno;
                    if (sg.wstatus == 1) {
                        goodsno = sg.weight;
                    } else {
                        goodsno = sg.goodsno;
                    }
                    double curZhekou = sg.discount;
                    // An order discount other than 100 overrides each entry's own discount: goods
                    // marked zhekou 1 take the order discount and the others are reset to 100.
                    // With an order discount of 100, the entry's own discount stands.
                    if (XinyiApp.mCurrentTable.order.discount != 100) {
                        // GoodsUtil.getGoods must find the goodsid, because its zhekou is read
                        // directly.
                        if (GoodsUtil.getGoods(sg.goodsid).zhekou == 1) {
                            curZhekou = XinyiApp.mCurrentTable.order.discount;
                        } else {
                            curZhekou = 100;
                        }
                    }
                    double singleGoodsPrice = sg.price;
                    // Per-unit price after the discount. Example: price 20 at discount 90 gives 20
                    // * 0.9 = 18, and goodsno 2 then passes 36 to the discount rounding.
                    double curPrice_t1 = CalculationUtil.mul(singleGoodsPrice, CalculationUtil.div(curZhekou, 100.0));
                    Double curPrice_t2;

                    // The rounding rule depends on the case: undiscounted weighed lines are
                    // rounded to two places, undiscounted counted lines use the order rounding,
                    // and discounted lines use the discount rounding.
                    if (curZhekou == 100) {
                        if (sg.wstatus == 1) {
                            curPrice_t2 = CalculationUtil.round(curPrice_t1 * goodsno, 2.0);
                        } else {
                            curPrice_t2 = Double.valueOf(CalculationUtil.set_order_rounding_price(CalculationUtil.mul(goodsno, curPrice_t1)));
                        }
                    } else {
                        curPrice_t2 = Double.valueOf(CalculationUtil.set_order_discount_rounding_price(CalculationUtil.mul(goodsno, curPrice_t1)));

                    }
                    // For a type 2 suit, isselect 1 on its combination means only the entry's own
                    // price counts, and continue skips the components. Otherwise the entry's price
                    // is left out and only the components below are added. Other entries add their
                    // own price and, if they are suits, their components as well.
                    if (sg.suitflag == 1 && sg.suitflagtype == 2) {
//                        为选套餐时
                        if (GoodsUtil.findGoodsZuheById(sg.goodsid).realmGet$isselect() == 1) {
                            price = CalculationUtil.add(price, curPrice_t2);
                            continue;
                        }
                    } else {
//                        正常计算
                        price = CalculationUtil.add(price, curPrice_t2);
                    }
                    Log.d("TablePrice_t1", price + "");

                    // Components carry the same discount as their entry and are rounded one by
                    // one.
                    if (sg.suitflag == 1) {
                        double curSuitPrice = 0;
                        for (ShopCarGoodsInfo.SuitdataBean s : sg.suitdata) {
                            double curGoodsno = s.goodsno;
                            if (sg.suitflagtype == 1) {
//                               单品套餐套品份数为1
                                curGoodsno = 1;
                            }
                            singleGoodsPrice = s.price;
                            curPrice_t1 = CalculationUtil.mul(singleGoodsPrice, CalculationUtil.div(curZhekou, 100.0));

                            if (curZhekou == 100) {
                                curPrice_t2 = Double.valueOf(CalculationUtil.set_order_rounding_price(CalculationUtil.mul(curGoodsno, curPrice_t1)));
                            } else {
                                curPrice_t2 = Double.valueOf(CalculationUtil.set_order_discount_rounding_price(CalculationUtil.mul(curGoodsno, curPrice_t1)));
                            }
                            curSuitPrice = CalculationUtil.add(curSuitPrice, curPrice_t2);
                            Log.d("TablePrice_t3", "curSuitPrice " + curSuitPrice);
                        }
                        // Component totals are per unit of the suit, so their sum is multiplied by
                        // the entry's quantity or weight once.
                        curSuitPrice = CalculationUtil.mul(curSuitPrice, goodsno);
                        price = CalculationUtil.add(price, curSuitPrice);
                    }
                }
            }
        }

        // set_moling applies once to the whole total, after every line was rounded.
        return Double.valueOf(CalculationUtil.set_moling(price));
    }

    //    获取已经选中的备注
    public static int[] getRemakeChecked(List<String> replayList, List<GoodsRemarkinfo> remarks) {
        // Maps each selected remark id to its index in remarks, so the result has one slot per
        // entry in replayList.
        int[] checked = new int[replayList.size()];
        for (int i = 0; i < replayList.size(); i++) {
            for (int j = 0; j < remarks.size(); j++) {
                // Integer.valueOf throws on a non-numeric string. When several remarks share the
                // grid the last index wins, and an id with no match leaves its slot at 0.
                if (Integer.valueOf(replayList.get(i)).intValue() == remarks.get(j).realmGet$grid()) {
                    checked[i] = j;
                }
            }
        }
        return checked;
    }

    //    获取已经选中的静态套餐数据
    public static int getPackageReplaySuitGoodsChecked(int packagereplyGoodsid, List<PackageReplyInfo> packageReplyList) {
        // The first matching index is returned. No match also gives 0, which cannot be told apart
        // from a match at index 0.
        int packagereplyChecked = 0;
        for (int i = 0; i < packageReplyList.size(); i++) {
            if (packageReplyList.get(i).realmGet$goodsid() == packagereplyGoodsid) {
                packagereplyChecked = i;
                break;
            }
        }
        return packagereplyChecked;
    }


    /**
     * The discount must be exactly equal as a double, and the first equal entry wins. No match
     * gives 0, the first option.
     */
    public static int getDisCountChecked(double mDiscount) {
        int checked = 0;
        for (int i = 0; i < XinyiApp.discountList.size(); i++) {
            if (XinyiApp.discountList.get(i).realmGet$discount() == mDiscount) {
                checked = i;
                break;
            }
        }
        return checked;
    }

    /**
     * Compares the incoming list with the current table's cart. Matched cart entries are removed
     * from the cart, so afterwards the cart holds only entries the incoming list did not match.
     * A matched entry goes into the result as the cart holds it, with status 0 for the same
     * quantity and 3 for a changed one. An incoming entry that matches none (a cart entry with the
     * same goodsid but other details does not match) gets 2, and entries left only in the cart 1.
     */
    public static List<ShopCarGoodsInfo> judgmentGoodsList(List<ShopCarGoodsInfo> goodslist) {
        List<ShopCarGoodsInfo> addGoodslist = new ArrayList<>();
        for (ShopCarGoodsInfo addGoodsInfo : goodslist) {
            boolean isget = false;
            // The cart list must be non-null here.
            for (ShopCarGoodsInfo sGoods : XinyiApp.mCurrentTable.shop_car_goods) {
                if (addGoodsInfo.goodsid == sGoods.goodsid) {
//                    第一次加菜不加菜一样同一道菜，加菜中多次加菜行为同正常
                    if (addGoodsInfo.remarks.equals(sGoods.remarks) && addGoodsInfo.discount == sGoods.discount && addGoodsInfo.dabao == sGoods.dabao && addGoodsInfo.zengsong == sGoods.zengsong) {
                        isget = true;
                        if (addGoodsInfo.goodsno - sGoods.goodsno == 0) {
                            setGoodsStatus(sGoods, GOODSSTATUS_0, addGoodslist);
                        } else {
                            // The cart's entry goes out, with its quantity and the edits made to
                            // it on this screen (set items, set item remarks).
                            setGoodsStatus(sGoods, GOODSSTATUS_3, addGoodslist);
                        }
                        // The break right after the removal keeps the iterator from running on
                        // over a changed list, which would throw ConcurrentModificationException.
                        // It also lets each cart entry match at most one incoming entry.
                        XinyiApp.mCurrentTable.shop_car_goods.remove(sGoods);
                        break;
                    }
                }
            }
//                在购物车中没有，则为新菜
            if (!isget) {
                setGoodsStatus(addGoodsInfo, GOODSSTATUS_2, addGoodslist);
            }
        }
        if (XinyiApp.mCurrentTable.shop_car_goods.size() > 0) {
            // What is left in the cart was matched by no incoming entry.
            for (ShopCarGoodsInfo sGoods : XinyiApp.mCurrentTable.shop_car_goods) {
                setGoodsStatus(sGoods, GOODSSTATUS_1, addGoodslist);
            }
        }
        return addGoodslist;
    }

    /**
     * The status goes onto the entry and, for suits, onto each component, so suitdata must be
     * non-null when suitflag is 1. The same object, not a copy, is appended.
     */
    private static void setGoodsStatus(ShopCarGoodsInfo goodsInfo, int status, List<ShopCarGoodsInfo> addGoodslist) {
        goodsInfo.status = status;
        if (goodsInfo.suitflag == 1) {
            for (ShopCarGoodsInfo.SuitdataBean s : goodsInfo.suitdata) {
                s.status = status;
            }
        }
        addGoodslist.add(goodsInfo);
    }


    /**
     * Builds a one-unit cart entry for sg and returns null after showing a tip when a suit cannot
     * be assembled. The optional list supplies the caller's chosen components. Its result always
     * has a non-null suitdata.
     */
    private static ShopCarGoodsInfo function_getShopCarGoods(Context context, GoodsInfo sg, List<PackageDefaultInfo>... suitBeansList) {
        ShopCarGoodsInfo shopcargoods = new ShopCarGoodsInfo();
        shopcargoods.suitflagtype = sg.suitflagtype;
        shopcargoods.suitflag = sg.suitflag;
        shopcargoods.bgid = -1;
        shopcargoods.dabao = 0;
        shopcargoods.goodsid = sg.goodsid;
//        实现从0叠加问题(已经存在并且有套品的情况)
        List<ShopCarGoodsInfo> shop_car_goods = XinyiApp.mCurrentTable.shop_car_goods;
        // New ids follow the last cart entry and its component ids. Example: a last entry with id
        // 10 and two components (11, 12) gives 13. This path does not advance
        // XinyiApp.FCARGOODSID.
        if (shop_car_goods != null && shop_car_goods.size() > 0) {
            ShopCarGoodsInfo shopCarGoodsInfo = shop_car_goods.get(shop_car_goods.size() - 1);
            int tempcount = shopCarGoodsInfo.suitdata != null ? shopCarGoodsInfo.suitdata.size() : 0;
            shopcargoods.fcargoodsid = shopCarGoodsInfo.fcargoodsid + tempcount + 1;
        } else {
            // Post-increment: this entry takes the counter's current value and the counter moves
            // on by one.
            shopcargoods.fcargoodsid = XinyiApp.FCARGOODSID++;
        }
        shopcargoods.guid = sg.guid;
        shopcargoods.suitflag = sg.suitflag;
        shopcargoods.wstatus = sg.wstatus;
        shopcargoods.zuid = -1;
        shopcargoods.memberprice = sg.memberprice;
        // Weighed goods start at weight 1 when their unit has a name and at 0 when it does not.
        // Other goods get 0.
        shopcargoods.weight = sg.wstatus == 1 ? (TextUtils.isEmpty(GoodsUtil.getGoodsUnitName(sg.guid)) ? 0 : 1) : 0;
        shopcargoods.goodsno = 1;
        shopcargoods.price = sg.price;
        shopcargoods.cuid = XinyiApp.user.realmGet$uid();
        shopcargoods.setGoodsname(sg.goodsname);
        shopcargoods.isonebyone = 0;
        shopcargoods.onebyoneid = -1;
        shopcargoods.remarks = new ArrayList<>();
//        不参与折扣默认值
        if (sg.zhekou == 0) {
            shopcargoods.discount = 100;
        } else {
//          桌位默认折扣
            shopcargoods.discount = XinyiApp.mCurrentTable.order.discount;
        }
//        取默认套品,传过来的是自己选取的套品
        List<PackageDefaultInfo> packageDefaultinfos = new ArrayList<>();
        List<ShopCarGoodsInfo.SuitdataBean> mSuitdata = new ArrayList<>();
        // Where the components come from depends on the suit type: type 1 uses the stored defaults
        // and must have some that getSutiExists accepts, type 2 requires the caller's list, and
        // other suits use the list if one is given and no components otherwise.
        if (sg.suitflag == 1) {
//                    未设置的套品
            if (sg.suitflagtype == 1) {
                packageDefaultinfos = GoodsUtil.getPackageDefaultList(sg.goodsid);
                if (packageDefaultinfos.size() <= 0) {
                    TipDialog.showFailedTip(context, context.getResources().getString(R.string.goodslistfragment_goods_unsuit_tip));
                    return null;
                }
                boolean comfirmed = GoodsUtil.getSutiExists(context, packageDefaultinfos);
                if (!comfirmed) {
//                            套品库存不足
                    return null;
                }
            } else if (sg.suitflagtype == 2) {
                if (suitBeansList.length <= 0) {
                    TipDialog.showInfoTip(context, context.getResources().getString(R.string.goodslistfragment_goods_error));
                    return null;
                }
                packageDefaultinfos = suitBeansList[0];
            } else {
                if (suitBeansList.length > 0) {
                    packageDefaultinfos = suitBeansList[0];
                }
            }
            // Components take the ids right after their entry's: fcargoodsid + 1, + 2 and so on.
            // That is why the next entry's id skips past them.
            for (int i = 0; i < packageDefaultinfos.size(); i++) {
                PackageDefaultInfo packageinfo = packageDefaultinfos.get(i);
                ShopCarGoodsInfo.SuitdataBean sb = new ShopCarGoodsInfo.SuitdataBean();
                sb.fcargoodsid = shopcargoods.fcargoodsid;
                sb.cargoodsid = shopcargoods.fcargoodsid + i + 1;
                sb.goodsid = packageinfo.realmGet$goodsid();
                sb.goodsname = packageinfo.realmGet$goodsname();
                sb.goodsno = packageinfo.realmGet$goodsno();
                // A component's price is its addprice, which the total methods multiply by
                // quantity and add on top of the entry price.
                sb.price = packageinfo.realmGet$addprice();
                sb.remarks = new ArrayList<>();
                List<PackageReplyInfo> packageReplyList = GoodsUtil.getPackageReplyList(packageinfo.realmGet$gpid());
                // replaystatus 1 marks a component that has replacement options for its gpid.
                sb.replaystatus = packageReplyList.size() > 0 ? 1 : 0;
                mSuitdata.add(sb);
            }
        } else {
            // A non-suit with a caller list still gets components, built the same way.
            if (suitBeansList.length > 0) {
                List<PackageDefaultInfo> packagedefaultlist = suitBeansList[0];
                for (int i = 0; i < packagedefaultlist.size(); i++) {
                    PackageDefaultInfo packageinfo = packagedefaultlist.get(i);
                    ShopCarGoodsInfo.SuitdataBean sb = new ShopCarGoodsInfo.SuitdataBean();
                    sb.fcargoodsid = shopcargoods.fcargoodsid;
                    sb.cargoodsid = shopcargoods.fcargoodsid + i + 1;
                    sb.goodsid = packageinfo.realmGet$goodsid();
                    sb.goodsname = packageinfo.realmGet$goodsname();
                    sb.goodsno = packageinfo.realmGet$goodsno();
                    sb.price = packageinfo.realmGet$addprice();
                    sb.remarks = new ArrayList<>();
                    List<PackageReplyInfo> packageReplyList = GoodsUtil.getPackageReplyList(packageinfo.realmGet$gpid());
                    sb.replaystatus = packageReplyList.size() > 0 ? 1 : 0;
                    mSuitdata.add(sb);
                }
            }
        }
        shopcargoods.suitdata = mSuitdata;
        return shopcargoods;
    }

    //    弹套品
    private static ShopCarGoodsInfo function_getShopCarSigleGoods(Context context, GoodsInfo sg) {
        // Same defaults as function_getShopCarGoods, but the id comes from
        // GoodsUtil.getFcargoodsid(), there are no components, and it never returns null.
        ShopCarGoodsInfo shopcargoods = new ShopCarGoodsInfo();
        shopcargoods.suitflagtype = sg.suitflagtype;
        shopcargoods.suitflag = sg.suitflag;
        shopcargoods.bgid = -1;
        shopcargoods.dabao = 0;
        shopcargoods.goodsid = sg.goodsid;
        shopcargoods.fcargoodsid = GoodsUtil.getFcargoodsid();
        shopcargoods.guid = sg.guid;
        shopcargoods.suitflag = sg.suitflag;
        shopcargoods.wstatus = sg.wstatus;
        shopcargoods.zuid = -1;
        shopcargoods.memberprice = sg.memberprice;
        shopcargoods.weight = sg.wstatus == 1 ? (TextUtils.isEmpty(GoodsUtil.getGoodsUnitName(sg.guid)) ? 0 : 1) : 0;
        shopcargoods.goodsno = 1;
        shopcargoods.price = sg.price;
        shopcargoods.cuid = XinyiApp.user.realmGet$uid();
        shopcargoods.setGoodsname(sg.goodsname);
        shopcargoods.isonebyone = 0;
        shopcargoods.onebyoneid = -1;
        shopcargoods.remarks = new ArrayList<>();
//        不参与折扣默认值
        if (sg.zhekou == 0) {
            shopcargoods.discount = 100;
        } else {
//          桌位默认折扣
            shopcargoods.discount = XinyiApp.mCurrentTable.order.discount;
        }
        shopcargoods.suitdata = new ArrayList<>();
        return shopcargoods;
    }

    //执行加菜操作只排重单品菜，不排重单品套餐
    public static void function_addWeightGoods(Context context, GoodsInfo goodsinfo, double goodsweaght, FragmentManager fragmentManager, List<PackageDefaultInfo>... suitBeansAll) {
        // A null entry means a tip was already shown, so nothing is added.
        ShopCarGoodsInfo shopcargoods = function_getShopCarGoods(context, goodsinfo, suitBeansAll);
        if (shopcargoods != null) {
            // The given weight replaces the default. function_setGoodsNoQuantity never merges
            // weighed goods, so each call adds a new line.
            shopcargoods.weight = goodsweaght;
            // With the configure setting on, the dialog receives the entry and adding it is left
            // to the dialog. Otherwise it goes straight to the cart.
            if (XinyiApp.settShopCar.realmGet$sett_select_goodsconfig()) {
                GoodsConfigureFragment configureFragment = GoodsConfigureFragment.newInstance(shopcargoods);
                configureFragment.show(fragmentManager, "");
            } else {
                function_addGoodsToShopCar(goodsinfo.goodsid, shopcargoods);
            }
        }
    }

    public static void function_addGoods(Context context, GoodsInfo goodsinfo, FragmentManager fragmentManager, List<PackageDefaultInfo>... suitBeansAll) {
//        如果为套品的话，此处存已选的套品

        ShopCarGoodsInfo shopcargoods = function_getShopCarGoods(context, goodsinfo, suitBeansAll);
        // A null entry means a tip was already shown.
        if (shopcargoods != null) {
            if (XinyiApp.settShopCar.realmGet$sett_select_goodsconfig()) {
                GoodsConfigureFragment configureFragment = GoodsConfigureFragment.newInstance(shopcargoods);
                configureFragment.show(fragmentManager, "");
//            结果是否购物车中有问题在弹窗中处理
            } else {
                function_addGoodsToShopCar(goodsinfo.goodsid, shopcargoods);
            }
        }
    }

    //    相关菜品同时添加进去
    public static void function_addGoodsList(Context context, List<GoodsInfo> goodsInfoList, Map<Integer, Integer> goodsNoMap, FragmentManager fragmentManager) {
        if (goodsInfoList != null && goodsInfoList.size() > 0) {
            // The first item is the main dish. It is removed from the caller's list, which the
            // caller therefore sees shortened.
            GoodsInfo goodsinfo = goodsInfoList.get(0);
            ShopCarGoodsInfo shopCarGoodsInfo = function_getShopCarGoods(context, goodsinfo);
            // Each goodsid must be a key in goodsNoMap, because unboxing a missing value
            // throws.
            shopCarGoodsInfo.goodsno = goodsNoMap.get(goodsinfo.goodsid);
            // peicaiid 1 on the main dish and its own id on the side dishes keep these entries
            // from merging with ordinary entries of the same goods, since merging requires equal
            // peicaiid.
            shopCarGoodsInfo.peicaiid = 1;
            goodsInfoList.remove(0);
            List<ShopCarGoodsInfo> mShopCarGoodsList = new ArrayList<>();
            mShopCarGoodsList.add(shopCarGoodsInfo);
            for (GoodsInfo goodsInfo : goodsInfoList) {
                ShopCarGoodsInfo sg = function_getShopCarGoods(context, goodsInfo);
                // A side dish that cannot be built (its tip is shown) stops the whole group.
                if (sg == null) {
                    return;
                }
                // Side dishes take the ids right after the first item's, as suit components do,
                // so the next line's id (last id + 1) stays clear of them. peicaiid links each one
                // to the first item's id.
                sg.fcargoodsid = shopCarGoodsInfo.fcargoodsid + mShopCarGoodsList.size();
                sg.peicaiid = shopCarGoodsInfo.fcargoodsid;
                sg.goodsno = goodsNoMap.get(goodsInfo.goodsid);
                mShopCarGoodsList.add(sg);
            }
            // Entries are built before any is added, so a side dish that fails leaves the cart
            // unchanged.
            for (ShopCarGoodsInfo sg : mShopCarGoodsList) {
                function_addGoodsToShopCar(sg.goodsid, sg);
            }
        }

    }

    public static void function_addGoodsToShopCar(int goodsid, ShopCarGoodsInfo sg) {
//                合并同样的菜品，同为合并数量
        boolean isExist = function_setGoodsNoQuantity(sg);
        if (!isExist && sg != null) {
            XinyiApp.mCurrentTable.shop_car_goods.add(sg);
        }
        //                购物车显示数量的接口
        AppBus.getInstanse().post(new GoodsNoBusInfo());
    }

    /**
     * Merges only non-suit entries with the same goodsid when neither entry is packed, a gift,
     * discounted, weighed or has remarks, and both share peicaiid and price. The merged entry
     * grows by the quantity the new entry carries.
     */
    private static boolean function_setGoodsNoQuantity(ShopCarGoodsInfo shopcargoods) {
        boolean isExist = false;
        // Only the first eligible cart entry grows, because of the break.
        for (ShopCarGoodsInfo sc : XinyiApp.mCurrentTable.shop_car_goods) {
            if (sc.suitflag == 0 && sc.goodsid == shopcargoods.goodsid) {
                // Each empty branch skips a cart entry that must stay a separate line. The check
                // runs on both sides, so either entry having one of these traits blocks the merge.
                if (sc.dabao == 1 || sc.zengsong == 1 || sc.discount != 100 || sc.wstatus == 1 || sc.remarks.size() > 0) {
                } else if (shopcargoods.dabao == 1 || shopcargoods.zengsong == 1 || shopcargoods.discount != 100 || shopcargoods.wstatus == 1 || shopcargoods.remarks.size() > 0) {
                } else if (shopcargoods.peicaiid == sc.peicaiid && shopcargoods.price == sc.price) {
                    isExist = true;
                    // Example: a plain entry of goodsid 5 with goodsno 2, plus a new plain entry
                    // with goodsno 3 at the same price, becomes goodsno 5, and the method returns
                    // true.
                    sc.goodsno += shopcargoods.goodsno;
                    break;
                }
            }
        }
        return isExist;
    }

    public static void function_order(Context context, Handler handler, int msgtype) throws JSONException {
        // These flags are set on the table before it is handed to TableUtil, so the update carries
        // them.
        XinyiApp.mCurrentTable.printyujie = 0;
        XinyiApp.mCurrentTable.isprint = 1;
        XinyiApp.mCurrentTable.source = TableUtil.TABLE_SOURCE;
        int ystatus = XinyiApp.mCurrentTable.yujie;
        int nowPeople = XinyiApp.mCurrentTable.nowpeople;
        // The table's status, its yujie value and nowpeople are passed along with msgtype, and the
        // callback does nothing. JSONException from the update goes to the caller.
        TableUtil.function_updateOrderTable(context, handler, XinyiApp.mCurrentTable, XinyiApp.mCurrentTable.status, ystatus, nowPeople, msgtype, () -> {

        });
    }
}
