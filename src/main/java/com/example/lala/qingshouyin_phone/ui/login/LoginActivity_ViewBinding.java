/*
 * Assigns LoginActivity's view fields by finding each id in a root view and casting it to the
 * field's type. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls those fields and the stored target, so a second call throws.
 */
package com.example.lala.qingshouyin_phone.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.idLoginBottom = Utils.findRequiredViewAsType(source, R.id.id_login_bottom, "field 'idLoginBottom'", TextView.class);
    target.idLogin = Utils.findRequiredViewAsType(source, R.id.id_login, "field 'idLogin'", Button.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.id_login_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTermianlName = Utils.findRequiredViewAsType(source, R.id.id_login_termianl_name, "field 'tvTermianlName'", TextView.class);
    // The account view comes first and the password second, matching the indices the login click
    // listener reads.
    target.etList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_account, "field 'etList'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.id_pass, "field 'etList'", MaterialEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLoginBottom = null;
    target.idLogin = null;
    target.tvStoreName = null;
    target.tvTermianlName = null;
    target.etList = null;
  }
}
