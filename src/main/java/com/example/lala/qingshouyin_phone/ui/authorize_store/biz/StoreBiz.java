/*
 * Fetches a store's data from the server through NetWorks. The plain requests hand the parsed
 * result straight to the BaseApiResultListener. In the sync requests, the callback checks that
 * "code" is "1" and parses "data" with Gson. It then posts a Realm transaction to the UI thread
 * that deletes every row of the model, inserts the new rows and reassigns the matching static
 * field on XinyiApp. synchroData issues its sub-requests back to back, none gated on another's
 * result, so each table is replaced whenever its own reply is handled and the one listener can be
 * called once per sub-request. The goods, package-default and package-reply loaders are the
 * exception: they run as a chain, because each step reads the Realm rows the previous step stored.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.biz;

import android.content.Context;
import android.util.Log;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.util.NetWorks;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeStoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.CancelReasonInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.DiscountInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishId;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsSpecId;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsUnitInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.HouChuPrintConfigInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.HouChuPrinterGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SpecificationsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.StoreConfigInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.StoreInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableAreaInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.UserInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no fields: all working data lives in locals, in Realm and in XinyiApp, so one
 * instance can serve any number of calls. Results reach callers only through the listener passed
 * into each method.
 */
public class StoreBiz implements IStoreBiz {
    /**
     * Lists the stores of the merchant uid. "data" must be a JSON array, and each element is parsed
     * into an AuthorizeStoreInfo.
     */
    @Override
    public void getStoreList(final Context context, String uid, final BaseApiResultListener listener) {
        // The reply arrives as a JSONObject in the lambda; this method itself returns nothing and
        // stores nothing locally.
        NetWorks.getStoreList(context, uid, response -> {
            try {
                // Any "code" other than the string "1" counts as failure, and "msg" goes to
                // listener.failed. A missing "code" or "msg" key, or a "data" of the wrong JSON
                // kind, throws JSONException, which every method in this class only prints, so the
                // listener then gets no call at all.
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<AuthorizeStoreInfo> at runtime, so Gson builds elements of that class
                    // rather than generic maps. An empty array yields an empty list, which is
                    // passed on unchanged.
                    List<AuthorizeStoreInfo> storeInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<AuthorizeStoreInfo>>() {
                    }.getType());

                    // The list is handed over as parsed: it is neither stored in Realm nor copied
                    // into XinyiApp, so the caller owns it.
                    listener.success(storeInfoList);
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                // Parse errors end here, and neither success nor failed is called for this
                // request.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void getStoreTerminalList(final Context context, int storeid, final BaseApiResultListener listener) {
        // Same reply handling as getStoreList, but "data" is parsed as the TerminalInfo list of
        // storeid and returned without being stored.
        NetWorks.getStoreTerminalList(context, storeid, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    List<TerminalInfo> terminalInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<TerminalInfo>>() {
                    }.getType());
                    listener.success(terminalInfoList);
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void addStoreTerminal(final Context context, int storeid, String registerKey, String terminalName, String uid, final BaseApiResultListener listener) {
        // Sends storeid, registerKey, terminalName and uid in one request. On success "data" must
        // be a single object, not an array, and the one parsed TerminalInfo is what the listener
        // receives.
        NetWorks.addStoreTerminal(context, storeid, registerKey, terminalName, uid, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    Gson gson = new Gson();
                    TerminalInfo terminalInfo = gson.fromJson(jsonObject.toString(), TerminalInfo.class);
                    listener.success(terminalInfo);
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void authorizationTerminalList(Context context, int storeId, int terminalId, String registerKey, final BaseApiResultListener listener) {

        // No payload is parsed here. On success the listener gets the server's "msg" text itself,
        // the same field that failed receives on any other code.
        NetWorks.authorizationTerminalList(context, storeId, terminalId, registerKey, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    listener.success(response.getString("msg"));
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void synchroData(Context context, int storeId, int terminalId, final BaseApiResultListener listener) {
        // Two requests are handled inline here, and thirteen more loaders follow below. None of
        // them waits on or checks another's outcome, so a failure in one does not stop the rest,
        // and each table changes on its own schedule.
        NetWorks.getStoreInfo(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    Gson gson = new Gson();
                    // StoreInfo arrives as a single object; it is parsed in the callback, while
                    // the Realm write is deferred to the posted runnable.
                    final StoreInfo storeInfo = gson.fromJson(jsonObject.toString(), StoreInfo.class);
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Deleting first keeps at most one StoreInfo row, whatever the
                                    // previous sync left behind.
                                    realm.delete(StoreInfo.class);
                                    realm.copyToRealmOrUpdate(storeInfo);
                                    // XinyiApp.store gets the Gson-parsed object, not the
                                    // Realm-managed copy that copyToRealmOrUpdate returns and this
                                    // code discards. Later edits to the stored row therefore do
                                    // not show up in it.
                                    XinyiApp.store = storeInfo;
                                    // Called inside the transaction body, so the listener runs
                                    // before executeTransaction commits.
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Fetches the store's staff or user list; this reply is handled independently of the store
        // info reply above.
        NetWorks.getStoreUserInfo(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<UserInfo> userInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<UserInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    // The table is emptied first, so an empty "data" array leaves
                                    // no UserInfo rows and an empty userList.
                                    realm.delete(UserInfo.class);
                                    for (int i = 0; i < userInfoList.size(); i++) {
                                        UserInfo userInfo = userInfoList.get(i);
                                        // Ids are renumbered by list position starting at 0,
                                        // overwriting any id parsed from the reply; three users
                                        // get ids 0, 1 and 2.
                                        userInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(userInfo);
                                    }
                                    // findAll returns Realm results that update themselves on this
                                    // looper thread, so userList follows later changes to the
                                    // UserInfo table without being reassigned.
                                    XinyiApp.userList = AppRealm.getInstanse().where(UserInfo.class).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        //paytypeList
        getStorePayType(context, storeId, listener);
        // Each loader from here on posts its own Realm write and reports to the same listener with
        // success or failed. getPayTypeInfoList is the only one that also needs terminalId.
        // getGoodsList additionally starts the package-default and package-reply chain once its
        // goods are stored.
        getGoodsTypeInfo(context, storeId, listener);
        getGoodsList(context, storeId, listener);
        getGoodsUnit(context, storeId, listener);
        getGoodsRemark(context, storeId, listener);
        getStoreBaseConfig(context, storeId, listener);
        getStoreDiscountList(context, storeId, listener);
        getPayTypeInfoList(context, storeId, terminalId, listener);
        getStoreTableArea(context, storeId, listener);
        // getStoreTable and getStoreTableArea write separate tables, so their relative order of
        // arrival does not matter to either.
        getStoreTable(context, storeId, listener);
        getGoodsZuhe(context, storeId, listener);
        // The specification and garnish loaders are public and can also be called on their own,
        // outside a full sync.
        getGoodsSpecifications(context,storeId,listener);
        getGoodsGarnishInfo(context,storeId,listener);
    }

    /*
   后厨打印机的配置
    */
    private void getHouChuStorePrinterConfig(final Context context, int storeId, final BaseApiResultListener listener) {
        // Unlike most list loaders, the parsed objects are stored without any id reassignment, so
        // rows keep whatever field values Gson read from the reply. On success only Realm and
        // XinyiApp.houChuPrintConfigList change; the listener is told about failures only.
        NetWorks.getHouChuStorePrinterConfig(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<HouChuPrintConfigInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<HouChuPrintConfigInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(HouChuPrintConfigInfo.class);
                                    for (int i = 0; i < list.size(); i++) {
                                        HouChuPrintConfigInfo houChuPrintConfigInfo = list.get(i);
                                        realm.copyToRealmOrUpdate(houChuPrintConfigInfo);
                                    }
                                    XinyiApp.houChuPrintConfigList = AppRealm.getInstanse().where(HouChuPrintConfigInfo.class).findAll();
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    后厨打印机和商品的配置
     */
    private void getHouChuPrinterGoods(final Context context, int storeId, final BaseApiResultListener listener) {
        // Same flow as the printer configuration loader, except that rows are renumbered from 0 by
        // list position. Again only failures reach the listener.
        NetWorks.getHouChuPrinterGoods(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<HouChuPrinterGoodsInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<HouChuPrinterGoodsInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(HouChuPrinterGoodsInfo.class);
                                    for (int i = 0; i < list.size(); i++) {
                                        HouChuPrinterGoodsInfo houChuPrinterGoodsInfo = list.get(i);
                                        houChuPrinterGoodsInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(houChuPrinterGoodsInfo);
                                    }
                                    XinyiApp.houChuPrinterGoodsList = AppRealm.getInstanse().where(HouChuPrinterGoodsInfo.class).findAll();
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    商品组合商品
     */
    private void getGoodsZuhe(final Context context, int storeId, final BaseApiResultListener listener) {
        // Lambda form of the same delete, renumber and insert sequence the other list loaders
        // spell out with anonymous classes.
        NetWorks.getGoodsZuhe(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<GoodsZuheInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<GoodsZuheInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(() -> AppRealm.getInstanse().executeTransaction(realm -> {
                        realm.delete(GoodsZuheInfo.class);
                        for (int i = 0; i < list.size(); i++) {
                            GoodsZuheInfo goodsZuheInfo = list.get(i);
                            goodsZuheInfo.realmSet$id(i);
                            realm.copyToRealmOrUpdate(goodsZuheInfo);
                        }
                        XinyiApp.goodsZuheList = AppRealm.getInstanse().where(GoodsZuheInfo.class).findAll();
                    }));
                    // This call runs on the callback's own thread as soon as the write is posted,
                    // not inside the transaction. It passes the list XinyiApp.goodsZuheList holds
                    // at that moment. Within synchroData, this is the only loader that hands the
                    // listener a value instead of null.
                    listener.success(XinyiApp.goodsZuheList);
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    获取桌台信息
    */
    private void getStoreTable(final Context context, int storeId, final BaseApiResultListener listener) {
        // Table rows follow the same renumbering as other lists. What differs is the published
        // form of the result, built after the commit.
        NetWorks.getStoreTable(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<TableInfo> tableInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<TableInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(TableInfo.class);
                                    for (int i = 0; i < tableInfoList.size(); i++) {
                                        TableInfo tableInfo = tableInfoList.get(i);
                                        tableInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(tableInfo);
                                    }
                                }

                            });
                            // Runs after executeTransaction has returned, so it reads the
                            // committed rows sorted by "ordering" from high to low. The rows are
                            // serialized with the table-specific Gson from AppRealm and
                            // deserialized into ui.table.model.TableInfo, giving tableList a plain
                            // list of a different class that does not track Realm. Orderings 1, 5
                            // and 3, for example, come out as 5, 3 and 1.
                            Gson gson = AppRealm.getTableGson();
                            RealmResults<TableInfo> tableInfoList = AppRealm.getInstanse().where(TableInfo.class).findAllSorted("ordering", Sort.DESCENDING);
                            String json = gson.toJson(tableInfoList);
                            XinyiApp.tableList = new Gson().fromJson(json, new TypeToken<List<com.example.lala.qingshouyin_phone.ui.table.model.TableInfo>>() {
                            }.getType());
                            // Here success follows the commit, unlike loaders that call it inside
                            // the transaction body.
                            listener.success(null);
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    获取桌台分区信息
     */
    private void getStoreTableArea(Context context, int storeId, final BaseApiResultListener listener) {
        NetWorks.getStoreTableArea(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    // A local area is built before parsing: staid -1, the localized label from
                    // R.string.tablefragment_tab_all, status 1 and ordering 10. Because it is
                    // inserted at index 0, it always gets id 0 and precedes the server's areas.
                    final TableAreaInfo tableAreaInfo = new TableAreaInfo();
                    tableAreaInfo.realmSet$staid(-1);
                    tableAreaInfo.realmSet$sname(context.getResources().getString(R.string.tablefragment_tab_all));
                    tableAreaInfo.realmSet$status(1);
                    tableAreaInfo.realmSet$ordering(10);
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<TableAreaInfo> tableAreaInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<TableAreaInfo>>() {
                    }.getType());
                    // add(0, …) shifts every parsed area up by one, so two server areas end up
                    // with ids 1 and 2.
                    tableAreaInfoList.add(0, tableAreaInfo);
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(TableAreaInfo.class);
                                    for (int i = 0; i < tableAreaInfoList.size(); i++) {
                                        TableAreaInfo tableAreaInfo = tableAreaInfoList.get(i);
                                        tableAreaInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(tableAreaInfo);
                                    }
                                    // Only rows with status 1 are published. The local entry
                                    // always passes, while server areas with another status stay
                                    // in Realm but are left out of tableAreaList.
                                    XinyiApp.tableAreaList = AppRealm.getInstanse().where(TableAreaInfo.class).equalTo("status", 1).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    获取第三方支付方式
    */
    private void getPayTypeInfoList(Context context, int storeId, int terminalId, final BaseApiResultListener listener) {
        // The one sync request scoped to both the store and the terminal, so its result can differ
        // between terminals of the same store.
        NetWorks.getPayTypeInfoList(context, storeId, terminalId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<OnlinePayTypeInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<OnlinePayTypeInfo>>() {
                    }.getType());
                    // The whole raw reply is written to the Logger debug output before anything is
                    // stored.
                    Logger.d(response.toString());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(OnlinePayTypeInfo.class);
                                    for (int i = 0; i < list.size(); i++) {
                                        OnlinePayTypeInfo onlinePayTypeInfo = list.get(i);
                                        onlinePayTypeInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(onlinePayTypeInfo);
                                    }
                                    // Stores live results of every OnlinePayTypeInfo row,
                                    // renumbered 0 upward in reply order.
                                    XinyiApp.onlinePayTypeList = AppRealm.getInstanse().where(OnlinePayTypeInfo.class).findAll();

                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
   获取撤单(退货)原因
    */
    private void getCancelOrderReason(final Context context, int storeId, final BaseApiResultListener listener) {
        // Like the printer loaders, a successful reply only updates Realm and
        // XinyiApp.cancelReasonList; the listener hears only about failures.
        NetWorks.getCancelOrderReason(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<CancelReasonInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<CancelReasonInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(CancelReasonInfo.class);
                                    for (int i = 0; i < list.size(); i++) {
                                        CancelReasonInfo cancelReasonInfo = list.get(i);
                                        cancelReasonInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(cancelReasonInfo);
                                    }
                                    XinyiApp.cancelReasonList = AppRealm.getInstanse().where(CancelReasonInfo.class).findAll();
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
     获取整单折扣信息
      */
    private void getStoreDiscountList(final Context context, int storeId, final BaseApiResultListener listener) {
        NetWorks.getStoreDiscountList(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<DiscountInfo> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<DiscountInfo>>() {
                    }.getType());
                    // An extra DiscountInfo with discount 100.0 and otherwise default fields goes
                    // to index 0. It therefore gets id 0 and leads discountList, and two server
                    // discounts become ids 1 and 2.
                    DiscountInfo noDiscountInfo = new DiscountInfo();
                    noDiscountInfo.realmSet$discount(100.0);
                    list.add(0, noDiscountInfo);
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(DiscountInfo.class);
                                    for (int i = 0; i < list.size(); i++) {
                                        DiscountInfo discountInfo = list.get(i);
                                        discountInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(discountInfo);
                                    }
                                    XinyiApp.discountList = AppRealm.getInstanse().where(DiscountInfo.class).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获取店铺基础配置
    * */
    private void getStoreBaseConfig(Context context, int storeId, final BaseApiResultListener listener) {
        NetWorks.getStoreBaseConfig(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    // "data" here is one object, not an array. storeConfig receives the
                    // Gson-parsed object rather than the managed copy, as store does in
                    // synchroData.
                    JSONObject jsonObject = response.getJSONObject("data");
                    Gson gson = new Gson();
                    final StoreConfigInfo storeConfigInfo = gson.fromJson(jsonObject.toString(), StoreConfigInfo.class);
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Deleting first keeps at most one StoreConfigInfo row.
                                    realm.delete(StoreConfigInfo.class);
                                    realm.copyToRealmOrUpdate(storeConfigInfo);
                                    XinyiApp.storeConfig = storeConfigInfo;

                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获取默认商品的备注信息
    * */
    private void getGoodsRemark(Context context, int storeId, final BaseApiResultListener listener) {
        // Same delete, renumber and publish sequence, applied to the goods remark list kept in
        // XinyiApp.goodsRemarkList.
        NetWorks.getGoodsRemark(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<GoodsRemarkinfo> goodsRemarkinfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<GoodsRemarkinfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(GoodsRemarkinfo.class);
                                    for (int i = 0; i < goodsRemarkinfoList.size(); i++) {
                                        GoodsRemarkinfo goodsRemarkinfo = goodsRemarkinfoList.get(i);
                                        goodsRemarkinfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(goodsRemarkinfo);
                                    }
                                    XinyiApp.goodsRemarkList = AppRealm.getInstanse().where(GoodsRemarkinfo.class).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获取产品单位
    * */
    private void getGoodsUnit(Context context, int storeId, final BaseApiResultListener listener) {
        // Same sequence for goods units. An empty reply clears both the table and the published
        // results.
        NetWorks.getGoodsUnit(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<GoodsUnitInfo> goodsUnitinfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<GoodsUnitInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(GoodsUnitInfo.class);
                                    for (int i = 0; i < goodsUnitinfoList.size(); i++) {
                                        GoodsUnitInfo goodsUnitinfo = goodsUnitinfoList.get(i);
                                        goodsUnitinfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(goodsUnitinfo);
                                    }
                                    XinyiApp.goodsUnitList = AppRealm.getInstanse().where(GoodsUnitInfo.class).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获取店铺产品信息
    * */
    private void getGoodsList(Context context, int storeId, final BaseApiResultListener listener) {
        // Besides replacing the goods table, this loader is the only one that starts further
        // requests: the package chain begins here once the goods are stored.
        NetWorks.getGoodsList(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<GoodsInfo> frontDeskGoodInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<GoodsInfo>>() {
                    }.getType());
                    /*
                    * 执行数据库操作
                    *
                    * */
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(GoodsInfo.class);
                                    for (int i = 0; i < frontDeskGoodInfoList.size(); i++) {

                                        GoodsInfo goodsInfo = frontDeskGoodInfoList.get(i);
                                        goodsInfo.realmSet$id(i);
                                        // Goods with suitflag 1 and suitflagtype 3 are stored with
                                        // price 0 whatever price the server sent. Suitflag 1 with
                                        // suitflagtype 2 keeps its price, and suitflag 0 keeps it
                                        // in every case.
                                        if (goodsInfo.realmGet$suitflag() == 1 && goodsInfo.realmGet$suitflagtype() == 3) {
                                            goodsInfo.realmSet$price(0);
                                        }

                                        realm.copyToRealmOrUpdate(goodsInfo);
                                    }

                                    // Built inside the transaction, before the commit. The stored
                                    // goods are serialized with the goods-specific Gson from
                                    // AppRealm and read back as ui.order.model.GoodsInfo, so
                                    // goodsList is a detached list of another class, in findAll
                                    // order with no explicit sort.
                                    Gson gson = AppRealm.getGoodsGson();
                                    RealmResults<GoodsInfo> storedGoodsList = AppRealm.getInstanse().where(GoodsInfo.class).findAll();
                                    String json = gson.toJson(storedGoodsList);
                                    XinyiApp.goodsList = new Gson().fromJson(json, new TypeToken<List<com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo>>() {
                                    }.getType());

                                    listener.success(null);
                                }
                            });
                            // Started only after executeTransaction has returned.
                            // getPackageDefaultInfo looks up suitflag-1 goods in Realm, so
                            // starting it earlier would match the old goods or none.
                            getPackageDefaultInfo(context, storeId, listener);
                        }
                    });

                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获取店铺产品分类信息
    * */
    private void getGoodsTypeInfo(Context context, int storeId, final BaseApiResultListener listener) {
        // Goods categories are replaced the same way as the other lists and published as live
        // results in goodsTypeList.
        NetWorks.getGoodsTypeInfo(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<GoodsTypeInfo> goodsTypeInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<GoodsTypeInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(GoodsTypeInfo.class);
                                    for (int i = 0; i < goodsTypeInfoList.size(); i++) {
                                        GoodsTypeInfo goodsTypeInfo = goodsTypeInfoList.get(i);
                                        goodsTypeInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(goodsTypeInfo);
                                    }
                                    XinyiApp.goodsTypeList = AppRealm.getInstanse().where(GoodsTypeInfo.class).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获得付款方式
    * */
    private void getStorePayType(Context context, int storeId, final BaseApiResultListener listener) {
        // Store payment methods: same delete, renumber and publish sequence, ending in
        // XinyiApp.paytypeList.
        NetWorks.getStorePayType(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    Gson gson = new Gson();
                    final List<PayTypeInfo> payTypeInfoList = gson.fromJson(jsonArray.toString(), new TypeToken<List<PayTypeInfo>>() {
                    }.getType());
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(PayTypeInfo.class);
                                    for (int i = 0; i < payTypeInfoList.size(); i++) {
                                        PayTypeInfo payTypeInfo = payTypeInfoList.get(i);
                                        payTypeInfo.realmSet$id(i);
                                        realm.copyToRealmOrUpdate(payTypeInfo);
                                    }
                                    XinyiApp.paytypeList = AppRealm.getInstanse().where(PayTypeInfo.class).findAll();
                                    listener.success(null);
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获得商品套餐项
    * */
    private void getPackageDefaultInfo(Context context, int storeId, final BaseApiResultListener listener) {
        // Second step of the chain. It depends on the goods stored by getGoodsList and feeds
        // getGoodsPackageReplyInfo.
        NetWorks.getPackageDefaultInfo(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {

                    // "data" is an object keyed by goods id as a string, and each value is an
                    // array of default entries for that goods.
                    JSONObject jsonObject = response.getJSONObject("data");
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    try {
                                        realm.delete(PackageDefaultInfo.class);
                                        // The goods set comes from Realm, not from the reply, so
                                        // only stored goods with suitflag 1 are matched. Keys in
                                        // "data" for any other goods are ignored.
                                        RealmResults<GoodsInfo> packageList = AppRealm.getInstanse().where(GoodsInfo.class).equalTo("suitflag", 1).findAll();
                                        for (int i = 0; i < packageList.size(); i++) {
                                            String goodsId = String.valueOf(packageList.get(i).realmGet$goodsid());
                                            // has() skips goods with no key in "data", avoiding
                                            // the JSONException getJSONArray would throw for a
                                            // missing key.
                                            if (jsonObject.has(goodsId)) {
                                                JSONArray jsonArray = jsonObject.getJSONArray(goodsId);

                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject entryJson = jsonArray.getJSONObject(j);
                                                    PackageDefaultInfo packageDefaultInfo = new Gson().fromJson(entryJson.toString(), PackageDefaultInfo.class);
                                                    // The id adds both loop positions to
                                                    // GoodsUtil.getFcargoodsid(). For the second entry
                                                    // (j = 1) of the third package goods (i = 2), that
                                                    // adds 3.
                                                    packageDefaultInfo.realmSet$id(GoodsUtil.getFcargoodsid() + j + i);
                                                    // copyToRealm inserts without the update fallback
                                                    // that copyToRealmOrUpdate gives the other loaders.
                                                    realm.copyToRealm(packageDefaultInfo);
                                                }
                                            }

                                        }
                                        XinyiApp.packageDefaultList = AppRealm.getInstanse().where(PackageDefaultInfo.class).findAll();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // Started after this transaction returns, because reply info is looked
                            // up from the PackageDefaultInfo rows just committed. It runs even
                            // when the body above caught an error.
                            getGoodsPackageReplyInfo(context, storeId, listener);
                        }

                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*得到商品的套餐回复项
     * */
    private void getGoodsPackageReplyInfo(Context context, int storeId, final BaseApiResultListener listener) {
        NetWorks.getGoodsPackageReplyInfo(context, storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {

                    // "data" is an object keyed by package default gpid, and each value is an
                    // array of reply entries.
                    JSONObject jsonObject = response.getJSONObject("data");
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    try {
                                        realm.delete(PackageReplyInfo.class);
                                        RealmResults<PackageDefaultInfo> packageList = AppRealm.getInstanse().where(PackageDefaultInfo.class).findAll();
                                        for (int i = 0; i < packageList.size(); i++) {
                                            PackageDefaultInfo packageDefaultInfo = packageList.get(i);
                                            // The gpid is turned into its decimal string to match
                                            // the JSON keys; a default with gpid 7 reads the array
                                            // under "7".
                                            String gpidKey = packageDefaultInfo.realmGet$gpid() + "";
                                            if (jsonObject.has(gpidKey)) {
                                                JSONArray jsonArray = jsonObject.getJSONArray(gpidKey);

                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject entryJson = jsonArray.getJSONObject(j);
                                                    PackageReplyInfo packageReplyInfo = new Gson().fromJson(entryJson.toString(), PackageReplyInfo.class);
                                                    // Every reply entry gets its id from
                                                    // GoodsUtil.getFcargoodsid() alone, with no loop
                                                    // offset, and is then stored with
                                                    // copyToRealmOrUpdate.
                                                    packageReplyInfo.realmSet$id(GoodsUtil.getFcargoodsid());

                                                    realm.copyToRealmOrUpdate(packageReplyInfo);
                                                }
                                            }
                                        }
                                        XinyiApp.packageReplyList = AppRealm.getInstanse().where(PackageReplyInfo.class).findAll();
                                    } catch (JSONException e) {
                                        // As in the default-info step, an error still commits the
                                        // partial result, and this last step of the chain never
                                        // calls listener.success.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /*
    * 获得商品规格
    * */
    public void getGoodsSpecifications(final Context context, int storeId, BaseApiResultListener listener) {
        // This NetWorks call takes no Context; the Context is used only to post the Realm write to
        // the UI thread.
        NetWorks.getGoodsSpecifications(storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    // "data" is an object whose keys are goods ids and whose values are arrays of
                    // specifications for that goods.
                    JSONObject jsonObject = response.getJSONObject("data");
                    Map<String,List<SpecificationsInfo>> map = new HashMap<>();
                    final List<SpecificationsInfo> goodsSpecifList = new ArrayList<>();
                    final List<GoodsSpecId> goodsSpecIdList = new ArrayList<>();
                    Iterator<String> it = jsonObject.keys();
                    String key;
                    while (it.hasNext()) {
                        key = it.next();
                        // One GoodsSpecId row is kept per key, and the specifications of every key
                        // are appended to the single flat goodsSpecifList. Grouping by goods is
                        // rebuilt later from the stored rows through fgoodsid.
                        GoodsSpecId goodsSpecId = new GoodsSpecId(key);
                        goodsSpecIdList.add(goodsSpecId);
                        JSONArray jsonArray = jsonObject.getJSONArray(key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            SpecificationsInfo specificationsInfo = new Gson().fromJson(jObject.toString(), SpecificationsInfo.class);
                            goodsSpecifList.add(specificationsInfo);
                        }
                        map.put(key,goodsSpecifList);
                    }
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Specifications are numbered 0 upward across all goods
                                    // together; two specs for one goods and three for another get
                                    // ids 0 to 4. GoodsSpecId rows are numbered separately, also
                                    // from 0.
                                    realm.delete(SpecificationsInfo.class);
                                    for (int i = 0; i < goodsSpecifList.size(); i++) {
                                        SpecificationsInfo specificationsInfo = goodsSpecifList.get(i);
                                        specificationsInfo.setId(i);
                                        realm.copyToRealmOrUpdate(specificationsInfo);
                                    }
                                    realm.delete(GoodsSpecId.class);
                                    for (int j=0;j<goodsSpecIdList.size();j++){
                                        GoodsSpecId goodsSpecId =goodsSpecIdList.get(j);
                                        goodsSpecId.setId(j);
                                        realm.copyToRealmOrUpdate(goodsSpecId);
                                    }
                                    RealmResults<GoodsSpecId> idLists = AppRealm.getInstanse().where(GoodsSpecId.class).findAll();
                                    // When the map already exists, it is cleared and refilled in
                                    // place, so any code holding the same map object sees the new
                                    // contents.
                                    if (XinyiApp.goodsSpecificationsInfo!=null) {
                                        XinyiApp.goodsSpecificationsInfo.clear();
                                    }else {
                                        XinyiApp.goodsSpecificationsInfo = new HashMap<>();
                                    }
                                    for (GoodsSpecId goodsSpecId:idLists){
                                        // Each key goes through Integer.valueOf to match fgoodsid,
                                        // so a non-numeric key throws NumberFormatException inside
                                        // the transaction. Key "12" maps to every stored
                                        // specification whose fgoodsid is 12.
                                        RealmResults<SpecificationsInfo> specificationsInfoList = AppRealm.getInstanse().where(SpecificationsInfo.class).equalTo("fgoodsid", Integer.valueOf(goodsSpecId.getGoodsId())).findAll();
                                        XinyiApp.goodsSpecificationsInfo.put(goodsSpecId.getGoodsId(),specificationsInfoList);
                                    }
                                }
                            });
                        }
                    });

                    // Raised on the callback's thread as soon as the write is posted, not from
                    // inside the transaction.
                    listener.success(null);
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

    }

    /*
    * 获得商品的加配料
    * */
    public void getGoodsGarnishInfo(final Context context, int storeId, BaseApiResultListener listener) {
        // Mirrors getGoodsSpecifications for garnish data. Keys become GoodsGranishId rows,
        // entries become one flat GoodsGranishInfo list, and goodsGranishInfo maps each key to the
        // stored entries whose fgoodsid equals it.
        NetWorks.getGoodsGarnishInfo(storeId, response -> {
            try {
                if (response.getString("code").equals("1")) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // The full "data" object is written to the Android debug log under the tag
                    // getGoodsGarnishInfo before parsing.
                    Log.d("getGoodsGarnishInfo", ":"+jsonObject.toString() );
                    Map<String,List<GoodsGranishInfo>> map = new HashMap<>();
                    final List<GoodsGranishInfo> goodsGranishList = new ArrayList<>();
                    final List<GoodsGranishId> goodsGranishIdList = new ArrayList<>();
                    Iterator<String> it = jsonObject.keys();
                    String key;
                    while (it.hasNext()) {
                        key = it.next();
                        GoodsGranishId goodsGranishId = new GoodsGranishId(key);
                        goodsGranishIdList.add(goodsGranishId);
                        JSONArray jsonArray = jsonObject.getJSONArray(key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            GoodsGranishInfo goodsGranishInfo = new Gson().fromJson(jObject.toString(), GoodsGranishInfo.class);
                            goodsGranishList.add(goodsGranishInfo);
                        }
                        map.put(key,goodsGranishList);
                    }
                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppRealm.getInstanse().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Id rows are written before the entries here, the reverse of
                                    // the specification loader. Each list is renumbered from 0
                                    // independently of the other.
                                    realm.delete(GoodsGranishId.class);
                                    for (int i = 0; i < goodsGranishIdList.size(); i++) {
                                        GoodsGranishId goodsGranishId = goodsGranishIdList.get(i);
                                        goodsGranishId.setId(i);
                                        realm.copyToRealmOrUpdate(goodsGranishId);
                                    }
                                    realm.delete(GoodsGranishInfo.class);
                                    for (int j=0;j<goodsGranishList.size();j++){
                                        GoodsGranishInfo goodsGranishInfo = goodsGranishList.get(j);
                                        goodsGranishInfo.setId(j);
                                        realm.copyToRealmOrUpdate(goodsGranishInfo);
                                    }
                                    RealmResults<GoodsGranishId> idLists = AppRealm.getInstanse().where(GoodsGranishId.class).findAll();
                                    // Reuses the existing map when there is one, as the
                                    // specification loader does, so holders of that map see the
                                    // refill.
                                    if (XinyiApp.goodsGranishInfo!=null) {
                                        XinyiApp.goodsGranishInfo.clear();
                                    }else {
                                        XinyiApp.goodsGranishInfo = new HashMap<>();
                                    }
                                    for (GoodsGranishId goodsGranishId:idLists){
                                        // Same numeric-key rule as for specifications: a key that
                                        // Integer.valueOf cannot parse throws here, inside the
                                        // transaction.
                                        RealmResults<GoodsGranishInfo> goodsGranishInfoList = AppRealm.getInstanse().where(GoodsGranishInfo.class).
                                                equalTo("fgoodsid", Integer.valueOf(goodsGranishId.getGranishId())).findAll();
                                        XinyiApp.goodsGranishInfo.put(goodsGranishId.getGranishId(),goodsGranishInfoList);
                                    }
                                }
                            });
                        }
                    });

                    // As in the specification loader, success is reported as soon as the write is
                    // posted rather than after the transaction.
                    listener.success(null);
                } else {
                    listener.failed(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

    }
}
