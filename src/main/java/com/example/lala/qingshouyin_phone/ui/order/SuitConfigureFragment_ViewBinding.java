/*
 * Binds SuitConfigureFragment's title view, group list and the cancel and sure buttons to views
 * found by id in the given root, and nulls them on unbind.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class SuitConfigureFragment_ViewBinding implements Unbinder {
  private SuitConfigureFragment target;

  @UiThread
  public SuitConfigureFragment_ViewBinding(SuitConfigureFragment target, View source) {
    this.target = target;

    target.idDialogTitle = Utils.findRequiredViewAsType(source, R.id.id_dialog_title, "field 'idDialogTitle'", TextView.class);
    target.idGroupLv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'idGroupLv'", QMUIGroupListView.class);
    // The list order follows the ids, cancel and then sure. The fragment relies on this order when
    // it indexes btnList.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_btn_cancel, "field 'btnList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.id_btn_sure, "field 'btnList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SuitConfigureFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idDialogTitle = null;
    target.idGroupLv = null;
    target.btnList = null;
  }
}
