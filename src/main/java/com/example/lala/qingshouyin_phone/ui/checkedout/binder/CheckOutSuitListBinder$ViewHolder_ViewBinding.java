/*
 * Fills the view fields of a CheckOutSuitListBinder.ViewHolder from its item layout and clears
 * them again through ButterKnife's Unbinder. The constructor looks up each view by id inside
 * source. unbind drops the held target and nulls every field the constructor set, so the two must
 * run in that order and unbind only once.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CheckOutSuitListBinder$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutSuitListBinder.ViewHolder target;

  @UiThread
  public CheckOutSuitListBinder$ViewHolder_ViewBinding(CheckOutSuitListBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here, when the holder
    // is created, instead of leaving a null field to surface later during binding.
    target.idGoodsImage = Utils.findRequiredViewAsType(source, R.id.id_goods_image, "field 'idGoodsImage'", SimpleDraweeView.class);
    target.idOthersView = Utils.findRequiredViewAsType(source, R.id.id_others_view, "field 'idOthersView'", LinearLayout.class);
    target.idGoodsRemarks = Utils.findRequiredViewAsType(source, R.id.id_goods_remarks, "field 'idGoodsRemarks'", TextView.class);
    // The three text views go into tvList in this fixed order: name at index 0, count at 1, price
    // at 2. onBindViewHolder relies on these positions.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_goods_name, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_no, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_price, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutSuitListBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGoodsImage = null;
    target.idOthersView = null;
    target.idGoodsRemarks = null;
    target.tvList = null;
  }
}
