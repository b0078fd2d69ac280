/*
 * Binds the terms dialog's title text, body text and its cancel and sure buttons from a view
 * hierarchy into a TermsServiceFragment's fields, and clears them on unbind. All lookups happen in
 * the constructor, and each one fails if its view id is absent. Unbind works once: a second call
 * finds target null and throws.
 */
package com.example.lala.qingshouyin_phone.ui.authorize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lala.qingshouyin_phone.R;

public class TermsServiceFragment_ViewBinding implements Unbinder {
  private TermsServiceFragment target;

  @UiThread
  public TermsServiceFragment_ViewBinding(TermsServiceFragment target, View source) {
    this.target = target;

    target.idDialogTitle = Utils.findRequiredViewAsType(source, R.id.id_dialog_title, "field 'idDialogTitle'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    // The list order is fixed, so index 0 is the cancel button and index 1 is the sure button.
    target.btnList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.id_btn_cancel, "field 'btnList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.id_btn_sure, "field 'btnList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idDialogTitle = null;
    target.idTv = null;
    target.btnList = null;
  }
}
