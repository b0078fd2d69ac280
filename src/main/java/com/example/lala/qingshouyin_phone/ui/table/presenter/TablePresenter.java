/*
 * Connects the table screen to the table business layer. Each public method first calls
 * TableUtil.checkdTableIp(context) and does nothing if it returns false; otherwise it sends the
 * matching TableBiz request with a listener that routes the outcome back to the ITableView.
 * Success data arrives as Object and is cast unchecked to the list type the view expects. Every
 * failure path hides the loading indicator before it reports the message.
 */
package com.example.lala.qingshouyin_phone.ui.table.presenter;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.table.biz.ITableBiz;
import com.example.lala.qingshouyin_phone.ui.table.biz.TableBiz;
import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.example.lala.qingshouyin_phone.ui.table.view.ITableView;

import java.util.List;

import org.json.JSONArray;

public class TablePresenter {
    private ITableView tableView;
    private ITableBiz tableBiz;

    /**
     * Builds its own TableBiz, so the business layer cannot be supplied from outside.
     */
    public TablePresenter(ITableView tableView) {
        this.tableView = tableView;
        tableBiz = new TableBiz();
    }

    /**
     * loading only decides whether showLoading is called. hideLoading runs on success and on
     * failure either way, so a silent refresh also hides an indicator that is already showing.
     */
    public void getTableList(Context context, final boolean loading) {
        if (TableUtil.checkdTableIp(context)) {
            if (loading)
                tableView.showLoading();
            tableBiz.getTableList(context, new BaseApiResultListener() {
                @Override
                public void success(Object data) {
                    // The cast checks only for List. An element of the wrong type fails later,
                    // with ClassCastException, when the view reads it.
                    tableView.updateTableList((List<TableResultInfo>) data);
                    tableView.hideLoading();
                }

                @Override
                public void failed(String e) {
                    tableView.hideLoading();
                    tableView.failed(e);
                }
            });
        }
    }

    /**
     * Requests lock status for the given JSONArray and passes the resulting LockResultInfo list to
     * the view.
     */
    public void getTableLock(Context context, JSONArray stid) {
        if (TableUtil.checkdTableIp(context)) {
            tableView.showLoading();
            tableBiz.getTableLock(context, stid, new BaseApiResultListener() {
                @Override
                public void success(Object data) {
                    tableView.updateTableLockList((List<LockResultInfo>) data);
                    tableView.hideLoading();
                }

                @Override
                public void failed(String e) {
                    tableView.hideLoading();
                    tableView.failed(e);
                }
            });
        }
    }

    //查询桌台
    public void getOrderTable(Context context, JSONArray stid) {
        // This method never calls showLoading, and its success path does not call hideLoading
        // while its failure path does. An indicator raised elsewhere therefore stays up after a
        // success here.
        if (TableUtil.checkdTableIp(context)) {
            tableBiz.getOrderTable(context, stid, new BaseApiResultListener() {
                @Override
                public void success(Object data) {
                    tableView.updateOrderTableList((List<TableResultInfo>) data);
                }

                @Override
                public void failed(String e) {
                    tableView.hideLoading();
                    tableView.failed(e);
                }
            });
        }
    }

    //锁台
    public void setTableLock(Context context, JSONArray stid) {
        if (TableUtil.checkdTableIp(context)) {
            tableView.showLoading();
            tableBiz.setTableLock(context, stid, new BaseApiResultListener() {
                @Override
                public void success(Object data) {
                    // Success data is ignored, so new lock state has to be fetched with
                    // getTableLock.
                    tableView.hideLoading();
                }

                @Override
                public void failed(String e) {
                    tableView.hideLoading();
                    tableView.failed(e);
                }
            });
        }
    }
}
