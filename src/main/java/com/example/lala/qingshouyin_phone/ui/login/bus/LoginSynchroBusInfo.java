/*
 * Empty event type whose class alone serves as the signal.
 */
package com.example.lala.qingshouyin_phone.ui.login.bus;

public class LoginSynchroBusInfo {
    public LoginSynchroBusInfo() {
    }
}
