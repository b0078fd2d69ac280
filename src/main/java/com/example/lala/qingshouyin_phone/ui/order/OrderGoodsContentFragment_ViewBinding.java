/*
 * Connects OrderGoodsContentFragment's tab bar and pager fields to views under the given source
 * view, which the fragment passes as its content view, and clears them on unbind. A missing id or
 * a wrong view type fails binding with a message naming the field, and unbind may run only once.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class OrderGoodsContentFragment_ViewBinding implements Unbinder {
  private OrderGoodsContentFragment target;

  @UiThread
  public OrderGoodsContentFragment_ViewBinding(OrderGoodsContentFragment target, View source) {
    this.target = target;

    target.idSecondGoodstype = Utils.findRequiredViewAsType(source, R.id.id_second_goodstype, "field 'idSecondGoodstype'", QMUITabSegment.class);
    target.idPager = Utils.findRequiredViewAsType(source, R.id.id_pager, "field 'idPager'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idSecondGoodstype = null;
    target.idPager = null;
  }
}
