/*
 * Static lookups over in-memory lists held in XinyiApp static fields, which must be filled before
 * any call. Each lookup is a linear scan that returns the first match. The paired methods differ
 * only on a miss: getGoods, getGoodsRemarkInfo and getGoodsZuheInfo return fresh empty objects,
 * while findGoodsById and findGoodsZuheById return null. It also converts spec and garnish data
 * into PackageDefaultInfo suit rows.
 */
package com.example.lala.qingshouyin_phone.ui.order.util;

import android.content.Context;
import android.text.TextUtils;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsUnitInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SpecificationsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GoodsUtil {

    /**
     * 根据商品编号获取商品信息(直接返回本地的商品类)
     *
     * @param goodsId 商品编号
     * @return
     */
    public static GoodsInfo getGoods(int goodsId) {
        // On a hit, the list element itself is returned, not a copy, so changes to it show up in
        // every later lookup.
        for (GoodsInfo g : XinyiApp.goodsList) {
            if (g.goodsid == goodsId) {
                return g;
            }
        }
        // Never returns null. Callers such as getSutiExists and getGoodsRemakrList check goodsname
        // or remarks for emptiness instead of checking for null.
        return new GoodsInfo();
    }

    /**
     * 根据商品编号获取商品信息
     *
     * @param goodsId
     * @return
     */
    public static GoodsInfo findGoodsById(int goodsId) {
        for (GoodsInfo g : XinyiApp.goodsList) {
            if (g.goodsid == goodsId) {
                return g;
            }
        }
        // Returns null on a miss, so callers must check before dereferencing.
        return null;
    }

    /**
     * 根据商品编号获取商品名
     * @param goodsid
     * @return
     */
    public static String getGoodsNmae(int goodsid){
        for (GoodsInfo g : XinyiApp.goodsList) {
            if (g.goodsid == goodsid) {
                return g.goodsname;
            }
        }
        // Returns a fixed "not found" text instead of null when no goods item matches.
        return "未找到该商品";
    }

    /**
     * 根据单位id获取单位名称
     *
     * @param guid
     * @return
     */
    public static String getGoodsUnitName(int guid) {

        for (GoodsUnitInfo g : XinyiApp.goodsUnitList) {
            if (g.realmGet$guid() == guid) {
                return g.realmGet$ggname();
            }
        }
        // Returns an empty string when no unit has this guid.
        return "";
    }

    /**
     * 根据备注id查询备注内容,返回的是备注类
     *
     * @param grid
     * @return
     */
    public static GoodsRemarkinfo getGoodsRemarkInfo(int grid) {

        for (GoodsRemarkinfo g : XinyiApp.goodsRemarkList) {
            if (g.realmGet$grid() == grid) {
                return g;
            }
        }
        // A miss returns a new empty remark object, never null.
        return new GoodsRemarkinfo();
    }

    /**
     * 根据商品编号获取该商品的备注列表
     *
     * @param goodsid
     * @return
     */
    public static List<GoodsRemarkinfo> getGoodsRemakrList(int goodsid) {
        List<GoodsRemarkinfo> list = new ArrayList<>();
        //商品备注的配置
        GoodsInfo info = getGoods(goodsid);

        //若此商品的备注为空
        if (TextUtils.isEmpty(info.remarks)) {
            return list;
        }
        //如果配置不为空，就处理备注列表
        //分割菜的备注内容，是个id，需要转化为 GoodsRemarkinfo 类
        String[] ids = info.remarks.split(",");
        for (int i = 0; i < ids.length; i++) {
            // The result follows the order of ids in the string. An id with no matching remark is
            // skipped, and a repeated id adds the same remark twice.
            for (GoodsRemarkinfo g : XinyiApp.goodsRemarkList) {
                if (Integer.valueOf(ids[i]) == g.realmGet$grid()) {
                    list.add(g);
                    break;
                }
            }
        }
        return list;
    }



    /**
     * 根据goodsid查询组合。
     * @param goodsid
     * @return
     */
    public static GoodsZuheInfo getGoodsZuheInfo(int goodsid) {

        for (GoodsZuheInfo g : XinyiApp.goodsZuheList) {
            if (g.realmGet$goodsid() == goodsid) {
                return g;
            }
        }
        // Returns a new empty object on a miss; findGoodsZuheById is the null-returning variant.
        return new GoodsZuheInfo();
    }

    /**
     * 根据商品id查询套餐商品
     * @param goodsid
     * @return
     */
    public static GoodsZuheInfo findGoodsZuheById(int goodsid) {

        for (GoodsZuheInfo g : XinyiApp.goodsZuheList) {
            if (g.realmGet$goodsid() == goodsid) {
                return g;
            }
        }
        return null;
    }

    /**
     * 根据商品编号查询套餐关系表(主套餐)
     *
     * @param goodsid 套餐商品id
     * @return 默认组合的商品表
     */
    static List<PackageDefaultInfo> getPackageDefaultList(int goodsid) {

        // Collects every row whose fgoodsid equals goodsid, in list order. getPackageRSuitGoods
        // indexes into this same order.
        List<PackageDefaultInfo> packageDefaultList = new ArrayList<>();
        for (PackageDefaultInfo m : XinyiApp.packageDefaultList) {
            if (m.realmGet$fgoodsid() == goodsid) {
                packageDefaultList.add(m);
            }
        }
        return packageDefaultList;
    }

    /**
     * 根据套餐配置表，查询子商品的备注id
     *
     * @param gpid 子商品编号
     * @return 备注id
     */
    public static List<PackageReplyInfo> getPackageReplyList(int gpid) {

        // Collects every reply row for the sub-item id in list order. The result is empty when
        // none match.
        List<PackageReplyInfo> packageReplyList = new ArrayList<>();
        for (PackageReplyInfo m : XinyiApp.packageReplyList) {
            if (m.realmGet$gpid() == gpid) {
                packageReplyList.add(m);
            }
        }
        return packageReplyList;
    }

    /**
     * 获取可拆套餐的商品，默认组合的单个商品
     *
     * @param suitGoodsId 套餐id
     * @param suitSubId   子商品在默认组合中的序号
     */
    public static PackageDefaultInfo getPackageRSuitGoods(int suitGoodsId, int suitSubId) {
        List<PackageDefaultInfo> list = GoodsUtil.getPackageDefaultList(suitGoodsId);

        // Returns the element at index suitSubId when 0 <= suitSubId < size. For example, with 3
        // rows, suitSubId 2 gives the third row, while 3 or -1 falls through to a new empty
        // PackageDefaultInfo.
        for (int i = 0; i < list.size(); i++) {
            if (i == suitSubId) {
                return list.get(i);
            }
        }
        return new PackageDefaultInfo();
    }

    /**
     * 判断套餐的所有商品是否存在
     *
     * @param context
     * @param infos
     * @return
     */
    public static boolean getSutiExists(Context context, List<PackageDefaultInfo> infos) {
        // Stops at the first suit row whose goods is not in goodsList, shows a failure tip and
        // returns false. An empty list returns true.
        for (PackageDefaultInfo info : infos) {
            GoodsInfo goods = getGoods(info.realmGet$goodsid());
            if (TextUtils.isEmpty(goods.goodsname)) {
                //如果该商品不存在，则弹框提示
                TipDialog.showFailedTip(context, context.getResources().getString(R.string.goodslistfragment_goods_unexistssuit) + info.realmGet$goodsname());
                return false;
            }
        }
        return true;
    }

    /**
     * 随机数
     *
     * @return 五位数
     */
    public static int getFcargoodsid() {
        // nextDouble is in [0,1), so the product is in [0,90000). The cast truncates to 0..89999,
        // and adding 10000 gives 10000..99999. Values are random, so two calls can return the same
        // number.
        return (int) (new Random().nextDouble() * 90000.0) + 10000;
    }

    /**
     * 根据商品编号模糊查询搜索商品
     *
     * @param searchs 商品编号内容
     * @return
     */
    public static List<GoodsInfo> getGoodsListForNameOrId(String searchs) {
        List<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();
        // A null or empty search string returns an empty list.
        if (TextUtils.isEmpty(searchs)) {
            return goodsList;
        }
        for (GoodsInfo g : XinyiApp.goodsList) {
            // Matches a substring of the name or the exact id text. For example, "12" matches
            // goodsid 12 but not 112 by id, though it matches any name containing "12". Goods
            // without showbutton == 1 are left out.
            if ((g.goodsname.contains(searchs) || String.valueOf(g.goodsid).equals(searchs)) && g.showbutton == 1) {
                goodsList.add(g);
            }
        }
        return goodsList;
    }



    /**
     * 菜称规格信息转成套餐商品.
     * @param infoBean
     * @return
     */
    public static PackageDefaultInfo parseToPackInfo(SpecificationsInfo infoBean) {
        PackageDefaultInfo data = new PackageDefaultInfo();

        data.realmSet$goodsid(infoBean.getGoodsid());
        data.realmSet$fgoodsid(infoBean.getFgoodsid());
        // The price text must be numeric. Double.parseDouble throws NumberFormatException on other
        // text and NullPointerException on null.
        data.realmSet$addprice(Double.parseDouble(infoBean.getPrice()));
        data.realmSet$goodsname(infoBean.getGoodsname());
        // A spec always counts as one unit of the suit row.
        data.realmSet$goodsno(1);
        data.realmSet$ordering(infoBean.getOrdering());

        return data;
    }


    /**
     * 转套餐.
     * @param infoBean
     * @return
     */
        public static PackageDefaultInfo parseToPackInfo(GoodsGranishInfo infoBean){
            PackageDefaultInfo data = new PackageDefaultInfo();

            data.realmSet$goodsid(infoBean.getGoodsid());
            data.realmSet$fgoodsid(infoBean.getFgoodsid());
            // Same numeric requirement as the spec version, but the quantity comes from the
            // garnish's own number.
            data.realmSet$addprice(Double.parseDouble(infoBean.getAddprice()));
            data.realmSet$goodsname(infoBean.getGoodsname());
            data.realmSet$goodsno(infoBean.getNumber());
            data.realmSet$ordering(infoBean.getOrdering());
            return data;

        }


    /**
     * 商品是否存在
     *
     * @param goodsid
     * @return
     */
    public static boolean goodsIsUsing(int goodsid) {
        // Returns true exactly when findGoodsById would return non-null for the same id.
        for (GoodsInfo g : XinyiApp.goodsList) {
            if (g.goodsid == goodsid) {
                return true;
            }
        }
        return false;
    }




}
