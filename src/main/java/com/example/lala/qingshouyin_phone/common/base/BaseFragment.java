/*
 * Base for plain pages inside a support activity. onCreateView runs initView, initData,
 * initListener and loadData in order and returns whatever layout a hook inflated through
 * setContentView. AppBus registration covers onCreate to onDestroy, and static helpers configure
 * RecyclerViews.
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

import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.FullyLinearLayoutManager;
import com.qmuiteam.qmui.widget.QMUITopBar;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment implements BaseImpl {
    private View view;
    private ViewGroup container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before the hooks, so setContentView inflates with the container as the parent.
        this.container=container;
        initView();
        initData();
        initListener();
        loadData();
        // This is null unless a hook called setContentView.
        return view;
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
        // attachToRoot is false, so the container only supplies layout params, and the framework
        // attaches the returned view.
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
        topbar.addLeftBackImageButton().setOnClickListener(v ->pop());
    }

    public static void setDefaultLine(Context context, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    public static void setRecyclerNoAnimator(RecyclerView recyclerView) {
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // The cast requires the default SimpleItemAnimator type. With change animations off,
        // notifyItemChanged redraws rows without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
    }
    public static void setScrollRecyclerView(Context context, RecyclerView recyclerView){
        // Nested scrolling is turned off so an enclosing scroll container takes the gestures, and
        // FullyLinearLayoutManager becomes the list's layout manager.
        recyclerView.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstanse().unregister(this);
    }
}
