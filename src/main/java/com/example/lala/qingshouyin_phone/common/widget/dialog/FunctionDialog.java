/*
 * Provides two dialog pieces: a Dialog subclass that cannot be closed with the back key or an
 * outside tap, and a QMUI message-dialog builder whose content is the terms-of-service text in a
 * scroll area of fixed 200dp height. The builder creates its TextView once in the constructor and
 * attaches it in onCreateContent. onAfter then gives the anchor views around the dialog click
 * handlers that do nothing.
 */
package com.example.lala.qingshouyin_phone.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class FunctionDialog extends Dialog {

    public FunctionDialog(Context context) {
        super(context);
    }

    public FunctionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Called from onCreate rather than the constructors, so both constructor forms get the same
     * non-cancelable behavior once the dialog is created.
     */
    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    public static class TermsServiceBuilder extends QMUIDialog.MessageDialogBuilder {
        private Context mContext;
        private TextView mTextView;

        public TermsServiceBuilder(Context context) {
            super(context);
            this.mContext = context;
            initTextView();
        }

        private void initTextView() {
            mTextView = new TextView(mContext);
        }


        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent) {
            // The fixed 200dp height caps the terms area; text longer than that scrolls inside the
            // ScrollView instead of growing the dialog.
            LinearLayout container = new LinearLayout(mContext);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dp2px(mContext, 200)

            ));
            ScrollView scrollView = new ScrollView(mContext);

            mTextView.setText(mContext.getString(R.string.authorizeactivity_termsservicedialog_message));
            // The top padding depends on hasTitle(), which picks the QMUI attribute for content
            // with or without a title above it.
            mTextView.setPadding(
                    QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_padding_horizontal),
                    QMUIResHelper.getAttrDimen(mContext, hasTitle() ? R.attr.qmui_dialog_content_padding_top : R.attr.qmui_dialog_content_padding_top_when_no_title),
                    QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_padding_horizontal),
                    QMUIResHelper.getAttrDimen(mContext, R.attr.qmui_dialog_content_padding_bottom)
            );

            // The TextView is created in the constructor, so content is built once per builder;
            // attaching it a second time would fail because a view can have only one parent.
            scrollView.addView(mTextView);
            container.addView(scrollView);
            parent.addView(container);

        }

        @Override
        protected void onAfter(final QMUIDialog dialog, LinearLayout parent) {
            // These empty handlers swallow taps on the anchor views above and below the content.
            mAnchorTopView.setOnClickListener(v -> {
                // do nothing
            });
            mAnchorBottomView.setOnClickListener(
                    v -> {
                        // do nothing
                    });
        }


    }


}
