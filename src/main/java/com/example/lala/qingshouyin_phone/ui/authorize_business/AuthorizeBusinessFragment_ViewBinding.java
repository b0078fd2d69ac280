/*
 * Looks up the top bar and the merchant RecyclerView in a view hierarchy and assigns them to an
 * AuthorizeBusinessFragment. unbind nulls both fields again. Each lookup throws if its id is
 * missing, and unbind may run only once.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AuthorizeBusinessFragment_ViewBinding implements Unbinder {
  private AuthorizeBusinessFragment target;

  @UiThread
  public AuthorizeBusinessFragment_ViewBinding(AuthorizeBusinessFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the fragment
    // again.
    this.target = null;

    target.idTopbar = null;
    target.idRv = null;
  }
}
