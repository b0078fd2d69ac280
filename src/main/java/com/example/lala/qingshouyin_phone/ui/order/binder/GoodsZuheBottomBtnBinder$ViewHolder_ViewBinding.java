/*
 * Creates and releases the view references of a GoodsZuheBottomBtnBinder.ViewHolder: the
 * constructor finds the confirm button in the source view and stores it on the holder, and unbind
 * nulls that field again.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class GoodsZuheBottomBtnBinder$ViewHolder_ViewBinding implements Unbinder {
  private GoodsZuheBottomBtnBinder.ViewHolder target;

  @UiThread
  public GoodsZuheBottomBtnBinder$ViewHolder_ViewBinding(GoodsZuheBottomBtnBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // Button, so a layout change fails at bind time.
    target.id_btn_sure = Utils.findRequiredViewAsType(source, R.id.id_btn_sure, "field 'id_btn_sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsZuheBottomBtnBinder.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_btn_sure = null;
  }
}
