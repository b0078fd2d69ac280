/*
 * Callback with one no-argument completion method that carries no data and no error.
 */
package com.example.lala.qingshouyin_phone.ui.table.interfaces;

public interface OnUpdateOrderTableListener {
    void complete();
}
