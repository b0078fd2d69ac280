/*
 * Event object that carries a JSONArray; the constructor and setter store the reference as given,
 * so callers share the array with this object.
 */
package com.example.lala.qingshouyin_phone.ui.login.model;

import org.json.JSONArray;

public class LoginOrderBusInfo {

    private JSONArray bus_dataArray;

    public JSONArray getBus_dataArray() {
        return bus_dataArray;
    }

    public void setBus_dataArray(JSONArray bus_dataArray) {
        this.bus_dataArray = bus_dataArray;
    }

    public LoginOrderBusInfo(JSONArray bus_dataArray) {
        this.bus_dataArray = bus_dataArray;
    }
}
