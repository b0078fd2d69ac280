/*
 * Scans a QR code for an online payment. newInstance stores the pay type in a static field, and
 * initView uses it for the title and sets this fragment as the scanner delegate. The camera starts
 * in onStart, stops in onStop and is released in onDestroy. The first decoded text goes back to
 * the previous fragment under RESULTCODE_ONLINEPAY before this one pops.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.checkedout.util.CheckOutUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class QRCodeScannerFragment extends BaseFragment implements QRCodeView.Delegate {
    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;

    /**
     * 在线支付信息数据
     */
    private static OnlinePayTypeInfo mOnlinePayTypeInfo;

    /**
     * Looked up by hand in initZxingView, not through ButterKnife. initView must run before
     * onStart, which uses this view.
     */
    QRCodeView id_qrcode_view;

    public static QRCodeScannerFragment newInstance(OnlinePayTypeInfo info) {
        QRCodeScannerFragment fragment = new QRCodeScannerFragment();
        // The field is static, so a later newInstance call replaces the info that any existing
        // instance reads in initTopBar.
        mOnlinePayTypeInfo = info;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qrcodescanner);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initZxingView();
    }

    private void initTopBar() {
        String title = getString(R.string.qrcodefragment_topbar_title);
        if (mOnlinePayTypeInfo != null) {
            // The pay type name replaces the default title string only when info was supplied.
            title = mOnlinePayTypeInfo.realmGet$pname();
        }
        setBackTopBar(id_topbar, title);
    }

    private void initZxingView() {
        id_qrcode_view = getContentView().findViewById(R.id.id_qrcode_view);
        id_qrcode_view.setDelegate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        id_qrcode_view.startCamera();
        id_qrcode_view.showScanRect();
        id_qrcode_view.startSpot();
    }

    @Override
    public void onStop() {
        id_qrcode_view.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        id_qrcode_view.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        id_qrcode_view.startSpot();
        Bundle bundle = new Bundle();
        // The caller reads the scanned text under PARAM_ONLINEPAY_RESULT.
        bundle.putString(CheckOutUtil.PARAM_ONLINEPAY_RESULT, result);
        setFragmentResult(CheckOutUtil.RESULTCODE_ONLINEPAY, bundle);
        pop();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera error only shows a tip. The fragment stays open until the user backs out.
        TipDialog.showFailedTip(getContext(), getString(R.string.qrcodefragment_cameraerror_tip));
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        // Returning true marks the back press as handled, so it is not passed on.
        return true;
    }
}
