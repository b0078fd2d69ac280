/*
 * Creates and releases the view references of a GoodsZuheTypeBinder.ViewHolder: the constructor
 * finds the two text views in the source view and stores them on the holder as a list, and unbind
 * nulls that list.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class GoodsZuheTypeBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsZuheTypeBinder.ViewHolder target;

  @UiThread
  public GoodsZuheTypeBinder$ViewHolder_ViewBinding(GoodsZuheTypeBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The list keeps lookup order: index 0 is the group type view and index 1 the mandatory
    // marker; GoodsZuheTypeBinder reads them by these indices.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_goodstype, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_ismandatory, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZuheTypeBinder.ViewHolder target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
  }
}
