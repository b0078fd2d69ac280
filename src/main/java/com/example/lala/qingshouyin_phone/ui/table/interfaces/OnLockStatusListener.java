/*
 * Callback with a single method that receives one int; no range is enforced on it here.
 */
package com.example.lala.qingshouyin_phone.ui.table.interfaces;

public interface OnLockStatusListener {
    //桌台锁定状态
    void TableLockStatus(int lockStatus);
}
