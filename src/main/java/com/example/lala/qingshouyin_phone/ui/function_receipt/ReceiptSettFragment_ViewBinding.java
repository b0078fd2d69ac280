/*
 * Binds ReceiptSettFragment's top bar and group list from a root view by id, and clears them again
 * on unbind. The constructor throws through Utils.findRequiredViewAsType if either view is missing
 * or has the wrong type.
 */
package com.example.lala.qingshouyin_phone.ui.function_receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class ReceiptSettFragment_ViewBinding implements Unbinder {
  private ReceiptSettFragment target;

  @UiThread
  public ReceiptSettFragment_ViewBinding(ReceiptSettFragment target, View source) {
    this.target = target;

    target.id_topbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'id_topbar'", QMUITopBar.class);
    target.id_group_lv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'id_group_lv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptSettFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_topbar = null;
    target.id_group_lv = null;
  }
}
