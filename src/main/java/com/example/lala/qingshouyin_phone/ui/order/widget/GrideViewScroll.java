/*
 * A GridView that measures to the full height of all its rows, so it shows every row instead of
 * scrolling inside itself.
 */
package com.example.lala.qingshouyin_phone.ui.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * description：GridView试图
 */
public class GrideViewScroll extends GridView {
    public GrideViewScroll(Context context) {
        super(context);
    }
    public GrideViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public GrideViewScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE is shifted right by two to
        // give the largest size that still fits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
