/*
 * Uses the base constructor, so orientation is vertical and the layout is not reversed;
 * auto-measure is the only behaviour changed.
 */
package com.example.lala.qingshouyin_phone.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 里的 RecyclerView 用：自动测量，高度为全部条目之和，不在列表内滚动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    //高度不受限时 LinearLayoutManager 会布局全部条目
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
