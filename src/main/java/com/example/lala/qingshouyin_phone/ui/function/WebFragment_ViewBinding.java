/*
 * Binds WebFragment's top bar, WebView and progress bar fields to the views id_topbar, id_web and
 * id_progress, and nulls all three on unbind. The constructor fails if any view is missing or has
 * another type. unbind throws IllegalStateException if called twice.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idWeb = Utils.findRequiredViewAsType(source, R.id.id_web, "field 'idWeb'", WebView.class);
    target.idProgress = Utils.findRequiredViewAsType(source, R.id.id_progress, "field 'idProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.idTopbar = null;
    target.idWeb = null;
    target.idProgress = null;
  }
}
