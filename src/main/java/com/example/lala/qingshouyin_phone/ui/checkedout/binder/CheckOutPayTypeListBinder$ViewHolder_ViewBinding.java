/*
 * Connects CheckOutPayTypeListBinder.ViewHolder's delete icon and its three text views to the
 * payment-row layout; unbind() clears them once.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CheckOutPayTypeListBinder$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutPayTypeListBinder.ViewHolder target;

  @UiThread
  public CheckOutPayTypeListBinder$ViewHolder_ViewBinding(CheckOutPayTypeListBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.id_del = Utils.findRequiredViewAsType(source, R.id.id_del, "field 'id_del'", SimpleDraweeView.class);
    // This order gives the binder's indexes: 0 row number, 1 payment name, 2 amount.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_no, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_paytype_name, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_paytype_price, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutPayTypeListBinder.ViewHolder target = this.target;
    // unbind() may be called only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_del = null;
    target.tvList = null;
  }
}
