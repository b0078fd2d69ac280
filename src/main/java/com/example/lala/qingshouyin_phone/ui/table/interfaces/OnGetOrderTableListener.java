/*
 * Callback with one no-argument method that signals only that an operation finished.
 */
package com.example.lala.qingshouyin_phone.ui.table.interfaces;

public interface OnGetOrderTableListener {
    void complete();
}
