/*
 * A fragment with no layout of its own; its setup only calls the base class, and a back press pops
 * it off the stack.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.lala.qingshouyin_phone.common.base.BaseFragment;

public class ShopCarFragment extends BaseFragment {

    public static ShopCarFragment newInstance(){
        return new ShopCarFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
