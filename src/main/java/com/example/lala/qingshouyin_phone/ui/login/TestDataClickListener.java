/*
 * Click listener that forwards clicks, debounced by its ButterKnife base class, to testData on the
 * stored LoginActivity.
 */
package com.example.lala.qingshouyin_phone.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestDataClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity target;

  TestDataClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.testData(view);
  }
}
