/*
 * Fills id_main, id_paytype_image and id_paytype_name of a PayTypeListBinder.ViewHolder from its
 * item view, and nulls them on unbind. Required lookups make a layout missing one of these ids
 * fail at construction. unbind clears the target first, so it can run only once.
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

public class PayTypeListBinder$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeListBinder.ViewHolder target;

  @UiThread
  public PayTypeListBinder$ViewHolder_ViewBinding(PayTypeListBinder.ViewHolder target, View source) {
    this.target = target;

    // id_main is fetched as a plain View because only its click listener is used.
    target.id_main = Utils.findRequiredView(source, R.id.id_main, "field 'id_main'");
    target.id_paytype_image = Utils.findRequiredViewAsType(source, R.id.id_paytype_image, "field 'id_paytype_image'", SimpleDraweeView.class);
    target.id_paytype_name = Utils.findRequiredViewAsType(source, R.id.id_paytype_name, "field 'id_paytype_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeListBinder.ViewHolder target = this.target;
    // A repeated unbind sees the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_main = null;
    target.id_paytype_image = null;
    target.id_paytype_name = null;
  }
}
