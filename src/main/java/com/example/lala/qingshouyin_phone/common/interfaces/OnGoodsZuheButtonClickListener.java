/*
 * Single-method callback that receives only the View that was clicked.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import android.view.View;

public interface OnGoodsZuheButtonClickListener {
    void onClick(View v);
}
