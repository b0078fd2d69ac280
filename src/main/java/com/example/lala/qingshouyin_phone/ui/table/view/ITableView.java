/*
 * Defines what the table presenter calls back into: updates of the table, lock and order-table
 * lists, a show and hide pair for loading, and failure messages.
 */
package com.example.lala.qingshouyin_phone.ui.table.view;

import com.example.lala.qingshouyin_phone.ui.table.model.LockResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableResultInfo;

import java.util.List;

public interface ITableView {
    void updateTableList(List<TableResultInfo> tableApiInfos);
    void updateTableLockList(List<LockResultInfo> lockResultInfos);
    void showLoading();
    void hideLoading();
    void failed(String msg);
    void updateOrderTableList(List<TableResultInfo> tableApiInfos);
}
