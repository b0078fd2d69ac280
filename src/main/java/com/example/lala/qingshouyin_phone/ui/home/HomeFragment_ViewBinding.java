/*
 * ButterKnife binding that fills HomeFragment's top bar, pager and tab fields from the given view
 * and clears them again on unbind. A missing view or a view of the wrong type makes binding throw
 * instead of leaving a null field.
 */
package com.example.lala.qingshouyin_phone.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idPager = Utils.findRequiredViewAsType(source, R.id.id_pager, "field 'idPager'", QMUIViewPager.class);
    target.idTabs = Utils.findRequiredViewAsType(source, R.id.id_tabs, "field 'idTabs'", QMUITabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind works only once: target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idPager = null;
    target.idTabs = null;
  }
}
