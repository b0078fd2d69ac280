/*
 * Assigns PrintSettFragment's id_topbar and id_group_lv from views found by id under a source
 * view, and nulls both on unbind.
 */
package com.example.lala.qingshouyin_phone.ui.function_print;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class PrintSettFragment_ViewBinding implements Unbinder {
  private PrintSettFragment target;

  @UiThread
  public PrintSettFragment_ViewBinding(PrintSettFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there has a different type.
    target.id_topbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'id_topbar'", QMUITopBar.class);
    target.id_group_lv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'id_group_lv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSettFragment target = this.target;
    // unbind may run only once; a second call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_topbar = null;
    target.id_group_lv = null;
  }
}
