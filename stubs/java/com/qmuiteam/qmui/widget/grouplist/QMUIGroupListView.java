/* Stand-in for QMUI 1.x's QMUIGroupListView (the served QMUI is androidx-based): a vertical list of
   sections, each an optional title followed by its item views. */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public QMUICommonListItemView createItemView(CharSequence text) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.setText(text);
        return item;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public static class Section {
        private final Context mContext;
        private CharSequence mTitle;
        private final List<QMUICommonListItemView> mItems = new ArrayList<>();

        public Section(Context context) {
            mContext = context;
        }

        public Section setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Section addItemView(QMUICommonListItemView itemView, View.OnClickListener listener) {
            if (listener != null) {
                itemView.setOnClickListener(listener);
            }
            mItems.add(itemView);
            return this;
        }

        /** Adds the title and the items to the list, below the sections added before. */
        public void addTo(QMUIGroupListView groupListView) {
            int gap = QMUIDisplayHelper.dp2px(mContext, 1);
            int top = QMUIDisplayHelper.dp2px(mContext, 16);
            if (mTitle != null && mTitle.length() > 0) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                title.setTextColor(ContextCompat.getColor(mContext, R.color.qmui_config_color_gray_6));
                title.setPadding(top, top, top, QMUIDisplayHelper.dp2px(mContext, 8));
                groupListView.addView(title);
                top = 0;
            }
            for (QMUICommonListItemView item : mItems) {
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = item == mItems.get(0) ? top : gap;
                groupListView.addView(item, params);
            }
        }
    }
}
