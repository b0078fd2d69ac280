/* Stand-in for QMUI 1.x's QMUITabSegment (the served QMUI is androidx-based): a row of tabs, one
   TextView per Tab, that selects the bound ViewPager's page on a click and follows the pager. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mSelected = -1;
    private int mMode = MODE_FIXED;
    private int mTextSize;
    private int mItemSpace;
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mHasIndicator;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public static class Tab {
        final CharSequence text;
        final Drawable normalIcon;
        final Drawable selectedIcon;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /**
         * dynamicChangeIconColor is ignored here, so icons keep their own colours, whereas QMUI
         * tints them with the normal and selected colours when it is true.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    /**
     * The qmui_tab_* XML and theme attributes are not read here; text size, colours, mode and
     * indicator start from the fixed values below, where QMUI takes them from the layout and
     * theme.
     */
    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextSize = QMUIDisplayHelper.dp2px(context, 14);
        mNormalColor = ContextCompat.getColor(context, R.color.qmui_config_color_gray_6);
        mSelectedColor = ContextCompat.getColor(context, R.color.qmui_config_color_blue);
    }

    public QMUITabSegment addTab(Tab tab) {
        mTabs.add(tab);
        notifyDataChanged();
        return this;
    }

    /** Removes every tab. */
    public void reset() {
        mTabs.clear();
        mSelected = -1;
        notifyDataChanged();
    }

    /** Binds to the pager: a tab click selects its page, a page change selects its tab. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        // Titles are read from the adapter only once here; QMUI also watches the adapter and
        // rebuilds the tabs when its data set changes.
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                mTabs.add(new Tab(adapter.getPageTitle(i)));
            }
        }
        viewPager.addOnPageChangeListener(mPageListener);
        mSelected = viewPager.getCurrentItem();
        notifyDataChanged();
    }

    /** Rebuilds the tab views from the tabs added. */
    public void notifyDataChanged() {
        mContainer.removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            TextView view = new TextView(getContext());
            view.setText(tab.text);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            int padding = QMUIDisplayHelper.dp2px(getContext(), 4);
            view.setPadding(padding, padding, padding, padding);
            final int index = i;
            view.setOnClickListener(v -> selectTab(index));
            LinearLayout.LayoutParams params;
            if (mMode == MODE_FIXED) {
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = i == 0 ? 0 : mItemSpace;
            }
            mContainer.addView(view, params);
        }
        updateTabs();
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        mSelected = index;
        updateTabs();
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            TextView view = (TextView) mContainer.getChildAt(i);
            Tab tab = mTabs.get(i);
            boolean selected = i == mSelected;
            view.setSelected(selected);
            view.setTextColor(selected ? mSelectedColor : mNormalColor);
            Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHasIndicator && mSelected >= 0 && mSelected < mContainer.getChildCount()) {
            View tab = mContainer.getChildAt(mSelected);
            mIndicatorPaint.setColor(mSelectedColor);
            int left = mContainer.getLeft() + tab.getLeft();
            canvas.drawRect(left, getHeight() - QMUIDisplayHelper.dp2px(getContext(), 2),
                    left + tab.getWidth(), getHeight(), mIndicatorPaint);
        }
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateTabs();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        updateTabs();
    }

    public void setMode(int mode) {
        mMode = mode;
        notifyDataChanged();
    }

    /** The tab text size in pixels. */
    public void setTabTextSize(int textSize) {
        mTextSize = textSize;
        notifyDataChanged();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    /** The gap between tabs in MODE_SCROLLABLE, in pixels. */
    public void setItemSpaceInScrollMode(int itemSpace) {
        mItemSpace = itemSpace;
        notifyDataChanged();
    }
}
