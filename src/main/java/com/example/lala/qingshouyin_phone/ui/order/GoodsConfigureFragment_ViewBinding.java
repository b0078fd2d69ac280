/*
 * Connects GoodsConfigureFragment's annotated fields to views in source: the title, the group
 * list, and the cancel and sure buttons. A missing id or a wrong view type makes the lookup throw.
 * unbind nulls the fields.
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

public class GoodsConfigureFragment_ViewBinding implements Unbinder {
  private GoodsConfigureFragment target;

  @UiThread
  public GoodsConfigureFragment_ViewBinding(GoodsConfigureFragment target, View source) {
    this.target = target;

    target.idDialogTitle = Utils.findRequiredViewAsType(source, R.id.id_dialog_title, "field 'idDialogTitle'", TextView.class);
    target.idGroupLv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'idGroupLv'", QMUIGroupListView.class);
    // The list order is cancel then sure, which matches indexes 0 and 1 used in initListener.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_btn_cancel, "field 'btnList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_btn_sure, "field 'btnList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsConfigureFragment target = this.target;
    // A second unbind call throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idDialogTitle = null;
    target.idGroupLv = null;
    target.btnList = null;
  }
}
