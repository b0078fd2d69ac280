/*
 * Attaches ComboSuitFragment's top bar and RecyclerView fields to views in a given root, and
 * detaches them on unbind.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ComboSuitFragment_ViewBinding implements Unbinder {
  private ComboSuitFragment target;

  @UiThread
  public ComboSuitFragment_ViewBinding(ComboSuitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboSuitFragment target = this.target;
    // A second unbind fails fast, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idRv = null;
  }
}
