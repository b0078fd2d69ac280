/*
 * Item-click callback that passes the position first and the clicked View second.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int pos, View view);
}
