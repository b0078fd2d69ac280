/*
 * Single-method callback that receives one double, named realMoney, on completion.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

public interface OnCompleteListener {
    void onComplete(double realMoney);
}
