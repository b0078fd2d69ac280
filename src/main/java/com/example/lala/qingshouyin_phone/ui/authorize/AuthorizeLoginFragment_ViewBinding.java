/*
 * ButterKnife view binding for AuthorizeLoginFragment: the constructor fills its three view fields
 * from the given root, and unbind clears them.
 */
package com.example.lala.qingshouyin_phone.ui.authorize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class AuthorizeLoginFragment_ViewBinding implements Unbinder {
  private AuthorizeLoginFragment target;

  @UiThread
  public AuthorizeLoginFragment_ViewBinding(AuthorizeLoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.id_topbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'id_topbar'", QMUITopBar.class);
    target.id_refresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'id_refresh'", QMUIPullRefreshLayout.class);
    target.id_web = Utils.findRequiredViewAsType(source, R.id.id_web, "field 'id_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeLoginFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_topbar = null;
    target.id_refresh = null;
    target.id_web = null;
  }
}
