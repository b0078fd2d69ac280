/*
 * Connects CheckOutGoodsListBinder.ViewHolder's fields to the cart row's views: the image, the tag
 * container, the remarks text, the set-component container and a four-item TextView list. unbind()
 * nulls every field so the holder no longer references the views.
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

public class CheckOutGoodsListBinder$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutGoodsListBinder.ViewHolder target;

  @UiThread
  public CheckOutGoodsListBinder$ViewHolder_ViewBinding(CheckOutGoodsListBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's type; a missing or wrongly typed id throws and names the
    // field in the message.
    target.idGoodsImage = Utils.findRequiredViewAsType(source, R.id.id_goods_image, "field 'idGoodsImage'", SimpleDraweeView.class);
    target.idOthersView = Utils.findRequiredViewAsType(source, R.id.id_others_view, "field 'idOthersView'", LinearLayout.class);
    target.idGoodsRemarks = Utils.findRequiredViewAsType(source, R.id.id_goods_remarks, "field 'idGoodsRemarks'", TextView.class);
    target.idSuitgoodsMain = Utils.findRequiredViewAsType(source, R.id.id_suitgoods_main, "field 'idSuitgoodsMain'", LinearLayout.class);
    // The list order fixes the indexes the binder uses: 0 number, 1 goods name, 2 quantity, 3
    // price.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_no, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_name, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_no, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_price, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutGoodsListBinder.ViewHolder target = this.target;
    // unbind() guards against a second call, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGoodsImage = null;
    target.idOthersView = null;
    target.idGoodsRemarks = null;
    target.idSuitgoodsMain = null;
    target.tvList = null;
  }
}
