/*
 * Connects a ShopCarGoodsListAdapter.ViewHolder to the views of one inflated shop-car item row,
 * and later releases them. The constructor looks up each required view by id in the source view,
 * checks its type and stores it on the holder. unbind then drops the holder reference and nulls
 * every bound field.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopCarGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarGoodsListAdapter.ViewHolder target;

  @UiThread
  public ShopCarGoodsListAdapter$ViewHolder_ViewBinding(ShopCarGoodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.idOthersView = Utils.findRequiredViewAsType(source, R.id.id_others_view, "field 'idOthersView'", LinearLayout.class);
    target.idGoodsRemarks = Utils.findRequiredViewAsType(source, R.id.id_goods_remarks, "field 'idGoodsRemarks'", TextView.class);
    target.idSuitgoodsMain = Utils.findRequiredViewAsType(source, R.id.id_suitgoods_main, "field 'idSuitgoodsMain'", LinearLayout.class);
    // List order fixes the indexes the adapter relies on: 0 is id_no, 1 the goods name, 2 the
    // price and 3 the count or weight.
    target.mTvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_no, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_name, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_price, "field 'mTvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_no, "field 'mTvList'", TextView.class));
    // Index 0 is the add button and index 1 the reduce button.
    target.mImageList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_goods_add, "field 'mImageList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_reduce, "field 'mImageList'", SimpleDraweeView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarGoodsListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind fails with this exception instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idOthersView = null;
    target.idGoodsRemarks = null;
    target.idSuitgoodsMain = null;
    target.mTvList = null;
    target.mImageList = null;
  }
}
