/*
 * Wires AboutFragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the source view, and the lookup throws if a view is absent or of
 * the wrong type. unbind nulls every field and works only once.
 */
package com.example.lala.qingshouyin_phone.ui.function_about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idGroupLv = Utils.findRequiredViewAsType(source, R.id.id_group_lv, "field 'idGroupLv'", QMUIGroupListView.class);
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_version, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.id_copyright, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.idTopbar = null;
    target.idGroupLv = null;
    target.tvList = null;
  }
}
