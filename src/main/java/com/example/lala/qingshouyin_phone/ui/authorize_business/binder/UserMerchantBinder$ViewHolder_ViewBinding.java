/*
 * Fills a UserMerchantBinder row holder with its clickable container and its name text from the
 * row view, and unbind nulls both again. Unbinding twice throws because the target has already
 * been cleared.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class UserMerchantBinder$ViewHolder_ViewBinding implements Unbinder {
  private UserMerchantBinder.ViewHolder target;

  @UiThread
  public UserMerchantBinder$ViewHolder_ViewBinding(UserMerchantBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The container is kept as a plain View because it is only given a click listener and needs no
    // casting.
    target.id_main = Utils.findRequiredView(source, R.id.id_main, "field 'id_main'");
    target.id_name = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'id_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMerchantBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_main = null;
    target.id_name = null;
  }
}
