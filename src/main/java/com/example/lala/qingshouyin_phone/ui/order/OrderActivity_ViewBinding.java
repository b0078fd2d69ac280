/*
 * Connects OrderActivity's annotated view fields to the views in its layout and clears them again.
 * Every lookup is required: a missing id or a view of another type stops binding with an error
 * that names the field.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit source, lookups search the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // The fields are written directly, so they must stay non-private in OrderActivity.
    target.idShopcarImage = Utils.findRequiredViewAsType(source, R.id.id_shopcar_image, "field 'idShopcarImage'", SimpleDraweeView.class);
    target.idShopcatMain = Utils.findRequiredView(source, R.id.id_shopcat_main, "field 'idShopcatMain'");
    target.idShopcarCntent = Utils.findRequiredView(source, R.id.id_shopcar_cntent, "field 'idShopcarCntent'");
    target.idShopcarDosc = Utils.findRequiredView(source, R.id.id_shopcar_dosc, "field 'idShopcarDosc'");
    target.idShopcarPrice = Utils.findRequiredViewAsType(source, R.id.id_shopcar_price, "field 'idShopcarPrice'", TextView.class);
    target.idOrderBtn = Utils.findRequiredViewAsType(source, R.id.id_order_btn, "field 'idOrderBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idShopcarImage = null;
    target.idShopcatMain = null;
    target.idShopcarCntent = null;
    target.idShopcarDosc = null;
    target.idShopcarPrice = null;
    target.idOrderBtn = null;
  }
}
