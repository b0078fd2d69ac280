/*
 * Single-method callback that receives one boolean, named toward, per click.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

public interface OnActionClickedClickListener {
    void onClick(boolean toward);
}
