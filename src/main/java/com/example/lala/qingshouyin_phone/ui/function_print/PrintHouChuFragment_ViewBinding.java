/*
 * Connects a PrintHouChuFragment's id_topbar and id_group_lv fields to views found by id under a
 * given root view, and clears them again on unbind.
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

public class PrintHouChuFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses it to null the fragment's fields.
   */
  private PrintHouChuFragment target;

  @UiThread
  public PrintHouChuFragment_ViewBinding(PrintHouChuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing either view fails here.
    target.id_topbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'id_topbar'", QMUITopBar.class);
    target.id_group_lv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'id_group_lv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintHouChuFragment target = this.target;
    // A second unbind fails, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_topbar = null;
    target.id_group_lv = null;
  }
}
