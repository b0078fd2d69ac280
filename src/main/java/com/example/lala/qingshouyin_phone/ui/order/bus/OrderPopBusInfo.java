/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.example.lala.qingshouyin_phone.ui.order.bus;

public class OrderPopBusInfo {
}
