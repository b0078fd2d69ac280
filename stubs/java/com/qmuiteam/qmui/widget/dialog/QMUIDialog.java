/* Stand-in for QMUI 1.x's QMUIDialog and its builders (the served QMUI is androidx-based). */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class QMUIDialog extends AppCompatDialog {
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    /**
     * Keeps the context's default dialog theme; QMUI's dialog applies its own QMUI_Dialog style in
     * this constructor.
     */
    public QMUIDialog(Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCanceledOnTouchOutside = cancel;
        mCancelable |= cancel;
    }

    /** A tap outside the white box: the window fills the screen, so the builder's anchors report it. */
    void cancelOutside() {
        if (mCancelable && mCanceledOnTouchOutside) {
            cancel();
        }
    }

    /** The content padding QMUI gives a dialog's text, from the theme's qmui_dialog_* attributes. */
    static void padContent(Context context, TextView view, boolean hasTitle) {
        int horizontal = QMUIResHelper.getAttrDimen(context, R.attr.qmui_dialog_padding_horizontal);
        view.setPadding(horizontal,
                QMUIResHelper.getAttrDimen(context, hasTitle ? R.attr.qmui_dialog_content_padding_top : R.attr.qmui_dialog_content_padding_top_when_no_title),
                horizontal, QMUIResHelper.getAttrDimen(context, R.attr.qmui_dialog_content_padding_bottom));
    }

    /** A dialog with a text message. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            if (mMessage == null || mMessage.length() == 0) {
                return;
            }
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextColor(ContextCompat.getColor(mContext, R.color.qmui_config_color_gray_3));
            int size = QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_content_message_text_size);
            if (size > 0) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
            padContent(mContext, message, hasTitle());
            parent.addView(message);
        }
    }

    /** A dialog with one text field, whose id is qmui_dialog_edit_input. */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setId(R.id.qmui_dialog_edit_input);
            mEditText.setBackgroundResource(0);
            mEditText.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_black));
        }

        public EditText getEditText() {
            return mEditText;
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        /**
         * Nothing here focuses the field or raises the soft keyboard when the dialog opens, which
         * QMUI's builder does once the dialog is shown.
         */
        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            if (mEditText.getParent() != null) {
                ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            }
            RelativeLayout border = new RelativeLayout(mContext);
            border.setBackgroundResource(R.drawable.qmui_edittext_bg_border_bottom);
            border.addView(mEditText, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int horizontal = QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_padding_horizontal);
            params.setMargins(horizontal, QMUIResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.qmui_dialog_content_padding_top : R.attr.qmui_dialog_content_padding_top_when_no_title),
                    horizontal, QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_edit_content_padding_bottom));
            parent.addView(border, params);
        }
    }

    /** A dialog whose content, built by onBuildContent, scrolls when the window is short (e.g. keyboard up). */
    public abstract static class AutoResizeDialogBuilder extends QMUIDialogBuilder<AutoResizeDialogBuilder> {
        public AutoResizeDialogBuilder(Context context) {
            super(context);
        }

        public abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            ScrollView scrollView = new ScrollView(mContext);
            View content = onBuildContent(dialog, scrollView);
            if (content != null && content.getParent() == null) {
                scrollView.addView(content);
            }
            parent.addView(scrollView);
        }

        /**
         * Only the resize input mode keeps the content above the keyboard here; QMUI's builder
         * also watches the window's layout to resize its scroll area.
         */
        @Override
        public QMUIDialog create() {
            QMUIDialog dialog = super.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            return dialog;
        }
    }

    /** A dialog listing items, one CompoundButton each; a click on item i calls the listener with i. */
    public abstract static class MenuBaseDialogBuilder<T extends QMUIDialogBuilder> extends QMUIDialogBuilder<T> {
        protected final List<CharSequence> mItems = new ArrayList<>();
        protected final List<CompoundButton> mItemViews = new ArrayList<>();
        private DialogInterface.OnClickListener mListener;

        public MenuBaseDialogBuilder(Context context) {
            super(context);
        }

        @SuppressWarnings("unchecked")
        public T addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                mItems.add(item);
            }
            mListener = listener;
            return (T) this;
        }

        protected abstract CompoundButton createItemView();

        /** Updates the checked state after item index was clicked (its button has toggled itself). */
        protected abstract void onItemClick(int index);

        protected abstract boolean isChecked(int index);

        @Override
        protected void onCreateContent(final QMUIDialog dialog, ViewGroup parent) {
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            int horizontal = QMUIDisplayHelper.dp2px(mContext, 24);
            mItemViews.clear();
            for (int i = 0; i < mItems.size(); i++) {
                // Rows are platform CompoundButtons here; QMUI builds its rows from its own menu
                // item views.
                CompoundButton view = createItemView();
                view.setText(mItems.get(i));
                view.setMinHeight(QMUIDisplayHelper.dp2px(mContext, 48));
                view.setPadding(horizontal, 0, horizontal, 0);
                final int index = i;
                view.setOnClickListener(v -> {
                    onItemClick(index);
                    for (int k = 0; k < mItemViews.size(); k++) {
                        mItemViews.get(k).setChecked(isChecked(k));
                    }
                    if (mListener != null) {
                        mListener.onClick(dialog, index);
                    }
                });
                mItemViews.add(view);
                view.setChecked(isChecked(i));
                list.addView(view);
            }
            ScrollView scrollView = new ScrollView(mContext);
            scrollView.addView(list);
            parent.addView(scrollView);
        }
    }

    /** Single choice: the item clicked becomes the checked one. */
    public static class CheckableDialogBuilder extends MenuBaseDialogBuilder<CheckableDialogBuilder> {
        private int mCheckedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        @Override
        protected CompoundButton createItemView() {
            return new RadioButton(mContext);
        }

        @Override
        protected void onItemClick(int index) {
            mCheckedIndex = index;
        }

        @Override
        protected boolean isChecked(int index) {
            return index == mCheckedIndex;
        }
    }

    /** Multiple choice: a click toggles its item. */
    public static class MultiCheckableDialogBuilder extends MenuBaseDialogBuilder<MultiCheckableDialogBuilder> {
        private final BitSet mChecked = new BitSet();

        public MultiCheckableDialogBuilder(Context context) {
            super(context);
        }

        public MultiCheckableDialogBuilder setCheckedItems(int[] checkedIndexes) {
            mChecked.clear();
            if (checkedIndexes != null) {
                for (int index : checkedIndexes) {
                    if (index >= 0) {
                        mChecked.set(index);
                    }
                }
            }
            return this;
        }

        public int[] getCheckedItemIndexes() {
            return mChecked.stream().filter(index -> index < mItems.size()).toArray();
        }

        @Override
        protected CompoundButton createItemView() {
            return new CheckBox(mContext);
        }

        @Override
        protected void onItemClick(int index) {
            mChecked.flip(index);
        }

        @Override
        protected boolean isChecked(int index) {
            return mChecked.get(index);
        }
    }
}
