/*
 * Binds a TableListAdapter.ViewHolder's three view lists to views found in the item layout, and
 * clears them again on unbind. The order inside each list fixes the indexes the adapter reads; for
 * example, tvList index 2 is the status text and imageList index 1 is the lock icon.
 */
package com.example.lala.qingshouyin_phone.ui.table.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableListAdapter.ViewHolder target;

  @UiThread
  public TableListAdapter$ViewHolder_ViewBinding(TableListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each findRequired call throws if its id is missing from the source layout, so binding fails
    // at once rather than leaving a null entry in a list.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.id_main, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.id_status_main, "field 'viewList'"));
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_name, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_price, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_status, "field 'tvList'", TextView.class));
    target.imageList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_status_view, "field 'imageList'", SimpleDraweeView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_lock_view, "field 'imageList'", SimpleDraweeView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TableListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewList = null;
    target.tvList = null;
    target.imageList = null;
  }
}
