/*
 * Binds FunctionFragment's idGroupLv field to the view with id id_group_lv and clears it on
 * unbind. The constructor fails if the view is missing or has another type. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.idGroupLv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'idGroupLv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGroupLv = null;
  }
}
