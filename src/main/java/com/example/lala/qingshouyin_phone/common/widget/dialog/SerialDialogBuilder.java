/*
 * Builds the content of an auto-resizing QMUI dialog that asks for a start and an end serial
 * number. The constructor creates and styles both number-only EditTexts, and each hint ends with
 * the matching serial number stored on XinyiApp.terminal, so the terminal must be set before a
 * builder is made. onBuildContent stacks the two fields in a padded vertical layout, and callers
 * read the entered text through the two getters.
 */
package com.example.lala.qingshouyin_phone.common.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class SerialDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
    private Context mContext;
    private EditText mStartEt;
    private EditText mEndEt;

    public SerialDialogBuilder(Context context) {
        super(context);
        this.mContext = context;
        initEditText();
    }

    private void initEditText() {
        mStartEt = new EditText(mContext);
        // The stored value is appended by string concatenation, so a null value would show as the
        // text "null" at the end of the hint.
        String hint = mContext.getString(R.string.functionfragment_serialdialog_start_hint) + XinyiApp.terminal.realmGet$serialnumber();
        styleEditText(mStartEt, hint);

        mEndEt = new EditText(mContext);
        hint = mContext.getString(R.string.functionfragment_serialdialog_end_hint) + XinyiApp.terminal.realmGet$endserialnumber();
        styleEditText(mEndEt, hint);
    }

    public EditText getStartEditText() {
        return mStartEt;
    }

    public EditText getEndEditText() {
        return mEndEt;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params are used because the parent passed in is a ScrollView, which lays out
        // its child with FrameLayout rules.
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = QMUIDisplayHelper.dp2px(mContext, 20);
        container.setPadding(padding, padding, padding, padding);

        // Only the start field gets the bottom margin, which spaces it from the end field below;
        // the end field sits directly on the container's 20dp bottom padding.
        setEditText(mStartEt, container,true);
        setEditText(mEndEt, container,false);
        return container;
    }

    /**
     * Wraps the field in a RelativeLayout that draws the bottom border. The field's own background
     * is cleared in styleEditText.
     */
    private void setEditText(EditText editText, LinearLayout container,boolean setBottomMargin) {
        RelativeLayout editTextContainer = new RelativeLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        if (setBottomMargin) {
            params.bottomMargin = QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_edit_content_padding_bottom);
        }
        editTextContainer.setBackgroundResource(R.drawable.qmui_edittext_bg_border_bottom);
        editTextContainer.setLayoutParams(params);
        editTextContainer.addView(editText);
        container.addView(editTextContainer);
    }

    private void styleEditText(EditText editText, String hint) {
        editText.setHintTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_gray_3));
        editText.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_black));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_content_message_text_size));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // IME_ACTION_GO shows a Go key, but this class sets no editor action listener, so it does
        // not handle that key itself.
        editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setHint(hint);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard and limits entry to digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackgroundResource(0);
        editText.setPadding(0, 0, 0, QMUIDisplayHelper.dpToPx(5));
        // Both fields get the same id, so the id cannot tell them apart; use getStartEditText and
        // getEndEditText instead.
        editText.setId(R.id.qmui_dialog_edit_input);
    }

}
