/*
 * Binds OrderGoodsFragment's top bar, category list and bottom sheet fields to views found by id
 * in the given root, and nulls them again on unbind. ButterKnife.bind(this, getContentView()) in
 * the fragment's onCreate is what creates this binding.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OrderGoodsFragment_ViewBinding implements Unbinder {
  private OrderGoodsFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong view type, and the error
   * message names the field.
   */
  @UiThread
  public OrderGoodsFragment_ViewBinding(OrderGoodsFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idTopGoodstype = Utils.findRequiredViewAsType(source, R.id.id_top_goodstype, "field 'idTopGoodstype'", RecyclerView.class);
    target.idBottomsheet = Utils.findRequiredViewAsType(source, R.id.id_bottomsheet, "field 'idBottomsheet'", BottomSheetLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsFragment target = this.target;
    // target is nulled at the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idTopGoodstype = null;
    target.idBottomsheet = null;
  }
}
