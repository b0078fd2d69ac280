/*
 * Empty class with no fields or methods.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.bus;

public class CheckOutUpdatePaytypeBusInfo {
}
