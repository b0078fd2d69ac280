/*
 * Parses text received by TableService, turns each command in it into an app bus event, and for
 * unlocked tables may close an open order or checkout screen. tableServiceConfig is called from
 * TableService's handler with a type and raw text, and only TYPE_ORDER text is parsed. The text
 * loses every #, is split on $ into records, and each record is matched whole against the update
 * results or by its part before = against the table commands. For table commands, the text after =
 * is the payload.
 */
package com.example.lala.qingshouyin_phone.common.service;

import android.text.TextUtils;

import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.ui.checkedout.CheckOutActivity;
import com.example.lala.qingshouyin_phone.ui.home.model.TablerServiceBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginSynchroBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.model.LoginOrderBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableCleanBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.bus.TableLockBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class TableServiceUtil {

    public static final String MSG_UPDATEALL = "#cache:updateall";
    private static final String MSG_UPDATEALL_S = "update:updateall_s";
    private static final String MSG_UPDATEALL_F = "update:updateall_f";
    private static final String MSG_LOCKTABLE = "locktable:stid";
    private static final String MSG_UNLOCKTABLE = "unlocktable:stid";
    private static final String MSG_UPDATETABLE = "updatetable:orderno";
    private static final String MSG_CLEANTABLE = "cleantable:stid";
    /**
     * Package-private codes that TableService uses both as Message.what values and as
     * TablerServiceBusInfo types.
     */
    static final int TYPE_HEART = 0;            // 心跳
    static final int TYPE_ORDER = 1;            // 业务消息
    static final int TYPE_GETDATA = 3;
    static final int TYPE_DISCONNECT = 4;          // 服务断开
    static final int UPDATA_SENT = 5;            // 发送成功
    static final int UPDATA_FAIL = 6;            // 发送失败

    static void tableServiceConfig(TablerServiceBusInfo bean) {
        switch (bean.getBus_type()) {
            // Heartbeat replies and TYPE_GETDATA produce no event, and other types match no case.
            case TYPE_HEART://接收心跳
                break;
            case TYPE_ORDER://接收业务
                // Removes every # anywhere in the text, payloads included, by splitting and
                // rejoining.
                String[] hashPieces = bean.getBus_msg().split("#");
                StringBuilder withoutHashes = new StringBuilder();
                for (String piece : hashPieces) {
                    withoutHashes.append(piece);
                }
                // Example: $locktable:stid=[3,5]$update:updateall_s gives an empty record, which
                // is skipped, then a lock for tables 3 and 5 posted as TableLockBusInfo(lock, 1),
                // then the success record, which posts LoginSynchroBusInfo.
                String[] totalData = withoutHashes.toString().split("\\$");
                for (String newData : totalData) {
                    //跳过空消息
                    if (TextUtils.isEmpty(newData))
                        continue;

                    switch (newData) {
                        case MSG_UPDATEALL_F: //全量更新失败
                            break;
                        case MSG_UPDATEALL_S://全量更新成功
                            AppBus.getInstanse().post(new LoginSynchroBusInfo());
                            break;
                        default:
                            try {
                                // For a record without =, indexOf returns -1 and substring throws;
                                // since the try sits inside the loop, the catch skips only that
                                // record. Command names matching no case are ignored.
                                String typeData = newData.substring(0, newData.indexOf("="));
                                switch (typeData) {
                                    case MSG_LOCKTABLE://接收锁台信息
                                        JSONArray lock = new JSONArray(newData.substring(newData.indexOf("=") + 1));
                                        // TableLockBusInfo gets 1 for a lock here and 0 for an
                                        // unlock below.
                                        AppBus.getInstanse().post(new TableLockBusInfo(lock, 1));
                                        break;
                                    case MSG_UNLOCKTABLE://接收解除锁台信息
                                        lock = new JSONArray(newData.substring(newData.indexOf("=") + 1));
                                        AppBus.getInstanse().post(new TableLockBusInfo(lock, 0));
                                        // When an order or checkout screen is open and any
                                        // unlocked id equals the current table's stid, each open
                                        // screen is finished with true; a bad array element skips
                                        // only that element.
                                        if (OrderActivity.mInstance != null || CheckOutActivity.mInstance != null) {
                                            for (int i = 0; i < lock.length(); i++) {
                                                try {
                                                    if (XinyiApp.mCurrentTable.stid == lock.getInt(i)) {
                                                        if (OrderActivity.mInstance != null)
                                                            OrderActivity.mInstance.finishResult(true);
                                                        if (CheckOutActivity.mInstance != null)
                                                            CheckOutActivity.mInstance.finishResult(true);

                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;
                                    case MSG_UPDATETABLE://接收订单同步信息
                                        // Takes the text between the first [" and the first "], so
                                        // updatetable:orderno=["A1"] yields A1; a missing marker
                                        // makes substring throw, and the record is skipped.
                                        String substring = newData.substring(newData.indexOf("[\"") + 2, newData.indexOf("\"]"));
                                        JSONArray orderArray = TableUtil.getTableOrderData(substring);
                                        AppBus.getInstanse().post(new LoginOrderBusInfo(orderArray));
                                        break;
                                    case MSG_CLEANTABLE://接收清台信息
                                        // The payload is whatever follows the last =, so
                                        // cleantable:stid=[7] gives the array [7].
                                        lock = new JSONArray(newData.substring(newData.lastIndexOf("=") + 1));
                                        AppBus.getInstanse().post(new TableCleanBusInfo(lock));
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
                break;
            case TYPE_GETDATA:
                break;
        }
    }
}
