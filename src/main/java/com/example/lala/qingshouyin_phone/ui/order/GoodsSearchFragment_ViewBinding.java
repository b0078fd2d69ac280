/*
 * Sets the four view fields of GoodsSearchFragment from its content view and clears them again on
 * unbind. Each lookup needs a view with that id and the declared type, and the string names the
 * field in the error raised otherwise. Calling unbind a second time throws.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GoodsSearchFragment_ViewBinding implements Unbinder {
  private GoodsSearchFragment target;

  @UiThread
  public GoodsSearchFragment_ViewBinding(GoodsSearchFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idSearch = Utils.findRequiredViewAsType(source, R.id.id_search, "field 'idSearch'", EditText.class);
    target.idEmpty = Utils.findRequiredViewAsType(source, R.id.id_empty, "field 'idEmpty'", QMUIEmptyView.class);
    target.idGoods = Utils.findRequiredViewAsType(source, R.id.id_goods, "field 'idGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchFragment target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idSearch = null;
    target.idEmpty = null;
    target.idGoods = null;
  }
}
