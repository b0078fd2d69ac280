/*
 * Assigns the fragment's tab segment and pager from the given root view, and sets both back to
 * null in unbind.
 */
package com.example.lala.qingshouyin_phone.ui.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class TableFragment_ViewBinding implements Unbinder {
  private TableFragment target;

  @UiThread
  public TableFragment_ViewBinding(TableFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing or the view has
    // another type.
    target.idTabs = Utils.findRequiredViewAsType(source, R.id.id_tabs, "field 'idTabs'", QMUITabSegment.class);
    target.idPager = Utils.findRequiredViewAsType(source, R.id.id_pager, "field 'idPager'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableFragment target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTabs = null;
    target.idPager = null;
  }
}
