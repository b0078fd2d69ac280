/*
 * Two-method callback that separates onSure from onCancel; neither method takes arguments.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

public interface OnDialogFragmentSelectListener {
    void onSure();

    void onCancel();
}
