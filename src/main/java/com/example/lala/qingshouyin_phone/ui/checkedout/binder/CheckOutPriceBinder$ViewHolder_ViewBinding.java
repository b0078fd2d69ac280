/*
 * Connects CheckOutPriceBinder.ViewHolder's two-item TextView list to the order summary row;
 * unbind() clears the list.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class CheckOutPriceBinder$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutPriceBinder.ViewHolder target;

  @UiThread
  public CheckOutPriceBinder$ViewHolder_ViewBinding(CheckOutPriceBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Index 0 is the rounding-off amount view and index 1 is the total view; CheckOutPriceBinder
    // relies on this order.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_moling_price, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_hj_price, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutPriceBinder.ViewHolder target = this.target;
    // A second unbind() throws, because target is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
  }
}
