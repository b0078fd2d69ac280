/* Stand-in for QMUI 1.x's QMUIDialogBuilder (the served QMUI is androidx-based). The dialog fills the
   window: an anchor view above and one below the white box (title, content, action buttons); a tap on
   an anchor is the tap outside that cancels the dialog. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected Context mContext;
    protected String mTitle;
    protected View mAnchorTopView;
    protected View mAnchorBottomView;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    protected boolean hasTitle() {
        return !TextUtils.isEmpty(mTitle);
    }

    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(int iconRes, CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(iconRes, text, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(iconRes, text, prop, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        final QMUIDialog dialog = new QMUIDialog(mContext);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mAnchorTopView = new View(mContext);
        mAnchorBottomView = new View(mContext);
        mAnchorTopView.setOnClickListener(v -> dialog.cancelOutside());
        mAnchorBottomView.setOnClickListener(v -> dialog.cancelOutside());

        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 4));
        box.setBackground(background);
        if (hasTitle()) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.qmui_config_color_black));
            int horizontal = QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_padding_horizontal);
            title.setPadding(horizontal, QMUIDisplayHelper.dp2px(mContext, 20), horizontal, 0);
            box.addView(title);
        }
        onCreateContent(dialog, box);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildView(mContext, dialog, i));
            }
            box.addView(actions);
        }

        int margin = QMUIDisplayHelper.dp2px(mContext, 40);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.setMargins(margin, 0, margin, 0);
        root.addView(mAnchorTopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(box, boxParams);
        root.addView(mAnchorBottomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onAfter(dialog, root);
        return dialog;
    }

    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /** Adds the content between the title and the action buttons. */
    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent);

    /** Called once the dialog is built, with its whole-window root. */
    protected void onAfter(QMUIDialog dialog, LinearLayout parent) {
    }
}
