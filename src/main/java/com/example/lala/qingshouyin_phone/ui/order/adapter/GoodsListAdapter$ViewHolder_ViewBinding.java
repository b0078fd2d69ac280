/*
 * Wires the fields of GoodsListAdapter.ViewHolder to the views of a goods row. The constructor
 * finds each id under source and assigns it to the matching field, failing if any required view is
 * absent or of another type; unbind later nulls the same fields.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.idMain = Utils.findRequiredView(source, R.id.id_main, "field 'idMain'");
    target.idGoodsImage = Utils.findRequiredViewAsType(source, R.id.id_goods_image, "field 'idGoodsImage'", SimpleDraweeView.class);
    target.idGoodsAdd = Utils.findRequiredViewAsType(source, R.id.id_goods_add, "field 'idGoodsAdd'", SimpleDraweeView.class);
    // The order of the three text views fixes the list indexes the adapter relies on: 0 is the
    // name, 1 the price, 2 the unit.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_goods_name, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_price, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_good_unit, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMain = null;
    target.idGoodsImage = null;
    target.idGoodsAdd = null;
    target.tvList = null;
  }
}
