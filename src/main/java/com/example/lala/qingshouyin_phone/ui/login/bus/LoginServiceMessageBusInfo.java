/*
 * Event object that carries a single message string, given at construction and replaceable later
 * through its setter.
 */
package com.example.lala.qingshouyin_phone.ui.login.bus;

public class LoginServiceMessageBusInfo {

    private String bus_message;

    public String getBus_message() {
        return bus_message;
    }

    public void setBus_message(String bus_message) {
        this.bus_message = bus_message;
    }

    public LoginServiceMessageBusInfo(String bus_message) {
        this.bus_message = bus_message;
    }
}
