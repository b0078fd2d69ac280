/*
 * Binds TableSettFragment's top bar and group list from the given root view by id, and unbind
 * nulls both fields. The constructor throws through Utils.findRequiredViewAsType if a view is
 * missing or has the wrong type.
 */
package com.example.lala.qingshouyin_phone.ui.function_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class TableSettFragment_ViewBinding implements Unbinder {
  private TableSettFragment target;

  @UiThread
  public TableSettFragment_ViewBinding(TableSettFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idGroupLv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'idGroupLv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableSettFragment target = this.target;
    // A second unbind throws, since the first one sets target to null before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idGroupLv = null;
  }
}
