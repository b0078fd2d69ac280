/*
 * Callback with a single no-argument method that carries no result and no error.
 */
package com.example.lala.qingshouyin_phone.ui.table.interfaces;

public interface OnSetLockStatusListener {
    void complete();
}
