/*
 * Creates and releases the view references of a GoodsZuheListBinder.ViewHolder: the constructor
 * finds the row container, the checkbox and two text views in the source view and stores them on
 * the holder. unbind nulls all three fields and throws if called a second time.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class GoodsZuheListBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsZuheListBinder.ViewHolder target;

  @UiThread
  public GoodsZuheListBinder$ViewHolder_ViewBinding(GoodsZuheListBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.id_main = Utils.findRequiredView(source, R.id.id_main, "field 'id_main'");
    target.id_select = Utils.findRequiredViewAsType(source, R.id.id_select, "field 'id_select'", CheckBox.class);
    // The list keeps lookup order, so index 0 is the goods name view and index 1 the price view;
    // GoodsZuheListBinder reads them by these indices.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_goods_name, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_goods_price, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZuheListBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_main = null;
    target.id_select = null;
    target.tvList = null;
  }
}
