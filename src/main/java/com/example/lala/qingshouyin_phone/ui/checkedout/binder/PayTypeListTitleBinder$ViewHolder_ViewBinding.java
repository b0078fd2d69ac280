/*
 * Looks up the single id_title text view of a PayTypeListTitleBinder.ViewHolder when constructed,
 * and nulls it on unbind. A layout missing that id fails at construction.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class PayTypeListTitleBinder$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeListTitleBinder.ViewHolder target;

  @UiThread
  public PayTypeListTitleBinder$ViewHolder_ViewBinding(PayTypeListTitleBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.id_title = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'id_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypeListTitleBinder.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title = null;
  }
}
