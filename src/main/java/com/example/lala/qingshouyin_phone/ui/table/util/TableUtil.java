/*
 * Keeps the shared in-memory table list in `XinyiApp.tableList` in step with the table service,
 * and drives the phone-side table actions. Parsing helpers merge server results into the cached
 * `TableInfo` objects and return the tables of one area. Request builders wrap parameters in JSON
 * arrays for `NetWorks`. The `function_` methods chain those requests through callbacks: a local
 * lock check, an optional order refresh, a server lock query, then a server lock set. Each outcome
 * reaches the caller's `Handler` as a `Message` whose `what` is one of the `FUNCTION_` codes.
 * Realm transactions persist the table-service host and the rolling order serial.
 */
package com.example.lala.qingshouyin_phone.ui.table.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.interfaces.OnActionClickedClickListener;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.util.CommonUtil;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;
import com.example.lala.qingshouyin_phone.common.util.TimeUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableAreaInfo;
import com.example.lala.qingshouyin_phone.ui.function_table.model.SettTableInfo;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.table.TableDetailsFragment;
import com.example.lala.qingshouyin_phone.ui.table.interfaces.OnGetOrderTableListener;
import com.example.lala.qingshouyin_phone.ui.table.interfaces.OnLockStatusListener;
import com.example.lala.qingshouyin_phone.ui.table.interfaces.OnSetLockStatusListener;
import com.example.lala.qingshouyin_phone.ui.table.interfaces.OnUpdateOrderTableListener;
import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableUtil {

    /**
     * Values sent as the `msgtype` field of an update payload; `getUpdateTableData` is the only
     * place that writes them, and the clean and clear-and-open actions pass `MSGTYPE_CLEANTABLE`.
     */
    public final static int MSGTYPE_OPENTABLE = 1;//开台信息类型
    public final static int MSGTYPE_UPDATETABLE = 2;//更新台位信息类型
    private final static int MSGTYPE_CLEANTABLE = 4;//清台更新台位信息类型

    /**
     * Written into `tableInfo.source` whenever this code opens a table or marks it for
     * pre-settlement, so the payload shows that the phone made the change.
     */
    public final static int TABLE_SOURCE = 2;//手机端台位数据来源标记

    /**
     * Compared with `TableInfo.status`; the operation menu and the status text both switch on
     * these four values.
     */
    public final static int TYPE_PISABLE = 0;//不可用
    public final static int TYPE_FREE = 1;//空闲
    public final static int TYPE_FOOD = 2;//就餐
    public final static int TYPE_PENDING = 3;//待清理

    /**
     * Compared with `TableInfo.locked` and with the `islock` value returned by the lock query;
     * `function_setTableLock` sends one of them as `islock`.
     */
    public final static int LOCKED = 1;//锁台
    public final static int UNLOCKED = 0;//解锁台

    public final static int REQUESTCODE_STARTTABLE = 1;//开台界面跳转请求码
    public final static int REQUESTCODE_TABLE = 3;//台位界面跳转请求码
    public final static int RESULTCODE_UNLUCK = 2;//解锁结果码
    public final static int RESULTCODE_UPDATETABLE = 4;//更新台位信息结果码

    /**
     * `Bundle` keys; `PARAM_LOCKED`, `PARAM_STID`, `PARAM_LOCKRESULTLIST` and `PARAM_TABLEINFO`
     * are filled by the message builders below, which a handler must read back with the same key.
     */
    public final static String PARAM_LOCKED = "Locked";
    public final static String PARAM_STID = "Stid";
    public final static String PARAM_LOCKRESULTLIST = "LockResultList";
    public final static String PARAM_TABLEINFO = "TableInfo";
    public static final String PARAM_MSTID = "mStid";
    public final static String PARAM_SERVICESTATUS = "mServiceStatus";
    public final static String PARAM_CONTINUEORDER = "contentueOrder";

    /**
     * JSON keys inside a table's `orderdata`: `shop_car` is an object of cart items keyed by
     * `fcargoodsid`, and `shop_car_goods` is the Gson list form, which is removed before upload.
     */
    private static final String PARAM_SHOP_CAR = "shop_car";//台位商品实体
    private static final String PARAM_SHOP_CAR_GOODS = "shop_car_goods";

    /**
     * Values for `Message.what` that the action methods post to the caller's `Handler`;
     * `FUNCTION_INFO` and `FUNCTION_FAILED` messages carry a display string in `msg.obj`, and the
     * others carry either nothing or a `Bundle`.
     */
    public final static int FUNCTION_SHOWLOADING = 0X1;//显示loading
    public final static int FUNCTION_HIDELOADING = 0X2;//隐藏loading
    public final static int FUNCTION_SUCCESS = 0X3;
    public final static int FUNCTION_FAILED = 0X4;
    public final static int FUNCTION_INFO = 0X5;
    public final static int FUNCTION_REFRESHLIST = 0X6;
    public final static int FUNCTION_UPDATELIST = 0X7;
    public final static int FUNCTION_UPDATEORDERTABLE = 0X8;
    public final static int FUNCTION_UPDATEUSERTIME = 0X9;
    public final static int FUNCTION_UPDATETABLE = 0XA;
    public final static int FUNCTION_GETTABLELOCK = 0XB;
    public final static int FUNCTION_SETTABLELOCK = 0XC;
    public final static int FUNCTION_OPENTABLE = 0XD;//开台
    public final static int FUNCTION_CHECKOUT = 0XE;//结帐
    public final static int DUNCTION_CONTINUEORDER = 0XF;//继续点菜
    public final static int FUNCTION_REFRESHLOCKEDLIST = 0X10;//刷新加锁台位列表
    public final static int FUNCTION_SYNCDATA = 0X11;//同步数据

    /**
     * An area id of -1 means every area and returns the shared list itself, not a copy, so callers
     * that change it change the cache; any other id returns a new filtered list, which is empty
     * when no table matches.
     */
    public static List<TableInfo> getTableDataForStaid(int staid) {
        if (staid == -1)
            return XinyiApp.tableList;

        List<TableInfo> tableData = new ArrayList<>();

        for (TableInfo tableInfo : XinyiApp.tableList) {
            if (tableInfo.staid == staid) {
                tableData.add(tableInfo);
            }
        }
        return tableData;
    }

    /**
     * For each server result, finds the cached table whose `stid` equals the `stid` inside that
     * result's `orderdata` and overwrites it in place. Results for unknown `stid`s change nothing.
     * The filtered area list is then built from the updated cache.
     */
    public static List<TableInfo> updateTableStatus(int staid, List<TableResultInfo> tableResultList) {
        for (TableResultInfo result : tableResultList) {
            for (TableInfo tableInfo : XinyiApp.tableList) {
                try {
                    // The same `orderdata` is parsed again for every cached table it is checked
                    // against; a parse failure is only logged and the search moves on to the next
                    // table.
                    JSONObject json = new JSONObject(result.orderdata);
                    if (tableInfo.stid == json.getInt("stid")) {
                        setTableResult(result, tableInfo, json);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return getTableDataForStaid(staid);
    }

    /**
     * Copies every table field out of the parsed `orderdata`. Keys read with `has` fall back to 0
     * or "", but a missing key read without `has` throws, and the copy stops at that point with
     * the earlier fields already overwritten.
     */
    private static void setTableResult(TableResultInfo result, TableInfo tableInfo, JSONObject json) {
        try {
            // The cart object is read first, so a result without `shop_car` leaves the table
            // untouched.
            JSONObject car_json = new JSONObject(result.orderdata).getJSONObject(PARAM_SHOP_CAR);
            tableInfo.chaitai = json.getInt("chaitai");
            tableInfo.hetai = json.getInt("hetai");
            tableInfo.ischeckout = json.has("ischeckout") ? json.getInt("ischeckout") : 0;
            tableInfo.isprint = json.has("isprint") ? json.getInt("isprint") : 0;
            tableInfo.maxno = json.getInt("maxno");
            tableInfo.minprice = json.getDouble("minprice");
            tableInfo.name = json.getString("name");
            tableInfo.nowpeople = json.getInt("nowpeople");
            // The `order` field is a nested JSON string that Gson maps onto `OrderBean`.
            tableInfo.order = new Gson().fromJson(json.getString("order"), TableInfo.OrderBean.class);
            tableInfo.ordering = json.getInt("ordering");
            tableInfo.orderno = json.has("orderno") ? json.getString("orderno") : "";
            tableInfo.original_time = json.has("original_time") ? json.getString("original_time") : "";
            tableInfo.price = json.has("price") ? json.getDouble("price") : 0;
            tableInfo.printyujie = json.has("printyujie") ? json.getInt("printyujie") : 0;
            tableInfo.roomfees = json.getDouble("roomfees");
            tableInfo.servicefee = json.getDouble("servicefee");
            tableInfo.shop_car = car_json;

            // `copyIteratorArr` turns the cart object's values into an array so Gson can read them
            // as a list.
            List<ShopCarGoodsInfo> shop_car_goods = new Gson().fromJson(CommonUtil.copyIteratorArr(car_json).toString(), new TypeToken<List<ShopCarGoodsInfo>>() {
            }.getType());

            // Sorts by `fcargoodsid` ascending, so items show in the order they were added by id;
            // for example, ids 7, 3, 5 become 3, 5, 7.
            Collections.sort(shop_car_goods, (o1, o2) -> o1.fcargoodsid - o2.fcargoodsid);// 进行列表升序

            tableInfo.shop_car_goods = shop_car_goods;

            // The combo type is not in the server cart, so it is filled from the local goods
            // catalogue; items missing from the catalogue keep their old value.
            for (ShopCarGoodsInfo goods : tableInfo.shop_car_goods) {
                GoodsInfo goodsInfo = GoodsUtil.findGoodsById(goods.goodsid);
                if (goodsInfo != null) {
                    goods.suitflagtype = goodsInfo.suitflagtype;
                }
            }

            // `sno`, `staid`, `status`, `stid` and `usestatus` are required; `yjtime` and `yujie`
            // default to 0.
            tableInfo.sno = json.getString("sno");
            tableInfo.source = json.has("source") ? json.getInt("source") : 0;
            tableInfo.staid = json.getInt("staid");
            tableInfo.status = json.getInt("status");
            tableInfo.stid = json.getInt("stid");
            tableInfo.usestatus = json.getInt("usestatus");
            tableInfo.yjtime = json.has("yjtime") ? json.getInt("yjtime") : 0;
            tableInfo.yujie = json.has("yujie") ? json.getInt("yujie") : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Folds cart lines into combo parents with their side dishes, driven by `peicaiid`. Lines with
     * `peicaiid` 1 are parents, stored under their own `fcargoodsid`. Lines with `peicaiid` above
     * 1 are side dishes of the parent whose `fcargoodsid` equals that value. Only parents are
     * returned.
     */
    public static List<ShopCarGoodsInfo> parseGoodsPeicai(List<ShopCarGoodsInfo> goodsList) {
        Map<Integer, ShopCarGoodsInfo> peicaiMap = new HashMap<>();
        List<ShopCarGoodsInfo> list = new ArrayList<>();
        for (ShopCarGoodsInfo baseGoodsInfo : goodsList) {
            // The skip test uses the incoming `suitflag`, before the catalogue refresh further
            // down, so such lines are neither returned nor refreshed.
            if (baseGoodsInfo.suitflag == 0) {
                continue;
            }
            // Parents are registered as they are met, so a side dish is attached only if its
            // parent came earlier in the list; the sort in `setTableResult` gives that order when
            // parents have lower ids.
            if (baseGoodsInfo.peicaiid == 1) {
                Log.d("GoodsPeicai", baseGoodsInfo.fcargoodsid + "");
                peicaiMap.put(baseGoodsInfo.fcargoodsid, baseGoodsInfo);
                list.add(baseGoodsInfo);
            } else if (baseGoodsInfo.peicaiid > 1) {
                ShopCarGoodsInfo parent = peicaiMap.get(baseGoodsInfo.peicaiid);
                Log.d("parsePeicai", baseGoodsInfo.peicaiid + "");
                // A side dish whose parent is absent or appears later is dropped.
                if (parent == null) {
                    continue;
                }
                if (parent.suitdata == null) {
                    parent.suitdata = new ArrayList<>();
                }

                // The side dish is copied field by field into a new `SuitdataBean` rather than
                // nested as a `ShopCarGoodsInfo`.
                ShopCarGoodsInfo.SuitdataBean suitGoods = new ShopCarGoodsInfo.SuitdataBean();
                suitGoods.fcargoodsid = parent.fcargoodsid;
                suitGoods.goodsid = baseGoodsInfo.goodsid;
                suitGoods.goodsname = baseGoodsInfo.getGoodsname();
                suitGoods.goodsno = baseGoodsInfo.goodsno;
                suitGoods.price = baseGoodsInfo.price;
                suitGoods.remarks = baseGoodsInfo.remarks;
                suitGoods.ismember = baseGoodsInfo.ismember;
                suitGoods.status = baseGoodsInfo.status;
                suitGoods.discount = baseGoodsInfo.discount;

                parent.suitdata.add(suitGoods);
            }

            // Every line that passed the `suitflag` check gets its combo flags refreshed from the
            // catalogue here, including lines with `peicaiid` 0 that are neither returned nor
            // attached.
            GoodsInfo goodsInfo = GoodsUtil.findGoodsById(baseGoodsInfo.goodsid);
            if (goodsInfo != null) {
                baseGoodsInfo.suitflag = goodsInfo.suitflag;
                baseGoodsInfo.suitflagtype = goodsInfo.suitflagtype;
            }
        }
        return list;
    }

    /**
     * Applies server lock results to the cache by `stid`, taking the first result for each table;
     * tables with no result keep their current `locked` value.
     */
    public static List<TableInfo> updateTableLuckStatus(int staid, List<LockResultInfo> lockReulltList) {
        for (TableInfo tableInfo : XinyiApp.tableList) {
            for (LockResultInfo lockResult : lockReulltList) {
                if (tableInfo.stid == lockResult.stid) {
                    tableInfo.locked = lockResult.islock;
                    break;
                }
            }
        }

        return getTableDataForStaid(staid);
    }

    /**
     * Sets every cached table whose `stid` appears in the array to the given lock state. There is
     * no early exit, so a repeated `stid` is simply written twice, and an unreadable entry is
     * logged and skipped.
     */
    public static List<TableInfo> updateTableLuckStatus(int staid, JSONArray lockTableStids, int lockedStatus) {
        for (TableInfo tableInfo : XinyiApp.tableList) {
            for (int count = 0; count < lockTableStids.length(); count++) {
                try {
                    if (tableInfo.stid == lockTableStids.getInt(count)) {
                        tableInfo.locked = lockedStatus;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return getTableDataForStaid(staid);
    }

    /**
     * Resets each listed table to free, with no pre-settlement flag, zero totals and
     * `original_time` "0". The reset dereferences `tableInfo.order`, so the matching table must
     * already have an order object.
     */
    public static List<TableInfo> cleanTableList(int staid, JSONArray cleanTableStids) {
        for (TableInfo tableInfo : XinyiApp.tableList) {
            for (int count = 0; count < cleanTableStids.length(); count++) {
                try {
                    if (tableInfo.stid == cleanTableStids.getInt(count)) {
                        tableInfo.status = TYPE_FREE;
                        tableInfo.yujie = 0;
                        // Only the receivable and total amounts are cleared; the items and the
                        // order number stay on the table.
                        tableInfo.order.yingshouprice = 0.0;
                        tableInfo.order.hjprice = 0.0;
                        tableInfo.original_time = "0";
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return getTableDataForStaid(staid);
    }

    /**
     * Picks the long-press menu from the status and lock state; `TYPE_PISABLE` or any unknown
     * status gives an empty array.
     */
    public static String[] getTablePperationList(Context context, TableInfo tableInfo) {
        String[] operationList = new String[0];
        switch (tableInfo.status) {
            case TYPE_FREE:
                operationList = tableInfo.locked == UNLOCKED ?
                        context.getResources().getStringArray(R.array.tablelistfragment_chorice_free) :
                        context.getResources().getStringArray(R.array.tablelistfragment_chorice_free_locked);
                break;
            case TYPE_FOOD:
                operationList = tableInfo.locked == UNLOCKED ?
                        context.getResources().getStringArray(R.array.tablelistfragment_chorice_food) :
                        context.getResources().getStringArray(R.array.tablelistfragment_chorice_food_locked);
                break;
            case TYPE_PENDING:
                operationList = context.getResources().getStringArray(R.array.tablelistfragment_chorice_pending);
                break;
        }
        return operationList;
    }

    /**
     * As in `getTableDataForStaid`, an area id of -1 counts dining tables in every area; otherwise
     * only tables whose `staid` matches are counted.
     */
    public static int getTableFoodCount(int staid) {
        int foodCount = 0;
        if (staid == -1) {
            for (TableInfo tableInfo : XinyiApp.tableList) {
                if (tableInfo.status == TYPE_FOOD) {
                    foodCount++;
                }
            }
        } else {
            for (TableInfo tableInfo : XinyiApp.tableList) {
                if (tableInfo.staid == staid) {
                    if (tableInfo.status == TYPE_FOOD) {
                        foodCount++;
                    }
                }
            }
        }
        return foodCount;
    }

    /**
     * Lock-query body, an array of one object, for example `[{"stid":12}]`; the set-lock body and
     * the bare-id array below use other shapes.
     */
    public static JSONArray getTableLockData(int stid) {
        JSONArray stid_data = new JSONArray();
        try {
            JSONObject stid_json = new JSONObject();
            stid_json.put("stid", stid);
            stid_data.put(stid_json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stid_data;
    }

    /**
     * Bare id array, for example `[12]`, in the same shape that `updateTableLuckStatus` and
     * `cleanTableList` read.
     */
    public static JSONArray getUpdateLockData(int stid) {
        JSONArray stid_data = new JSONArray();
        stid_data.put(stid);
        return stid_data;
    }

    /**
     * Splits a comma list of order numbers into order objects. For example, `"A1","B2"` with
     * quotes gives `[{"orderno":"A1"},{"orderno":"B2"}]`. A null input is caught and returns an
     * empty array.
     */
    public static JSONArray getTableOrderData(String orderno) {
        JSONArray result = new JSONArray();
        try {
            String[] orderno_array = orderno.split(",");

            for (String s : orderno_array) {
                // Removes every double quote, not only those at the ends.
                String orderno_substring = s.replaceAll("\"", "");
                JSONObject orderItem = new JSONObject();
                orderItem.put("orderno", orderno_substring);
                result.put(orderItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static JSONArray getSetTableLockData(int stid, int islocked) {
        JSONArray params = new JSONArray();
        try {
            JSONObject param = new JSONObject();
            param.put("stid", stid);
            param.put("islock", islocked);
            params.put(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * `stid` is sent as a string here and in the update body, while the lock bodies send it as a
     * number.
     */
    private static JSONArray getOrderTableData(String orderno, String orderdata, int stid) {
        JSONArray params = new JSONArray();
        try {
            JSONObject param = new JSONObject();
            param.put("orderno", orderno);
            param.put("orderdata", orderdata);
            param.put("stid", String.valueOf(stid));
            params.put(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the update body from the given fields plus the current user's openid, the terminal
     * name and the API timestamp; `XinyiApp.user` and `XinyiApp.terminal` must be set, or the call
     * throws.
     */
    private static JSONArray getUpdateTableData(int stid, String orderno, String orderdata, int status, int printedOrder, int nowpeople, int msgtype) {
        JSONArray params = new JSONArray();
        try {
            JSONObject param = new JSONObject();
            param.put("orderno", orderno);
            param.put("stid", String.valueOf(stid));
            param.put("orderdata", orderdata);
            param.put("copenid", String.valueOf(XinyiApp.user.realmGet$openid()));
            // The `ystatus` key carries the pre-settlement flag passed as `printedOrder`.
            param.put("ystatus", printedOrder);
            param.put("status", status);
            param.put("ctime", TimeUtil.getApiCurrentTimeStamp());
            param.put("msgtype", msgtype);
            param.put("terminalname", XinyiApp.terminal.realmGet$terminalname());
            params.put(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Never returns null: an unknown area id yields a new empty `TableAreaInfo`.
     */
    public static TableAreaInfo getTableAreaInfo(int staid) {
        for (TableAreaInfo tableAreaInfo : XinyiApp.tableAreaList) {
            if (tableAreaInfo.realmGet$staid() == staid) {
                return tableAreaInfo;
            }
        }
        return new TableAreaInfo();
    }

    /**
     * The free string is the default, so an unknown status shows as free.
     */
    public static String getTableStatus(Context context, TableInfo tableInfo) {
        String status = context.getResources().getString(R.string.tablelistbinder_item_status_free);
        switch (tableInfo.status) {
            case TYPE_FREE:
                status = context.getResources().getString(R.string.tablelistbinder_item_status_free);
                break;
            case TYPE_FOOD:
                // A dining table with `yujie` set to anything other than 0 shows the
                // pre-settlement label instead of the dining label.
                status = tableInfo.yujie == 0 ?
                        context.getResources().getString(R.string.tablelistbinder_item_status_food) :
                        context.getResources().getString(R.string.tablelistbinder_item_status_pre);
                break;
            case TYPE_PENDING:
                status = context.getResources().getString(R.string.tablelistbinder_item_status_pending);
                break;
            case TYPE_PISABLE:
                status = context.getResources().getString(R.string.tablelistbinder_item_status_pisable);
                break;
        }
        return status;
    }

    /**
     * Builds elapsed-time text from `original_time` to now, both in `yyyy-MM-dd HH:mm:ss`; any
     * parse failure, such as the "0" left by `cleanTableList`, returns "".
     */
    public static String getTableUserTime(Context context, String original_time) {
        String userTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date nowDate = sdf.parse(TimeUtil.getCurrentDataTime());//得到当前时间
            Date originalDate = sdf.parse(original_time);
            long diff = nowDate.getTime() - originalDate.getTime();// 得到两者的毫秒数
            // Each unit is the remainder after the larger ones. For example, 25h 5m 30s gives days
            // 1, hours 1, minutes 5, seconds 30.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60)) - (days * 24);
            long minutes = (diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
            long s = (diff / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            // `days` is not written into the text, so the example above reads 1 hour 5 minutes 30
            // seconds.
            userTime = hours + context.getResources().getString(R.string.hour) + minutes+context.getResources().getString(R.string.minute)+ s+context.getResources().getString(R.string.second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userTime;
    }

    /**
     * Order number is "PD", then a 14-digit local timestamp, the store code and the current
     * serial; if the store or serial record is null, the exception is caught and "" is returned.
     */
    public static String getOrderNo() {
        String orderno = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String nowString = dateFormat.format(new Date(System.currentTimeMillis()));
        try {
            orderno = "PD" + nowString + XinyiApp.store.realmGet$code() + XinyiApp.serial.realmGet$serial();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderno;
    }

    /**
     * Same test as `checkdTableIp` without the tip: both the host and the table URL must be
     * non-empty.
     */
    public static boolean getTableServiceStatus() {
        String hostIP = XinyiApp.settTable.realmGet$sett_select_host();
        String tablerUrl = XinyiApp.settTable.realmGet$sett_select_tableUrl();
        return !TextUtils.isEmpty(hostIP) && !TextUtils.isEmpty(tablerUrl);
    }

    /**
     * Shows a failure tip when either setting is empty; every action method below starts with this
     * check and returns silently after the tip.
     */
    public static boolean checkdTableIp(Context context) {
        boolean result = false;
        if (!TextUtils.isEmpty(XinyiApp.settTable.realmGet$sett_select_host()) &&
                !TextUtils.isEmpty(XinyiApp.settTable.realmGet$sett_select_tableUrl())) {
            result = true;
        } else {
            TipDialog.showFailedTip(context, context.getString(R.string.tablelistfragment_untableip_top));
        }
        return result;
    }

    /**
     * An empty query returns no tables rather than all of them; matching is a case-sensitive
     * substring test on table number or name.
     */
    public static List<TableInfo> getTbaleListFromSnoOrName(String searchContent) {
        if (TextUtils.isEmpty(searchContent)) {
            return new ArrayList<>();
        }
        List<TableInfo> searchTableList = new ArrayList<>();
        for (TableInfo tableInfo : XinyiApp.tableList) {
            if (tableInfo.sno.contains(searchContent) || tableInfo.name.contains(searchContent)) {
                searchTableList.add(tableInfo);
            }
        }
        return searchTableList;
    }

    //结帐
    public static void fucntion_Checkout(Context mContext, Handler handler, TableInfo tableInfo) {
        // Checkout chain: local lock check, a refresh of the order from the server, a server lock
        // query, then setting the lock. `FUNCTION_CHECKOUT` is posted only after the lock is set.
        // If the server reports the table locked, the chain stops after the lock-query message.
        if (!checkdTableIp(mContext)) {
            return;
        }
        // A table already marked locked in the cache only yields an info message; no request is
        // made.
        if (tableInfo.locked == TableUtil.LOCKED) {
            function_sendHandlerMsg(handler, mContext.getResources().getString(R.string.tablelistfragment_tip_tablelock), FUNCTION_INFO);
        } else {
            // Each next request is started through `runOnUiThread`, so `mContext` must be a
            // `MainActivity` or the cast throws.
            function_getOrderTable(mContext, handler, tableInfo, () -> ((MainActivity) mContext).runOnUiThread(() -> function_getTableLock(mContext, handler, tableInfo.stid, tableLockStatus -> {
                if (tableLockStatus == UNLOCKED) {
                    ((MainActivity) mContext).runOnUiThread(() -> function_setTableLock(mContext, handler, tableInfo.stid, LOCKED, () -> {
                        Message msg = new Message();
                        msg.what = FUNCTION_CHECKOUT;
                        Bundle data = new Bundle();
                        data.putSerializable(PARAM_TABLEINFO, tableInfo);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }));

                }
            })));
        }
    }

    /**
     * Uploads the current table as `orderdata` and, on success, merges the server's copy back into
     * the same `TableInfo` before calling the listener. On failure, the server message goes out as
     * `FUNCTION_FAILED` and the listener is not called.
     */
    public static void function_getOrderTable(Context mContext, Handler handler, TableInfo tableInfo, OnGetOrderTableListener getOrderTableListener) {

        try {
            // Loading is shown here, but no hide message is sent in this method.
            handler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);
            // 操作获取台位信息方法
            JSONObject tableJson = new JSONObject(new Gson().toJson(tableInfo));
            // The list form of the cart is swapped for the keyed object that `setTableResult`
            // reads back, so both sides use the `shop_car` shape.
            tableJson.remove(PARAM_SHOP_CAR_GOODS);
            tableJson.put(PARAM_SHOP_CAR, getShpCarGoodsObj(tableInfo));
            // 网络请求 获取台位信息
            NetWorks.getOrderTable(mContext, getOrderTableData(tableInfo.order.orderno, tableJson.toString(), tableInfo.stid), response -> {
                try {
                    if (response.getString("code").equals("1")) {
                        List<TableResultInfo> tableResultList = new Gson().fromJson(response.getJSONArray("data").toString(), new TypeToken<List<TableResultInfo>>() {
                        }.getType());
                        // Only the first returned table is applied, and `orderdata` is parsed
                        // again to get the field map.
                        setTableResult(tableResultList.get(0), tableInfo, new JSONObject(tableResultList.get(0).orderdata));
                        getOrderTableListener.complete();
                    } else {
                        function_sendHandlerMsg(handler, response.getString("msg"), TableUtil.FUNCTION_FAILED);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void function_startdetails(TableInfo tableInfo) {
        AppBus.getInstanse().post(TableDetailsFragment.newInstance(tableInfo));
    }

    /**
     * Writes the new status, pre-settlement flag and head count to the table before the request.
     * An empty coupon list replaces null so the field is present in the uploaded JSON. On success,
     * `FUNCTION_UPDATETABLE` is posted before the listener runs.
     */
    public static void function_updateOrderTable(Context mContext, Handler handler, TableInfo tableInfo, int status, int ystatus, int nowPeople, int msgtype, OnUpdateOrderTableListener onUpdateOrderTableListener) throws JSONException {
        handler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);
        TableInfo.OrderBean orderBean = tableInfo.order;
        if (orderBean.couponInfo == null) {
            orderBean.couponInfo = new ArrayList<>();
        }
        // These local values are in the upload, so the server receives the new state; they stay
        // changed even if the request fails.
        tableInfo.status = status;
        tableInfo.yujie = ystatus;
        tableInfo.nowpeople = nowPeople;
        tableInfo.order.nowpeople = nowPeople;

        //更改台位信息

        int stid = tableInfo.stid;
        String orderno = tableInfo.order.orderno;
        double yingshouprice = tableInfo.order.yingshouprice;

        // Serialisation happens after the fields above are set; moving it earlier would upload the
        // old status.
        JSONObject tableJson = new JSONObject(new Gson().toJson(tableInfo));
        tableJson.remove(PARAM_SHOP_CAR_GOODS);
        tableJson.put(PARAM_SHOP_CAR, getShpCarGoodsObj(tableInfo));
        NetWorks.updateOrderTable(mContext, getUpdateTableData(stid, orderno, tableJson.toString(), status, ystatus, nowPeople, msgtype), response -> {
            try {

                // The success branch writes the same values again, with a null check on `order`
                // that the pre-request code does not have.
                if (response.getString("code").equals("1")) {
                    Message msg = new Message();
                    msg.what = FUNCTION_UPDATETABLE;
                    tableInfo.status = status;
                    tableInfo.yujie = ystatus;
                    tableInfo.nowpeople = nowPeople;
                    if (tableInfo.order != null) {
                        tableInfo.order.nowpeople = nowPeople;
                    }
                    handler.sendMessage(msg);
                    onUpdateOrderTableListener.complete();
                } else {
                    function_sendHandlerMsg(handler, response.getString("msg"), TableUtil.FUNCTION_FAILED);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the lock or unlock for one table. On success the message carries the state and `stid`,
     * and the listener is then called. A failed check of the table-service settings returns before
     * loading is shown.
     */
    public static void function_setTableLock(Context mContext, Handler handler, int stid, int locked, OnSetLockStatusListener setLockStatusListener) {
        if (!checkdTableIp(mContext)) {
            return;
        }
        handler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);

        // Unlike the other requests, this call gets no `Context`.
        NetWorks.setTableLock(getSetTableLockData(stid, locked), response -> {
            try {
                if (response.getString("code").equals("1")) {
                    Message msg = new Message();
                    msg.what = TableUtil.FUNCTION_SETTABLELOCK;
                    Bundle data = new Bundle();
                    data.putInt(TableUtil.PARAM_LOCKED, locked);
                    data.putInt(TableUtil.PARAM_STID, stid);
                    msg.setData(data);
                    handler.sendMessage(msg);
                    setLockStatusListener.complete();
                } else {
                    function_sendHandlerMsg(handler, response.getString("msg"), TableUtil.FUNCTION_FAILED);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Queries the server lock state for one table and hands the first result's `islock` to the
     * listener before posting the full list as `FUNCTION_GETTABLELOCK`.
     */
    private static void function_getTableLock(Context mContext, Handler handler, int stid, OnLockStatusListener onLockStatusListener) {
        handler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);
        NetWorks.getTableLock(mContext, getTableLockData(stid), response -> {

            try {
                if (response.getString("code").equals("1")) {
                    List<LockResultInfo> lockResultList = new Gson().fromJson(response.getJSONArray("data").toString(), new TypeToken<List<LockResultInfo>>() {
                    }.getType());
                    // An empty `data` array would throw here, outside the `JSONException` catch.
                    onLockStatusListener.TableLockStatus(lockResultList.get(0).islock);
                    Message msg = new Message();
                    msg.what = TableUtil.FUNCTION_GETTABLELOCK;
                    Bundle data = new Bundle();
                    data.putSerializable(TableUtil.PARAM_LOCKRESULTLIST, (Serializable) lockResultList);
                    msg.setData(data);
                    handler.sendMessage(msg);
                } else {
                    function_sendHandlerMsg(handler, response.getString("msg"), TableUtil.FUNCTION_FAILED);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * The text goes in `msg.obj`, which is how handlers read `FUNCTION_INFO` and `FUNCTION_FAILED`
     * messages.
     */
    public static void function_sendHandlerMsg(Handler handler, String msgContent, int function) {
        Message msg = new Message();
        msg.what = function;
        msg.obj = msgContent;
        handler.sendMessage(msg);
    }

    /**
     * Open-table chain: like checkout, but without the order refresh, since a free table has no
     * server order to merge; `FUNCTION_OPENTABLE` carries the table in the `Bundle`.
     */
    public static void function_openTable(Context mContext, Handler handler, TableInfo tableInfo) {
        if (!checkdTableIp(mContext)) {
            return;
        }

        if (tableInfo.locked == TableUtil.LOCKED) {
            function_sendHandlerMsg(handler, mContext.getResources().getString(R.string.tablelistfragment_tip_tablelock), FUNCTION_INFO);
        } else {
            // Only an unlocked server state continues; a locked one ends the chain after the
            // lock-query message.
            function_getTableLock(mContext, handler, tableInfo.stid, tableLockStatus -> {
                if (tableLockStatus == UNLOCKED) {
                    ((MainActivity) mContext).runOnUiThread(() -> {
                        function_setTableLock(mContext, handler, tableInfo.stid, LOCKED, () -> {
                            Message msg = new Message();
                            msg.what = FUNCTION_OPENTABLE;
                            Bundle data = new Bundle();
                            data.putSerializable(PARAM_TABLEINFO, tableInfo);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        });

                    });
                }


            });
        }
    }


    /**
     * Same chain as checkout, with the order refreshed first so further ordering starts from the
     * server's cart; it ends with `DUNCTION_CONTINUEORDER`.
     */
    public static void function_ContinueOrder(Context mContext, Handler handler, TableInfo tableInfo) {
        if (!checkdTableIp(mContext)) {
            return;
        }
        if (tableInfo.locked == LOCKED) {
            function_sendHandlerMsg(handler, mContext.getResources().getString(R.string.tablelistfragment_tip_tablelock), FUNCTION_INFO);
        } else {
            function_getOrderTable(mContext, handler, tableInfo, () -> ((MainActivity) mContext).runOnUiThread(() -> function_getTableLock(mContext, handler, tableInfo.stid, tableLockStatus -> {
                if (tableLockStatus == UNLOCKED) {
                    ((MainActivity) mContext).runOnUiThread(() -> function_setTableLock(mContext, handler, tableInfo.stid, LOCKED, () -> {
                        Message msg = new Message();
                        msg.what = DUNCTION_CONTINUEORDER;
                        Bundle data = new Bundle();
                        data.putSerializable(PARAM_TABLEINFO, tableInfo);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }));
                }
            })));
        }
    }

    /**
     * Marks the table for pre-settlement and uploads it. After the local lock check there is no
     * server lock query or lock set.
     */
    public static void function_preTable(Context mContext, Handler handler, TableInfo tableInfo) {
        try {
            if (!checkdTableIp(mContext)) {
                return;
            }
            if (tableInfo.locked == TableUtil.LOCKED) {
                function_sendHandlerMsg(handler, mContext.getResources().getString(R.string.tablelistfragment_tip_tablelock), FUNCTION_INFO);
            } else {
                // Sets both print flags and clears any checkout mark before upload.
                tableInfo.printyujie = 1;
                tableInfo.isprint = 1;
                if (tableInfo.ischeckout != 0) {
                    tableInfo.ischeckout = 0;
                }
                tableInfo.source = TableUtil.TABLE_SOURCE;
                // Copies the order's number onto the table when the table-level number is empty,
                // so the update carries one.
                if (tableInfo.orderno.isEmpty()) {
                    tableInfo.orderno = tableInfo.order.orderno;
                }
                // Keeps the current status and head count, sets `yujie` to 1 and sends
                // `MSGTYPE_UPDATETABLE`.
                function_updateOrderTable(mContext, handler, tableInfo, tableInfo.status, 1, tableInfo.nowpeople, TableUtil.MSGTYPE_UPDATETABLE, () -> {
                });
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Frees the table on the server with head count 0 while keeping the current `yujie`; the local
     * `locked` field is not checked here.
     */
    public static void function_cleanTable(Context mContext, Handler handler, TableInfo tableInfo) {
        if (!checkdTableIp(mContext)) {
            return;
        }
        try {
            int ystatus = tableInfo.yujie;
            // Head count is zeroed on the object first, so the value passed below is 0.
            tableInfo.nowpeople = 0;
            function_updateOrderTable(mContext, handler, tableInfo, TableUtil.TYPE_FREE, ystatus, tableInfo.nowpeople, TableUtil.MSGTYPE_CLEANTABLE, () -> {
            });
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Asks for confirmation, then frees the table and reopens it. Unlike `function_cleanTable`,
     * the head count is left as it is.
     */
    public static void function_clearAndOpenTable(Context mContext, Handler handler, TableInfo tableInfo) {
        if (!checkdTableIp(mContext)) {
            return;
        }
        // Cancel only closes the dialog; nothing is sent.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle(mContext.getString(R.string.dialog_title))
                .setMessage(mContext.getString(R.string.tablelistfragment_clearAndopentabledialog_message))
                .addAction(mContext.getString(R.string.dialog_cancel), (dialog, index) -> dialog.dismiss())
                .addAction(mContext.getString(R.string.dialog_sure), (dialog, index) -> {
                    dialog.dismiss();
                    int ystatus = tableInfo.yujie;
                    try {
                        // The reopen runs only from the update's success listener, and
                        // `function_openTable` repeats the settings and lock checks.
                        function_updateOrderTable(mContext, handler, tableInfo, TableUtil.TYPE_FREE, ystatus, tableInfo.nowpeople, TableUtil.MSGTYPE_CLEANTABLE, () -> {
                            ((MainActivity) mContext).runOnUiThread(() -> function_openTable(mContext, handler, tableInfo));
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }

    /**
     * Keys each cart item's Gson JSON by its `fcargoodsid`. For example, items 3 and 5 give
     * `{"3":{...},"5":{...}}`. A repeated id keeps the last item.
     */
    private static JSONObject getShpCarGoodsObj(TableInfo tableInfo) throws JSONException {
        JSONObject goodsJson = new JSONObject();
        for (ShopCarGoodsInfo item : tableInfo.shop_car_goods) {
            int fcargoodsid = item.fcargoodsid;
            JSONObject itemJson = new JSONObject(new Gson().toJson(item));
            goodsJson.put(fcargoodsid + "", itemJson);
        }
        return goodsJson;
    }

    /**
     * Resets the given table in place for a new opening and returns the same object: an empty
     * cart, the current time as `original_time`, and a new order.
     */
    public static TableInfo function_getCurTableData(TableInfo tableInfo) {
        tableInfo.original_time = TimeUtil.getCurrentDataTime();
        tableInfo.price = 0;
        tableInfo.shop_car = new JSONObject();
        tableInfo.shop_car_goods = new ArrayList<>();
        tableInfo.isprint = 0;
        tableInfo.ischeckout = 0;
        tableInfo.source = TABLE_SOURCE;
        tableInfo.order = new TableInfo.OrderBean();
        TableInfo.OrderBean orderBean = tableInfo.order;
        orderBean.serial = XinyiApp.serial.realmGet$serial();
        // The same new order number goes on both the table and its order; it embeds the current
        // serial, which `updateSerialNo` advances separately.
        tableInfo.orderno = orderBean.orderno = TableUtil.getOrderNo();
        orderBean.paytype = new ArrayList<>();
        orderBean.cash = new ArrayList<>();
        // 100 is the discount value for a new order.
        orderBean.discount = 100;
        orderBean.storeid = XinyiApp.store.realmGet$storeid();
        orderBean.exchange = new ArrayList<>();
        orderBean.meituan = new ArrayList<>();
        orderBean.uid = XinyiApp.user.realmGet$uid();
        orderBean.cuid = XinyiApp.user.realmGet$uid();
        orderBean.cashprice = 0;
        orderBean.ctime = TimeUtil.getApiCurrentTimeStamp();
        orderBean.kttime = TimeUtil.getApiCurrentTimeStamp();
        orderBean.hjprice = 0;
        orderBean.youhuiprice = 0;
        orderBean.phone = new TableInfo.OrderBean.PhoneBean();
        orderBean.moling = 0;
        orderBean.zhaolingprice = 0;
        orderBean.yingshouprice = 0;
        orderBean.goodsno = 0;

        return tableInfo;
    }

    public static void updateTableSett(boolean isLocal, String... strings) {
        AppRealm.getInstanse().executeTransaction(realm -> {
            // `findFirst` is used directly, so a settings row must already exist.
            SettTableInfo settTableInfo = realm.where(SettTableInfo.class).findFirst();
            settTableInfo.realmSet$sett_select_intranetModel(isLocal);
            // With no arguments only the intranet flag changes; arguments after the first are
            // ignored.
            if (strings.length > 0) {
                settTableInfo.realmSet$sett_select_host(strings[0]);
                XinyiApp.IP = strings[0];
                settTableInfo.realmSet$sett_select_tableUrl("http://" + settTableInfo.realmGet$sett_select_host() + ":888/");
            }
            realm.copyToRealmOrUpdate(settTableInfo);
            XinyiApp.settTable = settTableInfo;
        });
    }

    /**
     * Advances the order serial by one inside a Realm transaction and persists it.
     */
    public static void updateSerialNo(Context context) {
        AppRealm.getInstanse().executeTransaction(realm -> {
            int serialNo = XinyiApp.serial.realmGet$serial() + 1;
            // Wraps to the terminal's starting serial once the end is passed. For example, with an
            // end of 999 and serial 999, the next value is 1000, which is above the end, so it
            // becomes the start value.
            if (serialNo > XinyiApp.terminal.realmGet$endserialnumber()) {
                serialNo = XinyiApp.terminal.realmGet$serialnumber();
            }
            XinyiApp.serial.realmSet$serial(serialNo);
            realm.copyToRealmOrUpdate(XinyiApp.serial);
        });
    }

    /**
     * Validates the typed head count against the table's `maxno`; only a non-empty value that is
     * not 0 and not above `maxno` calls the listener with true.
     */
    public static void nowPeopleCheck(Context mContext, CharSequence nowPeopleStr, int maxno, OnActionClickedClickListener actionClickedClickListener) {
        if (nowPeopleStr == null || nowPeopleStr.length() <= 0) {
            TipDialog.showInfoTip(mContext, mContext.getString(R.string.tablelistfragment_dialog_nowpeople_invalid));
            return;
        } else {
            int people = Integer.valueOf(nowPeopleStr.toString());
            // Zero and too-many each show their own tip; the too-many tip includes `maxno`, for
            // example "8" between the two string parts.
            if (people == 0) {
                TipDialog.showInfoTip(mContext, mContext.getString(R.string.tablelistfragment_dialog_nowpeople_invalid));
            } else if (people > maxno) {
                TipDialog.showInfoTip(mContext, mContext.getString(R.string.tablelistfragment_dialog_nowpeople_gtmaxno) + maxno + mContext.getString(R.string.tablelistfragment_dialog_nowpeople_people));
            } else {
                actionClickedClickListener.onClick(true);
            }
        }
    }
}
