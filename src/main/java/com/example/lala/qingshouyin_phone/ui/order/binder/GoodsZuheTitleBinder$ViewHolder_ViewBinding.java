/*
 * Creates and releases the view reference of a GoodsZuheTitleBinder.ViewHolder: the constructor
 * finds the title text view in the source view and stores it on the holder. unbind nulls that
 * field, and after that target is cleared.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class GoodsZuheTitleBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsZuheTitleBinder.ViewHolder target;

  @UiThread
  public GoodsZuheTitleBinder$ViewHolder_ViewBinding(GoodsZuheTitleBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no id_title or that view is not a TextView.
    target.id_title = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'id_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZuheTitleBinder.ViewHolder target = this.target;
    // Because target was set to null by the first call, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_title = null;
  }
}
