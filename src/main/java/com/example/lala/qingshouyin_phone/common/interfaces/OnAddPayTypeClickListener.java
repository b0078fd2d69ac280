/*
 * Single-method callback with no arguments, invoked through onAddPayType.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

public interface OnAddPayTypeClickListener {
    void onAddPayType();
}
