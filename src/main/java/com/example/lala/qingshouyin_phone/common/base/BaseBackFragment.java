/*
 * Base for pages that close by a swipe or by the top bar's back button. onCreateView stores the
 * container and runs initView, initData, initListener and loadData in that order. It then returns
 * the layout that a subclass inflated through setContentView during those hooks. Each instance is
 * registered with AppBus from onCreate to onDestroy, and static helpers add dividers to a
 * RecyclerView or switch off its change animations.
 */
package com.example.lala.qingshouyin_phone.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.qmuiteam.qmui.widget.QMUITopBar;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class BaseBackFragment extends SwipeBackFragment implements BaseImpl {
    private View view;
    private ViewGroup container;

    /**
     * The container field is stored before the hooks run, so setContentView inflates with it as
     * the parent and the root's layout params are kept.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container=container;
        initView();
        initData();
        initListener();
        loadData();
        // A hook, normally initView, must have called setContentView so that view is set here. The
        // library's swipe-back layer then wraps the view before it is returned.
        return attachToSwipeBack(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBus.getInstanse().register(this);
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
    public void setContentView(int layoutResID) {
        // attachToRoot is false, so the container only supplies layout params. The fragment system
        // attaches the view that onCreateView returns.
        view = getActivity().getLayoutInflater().inflate(layoutResID,container,false);


    }
    public View getContentView(){
        return view;
    }

    public void setTopBar(QMUITopBar topbar, String title){
        topbar.setTitle(title);
    }
    public void setBackTopBar(QMUITopBar topbar, String title){
        topbar.setTitle(title);
        // The back button pops this fragment off the stack.
        topbar.addLeftBackImageButton().setOnClickListener(v -> pop());
    }

    public void setTopBarRightStyle(QMUITopBar topbar,String right_title,int right_color,View.OnClickListener click){
        Button btnRight = topbar.addRightTextButton(right_title,right_color);
        // The text colour is set after the button is created, so it replaces the button's starting
        // colour.
        btnRight.setTextColor(getResources().getColor(R.color.app_config_color_white));
        btnRight.setTextSize(14);
        btnRight.setOnClickListener(click);
    }
    public static void setDefaultLine(Context context, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    public static void setRecyclerNoAnimator(RecyclerView recyclerView) {
        // The cast requires the list's item animator to be a SimpleItemAnimator, as the default
        // one is. Turning change animations off stops notifyItemChanged from cross-fading rows.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstanse().unregister(this);
    }
}
