/*
 * Collects the backend operation names the app works with as string constants, one per operation,
 * each with a short note on what it fetches or does. Every value has three dot-separated segments,
 * for example "public.store.getStoreInfo". The groups cover merchants, stores and their terminals,
 * store configuration, tables and their locks, orders, goods with their packages, specs and
 * promotions, and online payment with its status and cancellation. The class holds no state and no
 * methods, so callers read the constants directly by name.
 */
package com.example.lala.qingshouyin_phone.api;

/**
 * The first segment splits the names into groups. Table and order-table operations use
 * "order.OrderTable", goods spec and garnish lookups use "goods.goodsinfo", and everything else
 * starts with "public". Every field is a static final String set from a literal, which makes it a
 * compile-time constant that Java copies into each class that reads it. After changing a value,
 * recompile every such caller, not only this file. GETGOODSSTOP and GOODSCLEAR carry the same note
 * but name different operations, getGoodsStop and getGoodsClear, so choose a constant by its
 * value.
 */
public class api {
    /**
     * 获取商家列表
     */
    public static final String GETUSERMERCHANLIST = "public.infoBase.getUserMerchantList";



    /**
     * 获取营业点列表
     */
    public static final String GETSTORELIST = "public.infoBase.getStoreList";



    /**
     * 获取营业点信息
     */
    public static final String STOREINFO = "public.store.getStoreInfo";



    /**
     * 获取营业点终端列表
     */
    public static final String TERMINALLIST = "public.infoBase.getStoreTerminalList";



    /**
     * 新增营业点终端
     */
    public static final String ADDSTORETERMINAL = "public.infoBase.addStoreTerminal";



    /**
     * 重置盒子
     */
    public static final String RESETTINGTERMINAL = "public.infoBase.resettingTerminal";




    /**
     * 终端授权
     */
    public static final String AUTHORIZATION = "public.infoBase.authorizationTerminalList";



    /**
     * 获取营业点桌位信息
     */
    public static final String GETSTORETABLE = "public.store.getStoreTable";



    /**
     * 获取营业点常用优惠条目
     */
    public static final String STOREDISCOUNTLIST = "public.store.getStoreDiscountList";



    /**
     * 获取营业点是否允许授权信息
     */
    public static final String GETAUTHORIZE = "public.infoBase.getAuthorize";



    /**
     * 获取营业点支付方式
     */
    public static final String STOREPAYTYPE = "public.store.getStorePayType";



    /**
     * 获取营业点桌位区域
     */
    public static final String GETSTORETABLEAREA = "public.store.getStoreTableArea";



    /**
     * 获取营业点点餐基本配置信息
     */
    public static final String STORECONFIG = "public.store.getStoreBaseConfig";



    /**
     * 获取营业点服务人员信息
     */
    public static final String STOREUSERINFO = "public.store.getStoreUserInfo";



    /**
     * 获取桌位列表
     */
    public static final String GETTABLELIST = "order.OrderTable.getTableList";



    /**
     * 桌位解锁
     */
    public static final String GETTABLELOCK = "order.OrderTable.getTableLock";


    /**
     * 桌位加锁/修改桌位信息
     */
    public static final String SETTABLELOCK = "order.OrderTable.setTableLock";



    /**
     * 获取取消订单原因
     */
    public static final String CANCLEORDERREASON = "public.store.getCancelReason";



    /**
     * 下载终端软件
     */
    public static final String DOWNLOADSOFT = "public.terminalupdata.downloadSoft";



    /**
     * 获取开台状态，以修改订单时是否允许修改
     */
    public static final String GETORDERTABLE = "order.OrderTable.getOrderTable";



    /**
     * 开台/修改订单
     */
    public static final String UPDATEORDERTABLE = "order.OrderTable.updateOrderTable";



    /**
     * 后厨打印机配置接口
     */
    public static final String HOUCHUSTOREPRINTERCONFIG = "public.store.getHouChuStorePrinterConfig";



    /**
     * 后厨打印机商品接口
     */
    public static final String HOUCHUPRINTERGOODS = "public.store.getHouChuPrinterGoods";



    /**
     * 获取营业点商品信息
     */
    public static final String GETGOODSLIST = "public.goods.getGoodsList";



    /**
     * 获取营业点商品组合信息
     */
    public static final String GETGOODSZUHE = "public.goods.getGoodsZuhe";



    /**
     * 获取套餐默认的组商品信息
     */
    public static final String PACKAGEDEFAULTINFO = "public.goods.getPackageDefaultInfo";



    /**
     * 获取套餐默认的RepID信息
     */
    public static final String GOODSPACKAGEREPLYINFO = "public.goods.getGoodsPackageReplyInfo";



    /**
     * 获取商品规格信息
     */
    public static final String GOODSSPECIFICATIONS = "goods.goodsinfo.getGoodsSpecInfo";



    /**
     * 获取商品配菜信息
     */
    public static final String GOODSGARNISH = "goods.goodsinfo.getGoodsGarnishInfo";



    /**
     * 获取商品备注信息
     */
    public static final String GOODSREMARK = "public.goods.getGoodsRemark";



    /**
     * 获取商品类型信息
     */
    public static final String GOODSTYPEINFO = "public.goods.getGoodsTypeInfo";



    /**
     * 获取商品估清信息
     */
    public static final String GETGOODSSTOP = "public.goods.getGoodsStop";



    /**
     * 获取商品估清信息
     */
    public static final String GOODSCLEAR = "public.goods.getGoodsClear";




    /**
     * 获取商品单位信息
     */
    public static final String GOODSUNIT = "public.goods.getGoodsUnit";



    /**
     * 获取某个商品的特价信息
     */
    public static final String GETGOODSPRICETE = "public.goodshuodong.getGoodsPriceTe";



    /**
     * 第几件商品免n元
     */
    public static final String GETGOODSPRICEADJUSTMENT = "public.goodshuodong.getGoodsPriceAdjustment";



    /**
     * 买一送一
     */
    public static final String ONEBUYONE = "public.goodshuodong.oneBuyOne";



    /**
     * 获取支付方式列表
     */
    public static final String GETPAYTYPEINFOLIST = "public.onlinepay.getPayTypeInfoList";



    /**
     * 获取在线支付可用支付方式列表
     */
    public static final String GETONLINEPAYLIST = "public.onlinepay.getOnlinePayList";



    /**
     * 生成在线支付订单
     */
    public static final String CREATEONLINEPAY = "public.onlinepay.createOnlinePay";



    /**
     * 获取扫码支付状态
     */
    public static final String GETONLINEPAYSTATUS = "public.onlinepay.getOnlinePayStatus";



    /**
     * 取消扫码支付
     */
    public static final String CANCLEONLINEPAYTYEP = "public.onlinepay.cancelOnlinePay";


    /**
     * 取消扫码支付结果
     */
    public static final String GETONLINEPAYCANCELSTATUS = "public.onlinepay.getOnlinePayCancelStatus";


}
