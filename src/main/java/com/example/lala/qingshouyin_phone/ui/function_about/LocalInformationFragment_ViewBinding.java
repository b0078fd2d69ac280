/*
 * Wires LocalInformationFragment's top bar and group list fields to the inflated layout and clears
 * them again. Each lookup throws if the id is absent or the view has another type. unbind nulls
 * both fields and may be called only once.
 */
package com.example.lala.qingshouyin_phone.ui.function_about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class LocalInformationFragment_ViewBinding implements Unbinder {
  private LocalInformationFragment target;

  @UiThread
  public LocalInformationFragment_ViewBinding(LocalInformationFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idGroupLv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'idGroupLv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalInformationFragment target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idGroupLv = null;
  }
}
