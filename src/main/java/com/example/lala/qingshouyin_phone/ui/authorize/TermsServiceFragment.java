/*
 * Dialog fragment that shows the terms-of-service title and text with cancel and confirm buttons,
 * and passes each choice to the listener given to newInstance. AuthorizeActivity uses it to hold
 * back the authorization flow until the terms are accepted.
 */
package com.example.lala.qingshouyin_phone.ui.authorize;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseDialogFragment;
import com.example.lala.qingshouyin_phone.common.interfaces.OnDialogFragmentSelectListener;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.List;

public class TermsServiceFragment extends BaseDialogFragment {
    private OnDialogFragmentSelectListener mOnDialogFragmentSelectListener;

    public static TermsServiceFragment newInstance(OnDialogFragmentSelectListener onDialogFragmentSelectListener) {
        // The listener belongs to this instance only. A dialog the system restores (after a
        // rotation) has none and closes itself, since the recreated activity shows a new one.
        TermsServiceFragment fragment = new TermsServiceFragment();
        fragment.mOnDialogFragmentSelectListener = onDialogFragmentSelectListener;
        return fragment;

    }

    @BindView(R.id.id_dialog_title)
    TextView idDialogTitle;
    /**
     * List order follows the ids in the annotation: index 0 is cancel and index 1 is confirm,
     * which initListener relies on.
     */
    @BindViews({R.id.id_btn_cancel, R.id.id_btn_sure})
    List<TextView> btnList;

    @BindView(R.id.id_tv)
    TextView idTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_termsservice);
        ButterKnife.bind(this, getContentView());
        if (mOnDialogFragmentSelectListener == null) {
            dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set before the body; both views are bound in onCreate.
        initTitleView();
        initTermsServiceView();
    }

    private void initTitleView() {
        idDialogTitle.setText(getString(R.string.authorizeactivity_termsservicedialog_title));
    }
    private void initTermsServiceView() {
        idTv.setText(getContext().getString(R.string.authorizeactivity_termsservicedialog_message));
        // The padding uses the QMUI dialog attributes, with the top value meant for content under
        // a title.
        idTv.setPadding(
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_dialog_padding_horizontal),
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_dialog_content_padding_top),
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_dialog_padding_horizontal),
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_dialog_content_padding_bottom)
                );
    }



    @Override
    public void initListener() {
        super.initListener();
        // Cancel does not dismiss; the listener decides, and AuthorizeActivity's handler finishes
        // the activity.
        btnList.get(0).setOnClickListener(v -> {
            mOnDialogFragmentSelectListener.onCancel();
        });
        btnList.get(1).setOnClickListener(v -> {
            // The dialog is dismissed before onSure, so it is closed before the listener moves on,
            // which in AuthorizeActivity may start LoginActivity and finish.
            dismiss();
            mOnDialogFragmentSelectListener.onSure();
        });
    }
}
