/*
 * Base for the app's activities. Each instance is registered with AppBus from onCreate until
 * onDestroy, and onDestroy also closes the object returned by AppRealm.getInstanse(). After
 * creation, the four BaseImpl hooks run in a fixed order.
 */
package com.example.lala.qingshouyin_phone.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseActivity extends SupportActivity implements BaseImpl {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onRestoreInstanceState, so a subclass that sets its
        // layout in onCreate already has its views when initView runs.
        initView();
        initData();
        initListener();
        loadData();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBus.getInstanse().register(this);
    }



    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Enter, exit, pop-enter and pop-exit animations for fragment transitions in this
        // activity.
        return new FragmentAnimator(R.anim.admin_fragment_enter, R.anim.admin_fragment_exit, R.anim.admin_fragment_pop_enter, R.anim.admin_fragment_pop_exit);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstanse().unregister(this);
        // This runs whenever any activity built on this class is destroyed.
        AppRealm.getInstanse().close();
    }
}
