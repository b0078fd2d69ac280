/*
 * Binds CheckOutFragment's views. The constructor looks up each required view in source by id and
 * assigns it to the target's fields, and mPriceList gathers two price TextViews. unbind nulls
 * every field and can succeed only once.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CheckOutFragment_ViewBinding implements Unbinder {
    private CheckOutFragment target;

    @UiThread
    public CheckOutFragment_ViewBinding(CheckOutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name goes into that error message.
        target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
        target.idGoodsList = Utils.findRequiredViewAsType(source, R.id.id_goods_list, "field 'idGoodsList'", RecyclerView.class);
        target.idOrderpaytypeList = Utils.findRequiredViewAsType(source, R.id.id_pay_list, "field 'idOrderpaytypeList'", RecyclerView.class);
        target.idCheckoutBtn = Utils.findRequiredViewAsType(source, R.id.id_checkout_btn, "field 'idCheckoutBtn'", Button.class);
        target.idBottomsheet = Utils.findRequiredViewAsType(source, R.id.id_bottomsheet, "field 'idBottomsheet'", BottomSheetLayout.class);
        // The order is fixed: index 0 is the youhui price view and index 1 is the yingshou price
        // view.
        target.mPriceList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.id_youhui_price, "field 'mPriceList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.id_yingshou_price, "field 'mPriceList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckOutFragment target = this.target;
        if (target == null) {
            // A second unbind call lands here, because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes unbind one-shot and releases the fragment
        // reference.
        this.target = null;

        target.idTopbar = null;
        target.idGoodsList = null;
        target.idOrderpaytypeList = null;
        target.idCheckoutBtn = null;
        target.idBottomsheet = null;
        target.mPriceList = null;
    }
}
