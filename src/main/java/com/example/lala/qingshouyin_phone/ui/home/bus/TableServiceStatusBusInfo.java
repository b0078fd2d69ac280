/*
 * Bus event holding a service status flag; HomeFragment.updateServiceStatus shows the connected
 * icon for true and the disconnect dialog for false.
 */
package com.example.lala.qingshouyin_phone.ui.home.bus;

public class TableServiceStatusBusInfo {

    private boolean serviceStatus; //服务状态

    public TableServiceStatusBusInfo(boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public boolean getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
