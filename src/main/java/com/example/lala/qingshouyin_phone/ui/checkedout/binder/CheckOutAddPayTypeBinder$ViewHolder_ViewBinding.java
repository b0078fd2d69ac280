/*
 * Connects CheckOutAddPayTypeBinder.ViewHolder's two fields to views in its row: the constructor
 * looks them up by id and unbind() clears them.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class CheckOutAddPayTypeBinder$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutAddPayTypeBinder.ViewHolder target;

  @UiThread
  public CheckOutAddPayTypeBinder$ViewHolder_ViewBinding(CheckOutAddPayTypeBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in that error.
    target.id_main = Utils.findRequiredView(source, R.id.id_main, "field 'id_main'");
    target.id_name = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'id_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutAddPayTypeBinder.ViewHolder target = this.target;
    // unbind() may be called only once per binding, because the target is nulled first and a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_main = null;
    target.id_name = null;
  }
}
