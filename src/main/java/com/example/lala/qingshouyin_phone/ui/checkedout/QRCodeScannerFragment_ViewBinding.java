/*
 * Binds QRCodeScannerFragment's top bar by id and clears it on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class QRCodeScannerFragment_ViewBinding implements Unbinder {
    private QRCodeScannerFragment target;

    @UiThread
    public QRCodeScannerFragment_ViewBinding(QRCodeScannerFragment target, View source) {
        this.target = target;

        // Throws if R.id.id_topbar is missing from source or is not a QMUITopBar.
        target.id_topbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'id_topbar'", QMUITopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeScannerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target here is what makes any repeat call fail the null check above.
        this.target = null;

        target.id_topbar = null;

    }
}
