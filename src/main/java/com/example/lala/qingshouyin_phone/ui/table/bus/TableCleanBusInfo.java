/*
 * Holds a JSON array of tables in one mutable object. The constructor and the setter store the
 * array reference as given, with no copy and no null check.
 */
package com.example.lala.qingshouyin_phone.ui.table.bus;

import org.json.JSONArray;

public class TableCleanBusInfo {
    private JSONArray bus_cleantablelist;

    public TableCleanBusInfo(JSONArray bus_cleantablelist) {
        this.bus_cleantablelist = bus_cleantablelist;
    }

    public JSONArray getBus_cleantablelist() {
        return bus_cleantablelist;
    }

    public void setBus_cleantablelist(JSONArray bus_cleantablelist) {
        this.bus_cleantablelist = bus_cleantablelist;
    }
}
