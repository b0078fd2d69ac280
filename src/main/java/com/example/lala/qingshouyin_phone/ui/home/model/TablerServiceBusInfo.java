/*
 * Mutable bus payload pairing an integer type code with a string message. The constructor sets
 * both values and the setters can change them, with no checks on either value.
 */
package com.example.lala.qingshouyin_phone.ui.home.model;

public class TablerServiceBusInfo {

    private int bus_type; //bus类型

    private String bus_msg; //data数据

    public TablerServiceBusInfo(int bus_type, String bus_msg){
        this.bus_type = bus_type;
        this.bus_msg = bus_msg;
    }

    public int getBus_type() {
        return bus_type;
    }

    public void setBus_type(int bus_type) {
        this.bus_type = bus_type;
    }

    public String getBus_msg() {
        return bus_msg;
    }

    public void setBus_msg(String bus_msg) {
        this.bus_msg = bus_msg;
    }
}
