/*
 * Fills AuthorizeStoreFragment's annotated fields with views found under a root view, and clears
 * them again on unbind. The constructor throws, naming the field, when a required view is missing
 * or is of another type. The two spinners go into mSpinnerList in the order listed, store first
 * and device second, which sets the indexes the fragment uses.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AuthorizeStoreFragment_ViewBinding implements Unbinder {
  private AuthorizeStoreFragment target;

  @UiThread
  public AuthorizeStoreFragment_ViewBinding(AuthorizeStoreFragment target, View source) {
    this.target = target;

    target.idTopbar = Utils.findRequiredViewAsType(source, R.id.id_topbar, "field 'idTopbar'", QMUITopBar.class);
    target.idAuthorizeRg = Utils.findRequiredViewAsType(source, R.id.id_authorize_rg, "field 'idAuthorizeRg'", RadioGroup.class);
    target.idPushRb = Utils.findRequiredViewAsType(source, R.id.id_push_rb, "field 'idPushRb'", RadioGroup.class);
    target.idDeviceMain = Utils.findRequiredView(source, R.id.id_device_main, "field 'idDeviceMain'");
    target.idTerminalpushMain = Utils.findRequiredView(source, R.id.id_terminalpush_main, "field 'idTerminalpushMain'");
    target.idAuthorize = Utils.findRequiredViewAsType(source, R.id.id_authorize, "field 'idAuthorize'", Button.class);
    target.mSpinnerList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_store_sp, "field 'mSpinnerList'", AppCompatSpinner.class)
        , Utils.findRequiredViewAsType(source, R.id.id_device_sp, "field 'mSpinnerList'", AppCompatSpinner.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeStoreFragment target = this.target;
    // A second unbind throws, because the first one sets target to null. After unbind, every bound
    // field in the fragment reads null, so any later use of those views must happen before this
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTopbar = null;
    target.idAuthorizeRg = null;
    target.idPushRb = null;
    target.idDeviceMain = null;
    target.idTerminalpushMain = null;
    target.idAuthorize = null;
    target.mSpinnerList = null;
  }
}
