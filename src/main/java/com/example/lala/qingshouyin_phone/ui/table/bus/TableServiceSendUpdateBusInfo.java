/*
 * Immutable one-flag event; the flag is set in the constructor and only read afterwards.
 */
package com.example.lala.qingshouyin_phone.ui.table.bus;

/**
 * 桌台服务发送更新命令的结果：true 为已发送，false 为发送失败
 */
public class TableServiceSendUpdateBusInfo {

    private boolean update;

    public TableServiceSendUpdateBusInfo(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
