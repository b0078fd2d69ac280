/*
 * Pairs a JSON array of table entries with an int lock flag in one mutable holder. Both values are
 * stored exactly as passed. The array is kept by reference, so later changes to it show through
 * the getter.
 */
package com.example.lala.qingshouyin_phone.ui.table.bus;

import org.json.JSONArray;

public class TableLockBusInfo {

    private JSONArray bus_tablelocklist;
    private int bus_locked;

    public TableLockBusInfo(JSONArray bus_tablelocklist, int bus_locked) {
        this.bus_tablelocklist = bus_tablelocklist;
        this.bus_locked = bus_locked;
    }

    public JSONArray getBus_tablelocklist() {
        return bus_tablelocklist;
    }

    public void setBus_tablelocklist(JSONArray bus_tablelocklist) {
        this.bus_tablelocklist = bus_tablelocklist;
    }

    public int getBus_locked() {
        return bus_locked;
    }

    public void setBus_locked(int bus_locked) {
        this.bus_locked = bus_locked;
    }

}
