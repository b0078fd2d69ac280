/*
 * Click callback passing the clicked View and its position, with separate onClick and onAddClick
 * paths.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import android.view.View;

public interface OnGoodsClickListener {
    void onClick(View view, int pos);

    void onAddClick(View view, int pos);
}
