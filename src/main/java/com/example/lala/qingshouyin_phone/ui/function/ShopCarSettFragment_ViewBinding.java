/*
 * Binds ShopCarSettFragment's top bar and group list fields to the views id_topbar and
 * id_group_lv, and nulls both on unbind. The constructor fails if either view is missing or has
 * another type. A second unbind throws IllegalStateException because target is already null.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class ShopCarSettFragment_ViewBinding implements Unbinder {
  private ShopCarSettFragment target;

  @UiThread
  public ShopCarSettFragment_ViewBinding(ShopCarSettFragment target, View source) {
    this.target = target;

    target.id_topbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'id_topbar'", QMUITopBar.class);
    target.id_group_lv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'id_group_lv'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarSettFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_topbar = null;
    target.id_group_lv = null;
  }
}
