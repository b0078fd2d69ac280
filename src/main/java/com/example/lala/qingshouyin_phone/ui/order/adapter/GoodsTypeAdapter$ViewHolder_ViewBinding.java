/*
 * Wires GoodsTypeAdapter.ViewHolder's row container and type-name text view to their ids under
 * source, failing if either view is missing, and nulls both fields again on unbind.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class GoodsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsTypeAdapter.ViewHolder target;

  @UiThread
  public GoodsTypeAdapter$ViewHolder_ViewBinding(GoodsTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.idMain = Utils.findRequiredView(source, R.id.id_main, "field 'idMain'");
    target.idTyppeName = Utils.findRequiredViewAsType(source, R.id.id_typpe_name, "field 'idTyppeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeAdapter.ViewHolder target = this.target;
    // Calling unbind again after it has cleared the target throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMain = null;
    target.idTyppeName = null;
  }
}
