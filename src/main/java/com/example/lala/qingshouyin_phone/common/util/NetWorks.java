/*
 * Builds signed JSON requests for a store's goods, terminals, tables, orders and online payments,
 * and sends each one with a caller-supplied OnReturnBodyObj that receives the reply. Each public
 * method puts its arguments into a JSONObject, and from getTableList on also the logged-in store,
 * terminal and user held in XinyiApp statics. It passes that object with a dotted server method
 * name to SignUtil, turns the signed result into a string and hands it to MyHttp with one of four
 * base URLs. No method returns a value, so the callback is the only way a reply reaches the
 * caller. The table, order, payment and version methods read XinyiApp.store, terminal and user, so
 * those must be set before any of them is called.
 */
package com.example.lala.qingshouyin_phone.common.util;

import android.content.Context;

import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.interfaces.OnReturnBodyObj;
import com.example.lala.qingshouyin_phone.common.manage.HttpManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own. Every method is static and reads only its arguments and XinyiApp's
 * static fields, so calls need no instance and all share whatever login state XinyiApp currently
 * holds.
 */
public class NetWorks {


    /**
     * Every public method sends its request through here. The body string goes to url, and the
     * caller's callback is wrapped in an OKCallback, so a change to transport or reply wrapping
     * belongs in this one place.
     */
    private static void MyHttp(String url, String data, OnReturnBodyObj onReturnBodyObj) {
        HttpManager.postCall(url, data, new OKCallback(onReturnBodyObj));

    }

