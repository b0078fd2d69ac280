/*
 * Sits between IStoreView and StoreBiz. Every public method follows one pattern: show loading,
 * call one biz method with an anonymous BaseApiResultListener, then hide loading and pass the
 * result or error message to the view. The two host settings are read once from XinyiApp.settTable
 * at construction. synchroData and testData also write the global XinyiApp.APIURLForXinYi before
 * sending their requests.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.authorize_store.biz.IStoreBiz;
import com.example.lala.qingshouyin_phone.ui.authorize_store.biz.StoreBiz;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.view.IStoreView;

import java.util.List;

public class StorePresenter {
    private IStoreView storeView;
    private IStoreBiz storeBiz;
    /**
     * Snapshot taken in the constructor, so later changes to settTable are not seen. Both values
     * are used only as emptiness checks in the synchroData callbacks.
     */
    private String sett_select_host, sett_select_tableUrl;

    public StorePresenter(IStoreView storeView) {
        this.storeView = storeView;
        this.storeBiz = new StoreBiz();
        // XinyiApp.settTable must already be set when a presenter is created, or this dereference
        // throws.
        sett_select_host = XinyiApp.settTable.realmGet$sett_select_host();
        sett_select_tableUrl = XinyiApp.settTable.realmGet$sett_select_tableUrl();
    }

    public void getStoreList(Context con, String uid) {
        storeView.showLoading();
        storeBiz.getStoreList(con, uid, new BaseApiResultListener() {
            @Override
            public void success(Object o) {
                storeView.hideLoading();
                // Unchecked raw cast: the biz must deliver a List, or this throws
                // ClassCastException. Its elements are only type-checked when the view reads them
                // as AuthorizeStoreInfo.
                storeView.updateStoreList((List) o);
            }

            @Override
            public void failed(String msg) {
                storeView.hideLoading();
                storeView.failed(msg);
            }
        });
    }

    public void getStoreTerminalList(Context con, int storeId) {
        storeView.showLoading();
        storeBiz.getStoreTerminalList(con, storeId, new BaseApiResultListener() {
            @Override
            public void success(Object o) {
                storeView.hideLoading();
                storeView.updateTerminalList((List) o);
            }

            @Override
            public void failed(String msg) {
                storeView.hideLoading();
                storeView.failed(msg);
            }
        });
    }

    public void addStoreTerminal(Context con, int storeId, String registerKey, String terminalName, String uid) {
        storeView.showLoading();
        storeBiz.addStoreTerminal(con, storeId, registerKey, terminalName, uid, new BaseApiResultListener() {
            @Override
            public void success(Object o) {
                storeView.hideLoading();
                // The success payload must be a TerminalInfo for this cast to succeed.
                storeView.newTeraminl((TerminalInfo) o);
            }

            @Override
            public void failed(String msg) {
                storeView.hideLoading();
                storeView.failed(msg);
            }
        });
    }

    public void synchroData(Context con, final int storeId, final int terminalId) {
        XinyiApp.APIURLForXinYi = XinyiApp.APIURL;
        Log.d("synchroData in", "synchroData: ");
        storeView.showLoading();
        storeBiz.synchroData(con, storeId, terminalId, new BaseApiResultListener() {
            // Each synchroData call builds a new listener, so the count starts at 0 for every
            // sync.
            private int refreshTimes = 0;

            // Three loaders (combinations, specs, garnishes) report from their network threads.
            @Override
            public synchronized void success(Object o) {
                // Because success is synchronized, concurrent callbacks cannot lose an increment
                // of refreshTimes and so miss the value 15.
                if (!TextUtils.isEmpty(sett_select_host) && !TextUtils.isEmpty(sett_select_tableUrl)) {
                    // Repeats the assignment made at the start of synchroData, but only when both
                    // stored settings are non-empty.
                    XinyiApp.APIURLForXinYi = XinyiApp.APIURL;
                }
                // 第15次成功回调后视为同步完成
                refreshTimes++;
                // Only the 15th success, the last of the fifteen sync requests, closes the loading
                // indicator. If fewer successes arrive, it stays open unless failed is called.
                if (refreshTimes == 15) {
                    // Fires only once per sync: the counter passes 15 exactly once, and later
                    // successes reach 16 and above. The view is told of completion before the
                    // indicator is hidden.
                    storeView.synchroDataComplete();
                    storeView.hideLoading();
                }
            }

            @Override
            public void failed(String msg) {
                // Not synchronized and does not touch refreshTimes. Several failures give several
                // failed calls, and successes that arrive afterwards can still reach 15 and report
                // completion.
                if (!TextUtils.isEmpty(sett_select_host) && !TextUtils.isEmpty(sett_select_tableUrl)) {
                    XinyiApp.APIURLForXinYi = XinyiApp.APIURL;
                }
                storeView.hideLoading();
                storeView.failed(msg);
            }
        });
    }

    public void testData(Context con, final int storeId, final int terminalId) {
        // Sets the same global URL as synchroData before the request.
        XinyiApp.APIURLForXinYi = XinyiApp.APIURL;
        storeView.showLoading();
        ((StoreBiz) storeBiz).getGoodsSpecifications(con, storeId, new BaseApiResultListener() {
            @Override
            public void success(Object o) {
                // Both outcomes only hide the indicator. The result and any error message are
                // dropped, and the view never gets failed.
                storeView.hideLoading();
            }

            @Override
            public void failed(String msg) {
                storeView.hideLoading();
            }
        });
    }


    public void authorizationTerminalList(Context con, final int storeId, final int terminalId,  final String registerKey) {
        storeView.showLoading();
        storeBiz.authorizationTerminalList(con, storeId, terminalId, registerKey, new BaseApiResultListener() {
            @Override
            public void success(Object o) {
                // The success payload is ignored; the view only receives the completion notice.
                storeView.hideLoading();
                storeView.authorizationTerminalListComplete();
            }

            @Override
            public void failed(String msg) {
                storeView.hideLoading();
                storeView.failed(msg);
            }
        });
    }
}
