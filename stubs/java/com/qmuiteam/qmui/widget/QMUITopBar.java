/* Stand-in for QMUI 1.x's QMUITopBar (the served QMUI is androidx-based): a bar with a centred title,
   buttons stacked from the left edge and from the right edge. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUITopBar extends RelativeLayout {
    private TextView mTitleView;
    private final List<View> mLeftViews = new ArrayList<>();
    private final List<View> mRightViews = new ArrayList<>();

    public QMUITopBar(Context context) {
        this(context, null);
    }

    /**
     * No qmui_topbar_* XML or theme attributes are read here, so the title is always white at 17sp
     * and the background blue, where QMUI takes these from the layout and theme.
     */
    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.qmui_config_color_blue));
        }
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setTextColor(Color.WHITE);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setSingleLine();
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(mTitleView, params);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    /** The back arrow, with the id qmui_topbar_item_left_back. */
    public ImageButton addLeftBackImageButton() {
        // Uses the appcompat back arrow tinted white here; QMUI takes the back drawable from the
        // top bar's left-back drawable attribute.
        ImageButton button = imageButton(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        button.setColorFilter(Color.WHITE);
        addLeftView(button, R.id.qmui_topbar_item_left_back);
        return button;
    }

    public ImageButton addLeftImageButton(int drawableRes, int viewId) {
        ImageButton button = imageButton(drawableRes);
        addLeftView(button, viewId);
        return button;
    }

    public ImageButton addRightImageButton(int drawableRes, int viewId) {
        ImageButton button = imageButton(drawableRes);
        addRightView(button, viewId);
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setLayoutParams(generateTopBarTextButtonLayoutParams());
        addRightView(button, viewId);
        return button;
    }

    public LayoutParams generateTopBarTextButtonLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void addLeftView(View view, int viewId) {
        place(view, viewId, mLeftViews, ALIGN_PARENT_LEFT, RIGHT_OF);
    }

    public void addRightView(View view, int viewId) {
        place(view, viewId, mRightViews, ALIGN_PARENT_RIGHT, LEFT_OF);
    }

    public void removeAllLeftViews() {
        for (View view : mLeftViews) {
            removeView(view);
        }
        mLeftViews.clear();
    }

    private ImageButton imageButton(int drawableRes) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageResource(drawableRes);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        button.setLayoutParams(new LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** The first view of a side sits at that edge, each further one next to the one before. */
    private void place(View view, int viewId, List<View> side, int edgeRule, int nextToRule) {
        view.setId(viewId == View.NO_ID || viewId == 0 ? View.generateViewId() : viewId);
        LayoutParams params = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams() : generateTopBarTextButtonLayoutParams();
        if (side.isEmpty()) {
            params.addRule(edgeRule);
        } else {
            params.addRule(nextToRule, side.get(side.size() - 1).getId());
        }
        params.addRule(CENTER_VERTICAL);
        side.add(view);
        addView(view, params);
    }
}