    //获取商品配菜信息
    public static void getGoodsGarnishInfo(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        JSONObject jsonObject = new JSONObject();
        // Unlike every later builder, this try covers only the put. Signing and sending at the
        // lines below run even if the put fails, and storeid is then simply absent from the body.
        try {
            jsonObject.put("storeid", storeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes to NEWURL, as does getGoodsSpecifications. Most other requests use APIURLForXinYi
        // or APIURL, so the base URL is picked per request and must be checked for each one.
        data = SignUtil.getSendObj(jsonObject, "goods.goodsinfo.getGoodsGarnishInfo").toString();
        MyHttp(XinyiApp.NEWURL, data, onReturnBodyObj);
    }

    //获取商品规格信息
    public static void getGoodsSpecifications(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        // Here the whole build-sign-send sequence sits inside the try, the pattern every later
        // method follows. If a put throws JSONException, the stack trace is printed, nothing is
        // sent and onReturnBodyObj is never called, so a caller waiting on it gets no signal.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            // Many requests share one base URL and carry the same storeid-only body, differing
            // only in this method name string. The string is what selects the operation on the
            // server, so it must be spelled exactly.
            data = SignUtil.getSendObj(jsonObject, "goods.goodsinfo.getGoodsSpecInfo").toString();
            MyHttp(XinyiApp.NEWURL, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品的特价商品信息
    public static void getGoodsPriceTe(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goodshuodong.getGoodsPriceTe").toString();
            // Switches to APIURLForXinYi. The storeid-only body is otherwise built exactly as for
            // the two NEWURL requests above.
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //商品调价列表
    public static void getGoodsPriceAdjustment(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goodshuodong.getGoodsPriceAdjustment").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品的一买一活动商品信息
    public static void getOneBuyOne(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goodshuodong.oneBuyOne").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品的去料加料信息
    public static void getGoodsClear(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsClear").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品的淘汰商品信息
    public static void getGoodsStop(int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            // Same storeid-only shape and URL as getGoodsClear; only the method name string
            // differs.
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsStop").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //1登录请求行业云获取门店
    public static void getUserMerchantList(Context context, String unidcode, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            // Keyed only by unidcode, with no storeid in the body.
            jsonObject.put("unidcode", unidcode);
            // Signs with getSendObjForApi instead of getSendObj. Only this request and
            // getAuthorize use that variant, so a change to either signing routine affects only
            // its own group of requests.
            data = SignUtil.getSendObjForApi(jsonObject, "public.infoBase.getUserMerchantList").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取行业云授权
    public static void getAuthorize(Context context, String unidcode, String sid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unidcode", unidcode);
            jsonObject.put("sid", sid);
            data = SignUtil.getSendObjForApi(jsonObject, "public.infoBase.getAuthorize").toString();
            // Shares unidcode and the ForApi signing with getUserMerchantList but posts to APIURL.
            // That is the base also used by the terminal list, add, authorization and reset
            // requests.
            MyHttp(XinyiApp.APIURL, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店列表
    public static void getStoreList(Context context, String cuid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            // The caller's cuid is sent under the key uid, so renaming the parameter does not
            // change the field name on the wire.
            jsonObject.put("uid", cuid);
            data = SignUtil.getSendObj(jsonObject, "public.infoBase.getStoreList").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店终端列表
    public static void getStoreTerminalList(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            // addStoreTerminal sends the same fixed terminaltype value, so listing and adding
            // refer to the same terminal kind only while the two constants match.
            jsonObject.put("terminaltype", 2);
            data = SignUtil.getSendObj(jsonObject, "public.infoBase.getStoreTerminalList").toString();
            MyHttp(XinyiApp.APIURL, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //新增门店终端
    public static void addStoreTerminal(Context context, int storeid, String registerkey, String terminalname, String uid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            jsonObject.put("terminaltype", 2);
            jsonObject.put("registerkey", registerkey);
            // The terminalname argument is sent under the key thiskey, not terminalname.
            jsonObject.put("thiskey", terminalname);
            // networkorder, storemsg, ishost and shuangping are fixed constants the caller cannot
            // override. Varying them per terminal would need new parameters.
            jsonObject.put("networkorder", 1);
            jsonObject.put("storemsg", 1);
            jsonObject.put("ishost", 0);
            jsonObject.put("shuangping", 0);
            jsonObject.put("uid", uid);
            data = SignUtil.getSendObj(jsonObject, "public.infoBase.addStoreTerminal").toString();
            MyHttp(XinyiApp.APIURL, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店信息
    public static void getStoreInfo(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            // From getStoreInfo down to getGoodsZuhe every request has this shape: only storeid,
            // signed with getSendObj, sent to APIURLForXinYi. The one exception is
            // getPayTypeInfoList, which also sends terminalid, so these methods differ only in
            // their method name string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStoreInfo").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店用户信息
    public static void getStoreUserInfo(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStoreUserInfo").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取后厨打印配置信息
    public static void getHouChuStorePrinterConfig(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getHouChuStorePrinterConfig").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店终端支持的支付方式
    public static void getStorePayType(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStorePayType").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取后厨打印商品
    public static void getHouChuPrinterGoods(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getHouChuPrinterGoods").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品类别信息
    public static void getGoodsTypeInfo(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsTypeInfo").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品信息
    public static void getGoodsList(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsList").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品单位信息
    public static void getGoodsUnit(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsUnit").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //获取套餐预设置信息
    public static void getPackageDefaultInfo(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getPackageDefaultInfo").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品的套餐可选数量信息
    public static void getGoodsPackageReplyInfo(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsPackageReplyInfo").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品备注信息
    public static void getGoodsRemark(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsRemark").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店基础配置信息
    public static void getStoreBaseConfig(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStoreBaseConfig").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店会员卡优惠信息
    public static void getStoreDiscountList(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStoreDiscountList").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店取消订单原因
    public static void getCancelOrderReason(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            // The Java name says CancelOrderReason, but the server method string is
            // public.store.getCancelReason; search by the string when tracing this call.
            data = SignUtil.getSendObj(jsonObject, "public.store.getCancelReason").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店支持微信支付方式
    public static void getPayTypeInfoList(Context context, int storeid, int terminalid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            // Among the storeid lookups sent to APIURLForXinYi, this is the only one that also
            // carries a terminalid supplied by the caller.
            jsonObject.put("terminalid", terminalid);
            data = SignUtil.getSendObj(jsonObject, "public.onlinepay.getPayTypeInfoList").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店桌台区域
    public static void getStoreTableArea(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStoreTableArea").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取门店桌台信息
    public static void getStoreTable(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.store.getStoreTable").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取商品的组合商品信息
    public static void getGoodsZuhe(Context context, int storeid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            data = SignUtil.getSendObj(jsonObject, "public.goods.getGoodsZuhe").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //终端注册授权
    public static void authorizationTerminalList(Context context, int storeid, int terminalid, String registerkey, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            jsonObject.put("terminalid", terminalid);
            // Sends the same registerkey field that addStoreTerminal sends, here paired with a
            // terminalid of an existing terminal.
            jsonObject.put("registerkey", registerkey);
            data = SignUtil.getSendObj(jsonObject, "public.infoBase.authorizationTerminalList").toString();
            MyHttp(XinyiApp.APIURL, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*重置终端*/
    public static void resettingTerminal(Context context, int storeid, int terminalid, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", storeid);
            jsonObject.put("terminalid", terminalid);
            // Carries only storeid and terminalid, with no registerkey. The reset is addressed by
            // those two ids alone.
            data = SignUtil.getSendObj(jsonObject, "public.infoBase.resettingTerminal").toString();
            MyHttp(XinyiApp.APIURL, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取桌台情况*/
    public static void getTableList(Context context, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            // From here on, storeid and terminalid come from XinyiApp.store and XinyiApp.terminal
            // rather than from arguments. If either static is null this throws
            // NullPointerException, which the JSONException catch does not handle, so it reaches
            // the caller.
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            data = SignUtil.getSendObj(jsonObject, "order.OrderTable.getTableList").toString();
            // Table and order requests go to the URL stored in XinyiApp.settTable rather than a
            // fixed constant, so they follow whatever table server the saved settings name.
            // settTable must be loaded before any of these five calls.
            MyHttp(XinyiApp.settTable.realmGet$sett_select_tableUrl(), data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*查询桌台锁定情况*/
    public static void getTableLock(Context context, JSONArray data, OnReturnBodyObj onReturnBodyObj) {
        String body;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            // The caller's JSONArray is nested as the data value. The body string is produced
            // inside this call before MyHttp, so editing the array afterwards does not change what
            // was sent.
            jsonObject.put("data", data);
            body = SignUtil.getSendObj(jsonObject, "order.OrderTable.getTableLock").toString();
            MyHttp(XinyiApp.settTable.realmGet$sett_select_tableUrl(), body, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取订单*/
    public static void getOrderTable(Context context, JSONArray data, OnReturnBodyObj onReturnBodyObj) {
        String body;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            // terminalname is passed through UnicodeUtil.gbEncoding before being stored, while
            // storeid and terminalid go in as read. setTableLock and updateOrderTable apply the
            // same step to the same field.
            jsonObject.put("terminalname", UnicodeUtil.gbEncoding(XinyiApp.terminal.realmGet$terminalname()));
            // copenid comes from XinyiApp.user, so a logged-in user is also required here and in
            // setTableLock. updateOrderTable sends no copenid.
            jsonObject.put("copenid", XinyiApp.user.realmGet$openid());
            jsonObject.put("data", data);
            body = SignUtil.getSendObj(jsonObject, "order.OrderTable.getOrderTable").toString();
            MyHttp(XinyiApp.settTable.realmGet$sett_select_tableUrl(), body, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*桌台占用*/
    public static void setTableLock(JSONArray data, OnReturnBodyObj onReturnBodyObj) {
        // Takes no Context, unlike its neighbours, but it still reads store, terminal and user
        // from XinyiApp and needs the same login state.
        String body;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            jsonObject.put("terminalname", UnicodeUtil.gbEncoding(XinyiApp.terminal.realmGet$terminalname()));
            jsonObject.put("copenid", XinyiApp.user.realmGet$openid());
            jsonObject.put("data", data);
            body = SignUtil.getSendObj(jsonObject, "order.OrderTable.setTableLock").toString();
            MyHttp(XinyiApp.settTable.realmGet$sett_select_tableUrl(), body, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*订单操作*/
    public static void updateOrderTable(Context context, JSONArray data, OnReturnBodyObj onReturnBodyObj) {
        String body;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            jsonObject.put("terminalname", UnicodeUtil.gbEncoding(XinyiApp.terminal.realmGet$terminalname()));
            // Carries storeid, terminalid, encoded terminalname and the caller's array. Any user
            // identity must therefore travel inside data itself if the server needs it.
            jsonObject.put("data", data);
            body = SignUtil.getSendObj(jsonObject, "order.OrderTable.updateOrderTable").toString();
            MyHttp(XinyiApp.settTable.realmGet$sett_select_tableUrl(), body, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取支付*/
    public static void createOnlinePay(Context context, String methodtype, String orderno, String qrcode, double price, String goodsdata, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            // cuid here is the user's uid from XinyiApp, not the openid that the table requests
            // send as copenid.
            jsonObject.put("cuid", XinyiApp.user.realmGet$uid());
            jsonObject.put("methodtype", methodtype);
            jsonObject.put("orderno", orderno);
            jsonObject.put("qrcode", qrcode);
            // org.json rejects NaN and infinite doubles with JSONException. Such a price prints
            // the stack trace, sends no payment request and never calls the callback.
            jsonObject.put("price", price);
            // goodsdata is sent as a plain string field, not as a nested JSON array like the table
            // requests' data.
            jsonObject.put("goodsdata", goodsdata);
            data = SignUtil.getSendObj(jsonObject, "public.onlinepay.createOnlinePay").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*订单查询*/
    public static void getOnlinePayStatus(Context context, String methodtype, String qrcode, String orderno, int time, OnReturnBodyObj onReturnBodyObj) {
        // Parameter order here is methodtype, qrcode, orderno, while createOnlinePay takes orderno
        // before qrcode. All three are Strings, so swapped arguments compile without any warning.
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            jsonObject.put("cuid", XinyiApp.user.realmGet$uid());
            jsonObject.put("methodtype", methodtype);
            jsonObject.put("orderno", orderno);
            jsonObject.put("qrcode", qrcode);
            // time comes from the caller here, whereas cancelOnlinePay fills it from
            // TimeUtil.getApiCurrentTimeStamp while building its body.
            jsonObject.put("time", time);
            data = SignUtil.getSendObj(jsonObject, "public.onlinepay.getOnlinePayStatus").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*取消订单*/
    public static void cancelOnlinePay(Context context, String methodtype, String qrcode, String orderno, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            jsonObject.put("cuid", XinyiApp.user.realmGet$uid());
            jsonObject.put("methodtype", methodtype);
            jsonObject.put("orderno", orderno);
            jsonObject.put("qrcode", qrcode);
            // The timestamp is read as the body is built, just before signing, so it reflects when
            // the cancel was issued rather than when the payment was created.
            jsonObject.put("time", TimeUtil.getApiCurrentTimeStamp());
            data = SignUtil.getSendObj(jsonObject, "public.onlinepay.cancelOnlinePay").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*获取最新版本*/
    public static void getVersionInfo(Context context, OnReturnBodyObj onReturnBodyObj) {
        String data;
        try {
            JSONObject jsonObject = new JSONObject();
            // codenum and type are fixed values sent with every version query. Only storeid and
            // terminalid vary, and both are taken from XinyiApp.
            jsonObject.put("codenum", 1000);
            jsonObject.put("storeid", XinyiApp.store.realmGet$storeid());
            jsonObject.put("terminalid", XinyiApp.terminal.realmGet$terminalid());
            jsonObject.put("type", 8);
            // The Java name says getVersionInfo, but the method string sent is
            // public.terminalupdata.downloadSoft, so the reply is whatever that server method
            // returns.
            data = SignUtil.getSendObj(jsonObject, "public.terminalupdata.downloadSoft").toString();
            MyHttp(XinyiApp.APIURLForXinYi, data, onReturnBodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
