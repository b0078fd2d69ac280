/* Stand-in for QMUI 1.x's QMUICommonListItemView (the served QMUI is androidx-based): a row with a
   text and a detail text on the left and an accessory (chevron, CheckBox switch or custom views) on
   the right. */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUICommonListItemView extends RelativeLayout {
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_SWITCH = 2;
    public static final int ACCESSORY_TYPE_CUSTOM = 3;
    /** Detail text below the text. */
    public static final int VERTICAL = 0;
    /** Detail text on the right, before the accessory. */
    public static final int HORIZONTAL = 1;

    private final LinearLayout mTextContainer;
    private final TextView mTextView;
    private final TextView mDetailTextView;
    private final LinearLayout mAccessoryView;
    private CheckBox mSwitch;

    public QMUICommonListItemView(Context context) {
        this(context, null);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        int padding = QMUIDisplayHelper.dp2px(context, 16);
        setPadding(padding, 0, padding, 0);

        mAccessoryView = new LinearLayout(context);
        mAccessoryView.setId(View.generateViewId());
        mAccessoryView.setGravity(Gravity.CENTER_VERTICAL);
        mAccessoryView.setVisibility(GONE);
        LayoutParams accessoryParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        accessoryParams.addRule(ALIGN_PARENT_RIGHT);
        accessoryParams.addRule(CENTER_VERTICAL);
        addView(mAccessoryView, accessoryParams);

        mTextContainer = new LinearLayout(context);
        mTextContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(ALIGN_PARENT_LEFT);
        textParams.addRule(LEFT_OF, mAccessoryView.getId());
        textParams.addRule(CENTER_VERTICAL);
        addView(mTextContainer, textParams);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_black));
        mDetailTextView = new TextView(context);
        mDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDetailTextView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_6));
        mDetailTextView.setVisibility(GONE);
        mTextContainer.addView(mTextView);
        mTextContainer.addView(mDetailTextView);
        setOrientation(HORIZONTAL);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setDetailText(CharSequence text) {
        mDetailTextView.setText(text);
        mDetailTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setOrientation(int orientation) {
        boolean vertical = orientation == VERTICAL;
        mTextContainer.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mDetailTextView.setGravity(vertical ? Gravity.START : Gravity.END);
        mDetailTextView.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setAccessoryType(int type) {
        mAccessoryView.removeAllViews();
        switch (type) {
            case ACCESSORY_TYPE_CHEVRON:
                TextView chevron = new TextView(getContext());
                chevron.setText("\u203A");
                chevron.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                chevron.setTextColor(ContextCompat.getColor(getContext(), R.color.qmui_config_color_gray_6));
                mAccessoryView.addView(chevron);
                break;
            case ACCESSORY_TYPE_SWITCH:
                mAccessoryView.addView(getSwitch());
                break;
            default:
                break;
        }
        mAccessoryView.setVisibility(type == ACCESSORY_TYPE_NONE ? GONE : VISIBLE);
    }

    /** The CheckBox shown by ACCESSORY_TYPE_SWITCH. */
    public CheckBox getSwitch() {
        if (mSwitch == null) {
            mSwitch = new CheckBox(getContext());
        }
        return mSwitch;
    }

    /** Adds a view to the accessory of ACCESSORY_TYPE_CUSTOM. */
    public void addAccessoryCustomView(View view) {
        // This stub adds the view whatever the accessory type is, unlike QMUI, which adds it only
        // when the type is ACCESSORY_TYPE_CUSTOM. The view still stays hidden until
        // setAccessoryType makes the accessory visible, and that call first removes any views
        // added before it.
        mAccessoryView.addView(view);
    }
}
