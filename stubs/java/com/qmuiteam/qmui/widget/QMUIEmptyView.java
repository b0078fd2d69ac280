/* Stand-in for QMUI 1.x's QMUIEmptyView (the served QMUI is androidx-based): a centred title and detail
   text that show() makes visible and hide() removes. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;

public class QMUIEmptyView extends LinearLayout {
    private final TextView mTitleView;
    private final TextView mDetailView;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    /**
     * Builds its title and detail views in code; QMUI's view inflates a layout that also holds a
     * loading indicator and a button, which this stub lacks.
     */
    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTitleView = text(16, R.color.qmui_config_color_gray_3);
        mDetailView = text(14, R.color.qmui_config_color_gray_6);
    }

    private TextView text(int sp, int colorRes) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void show(String title, String detail) {
        setText(mTitleView, title);
        setText(mDetailView, detail);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
