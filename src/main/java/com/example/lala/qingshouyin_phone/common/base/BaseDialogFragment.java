/*
 * Base for dialogs with a title-less window 85% of the screen width. The user can't cancel the
 * dialog by back or by touching outside, so it stays until the code dismisses it. The hooks,
 * setContentView inflation and AppBus registration work the same way as in the page bases.
 */
package com.example.lala.qingshouyin_phone.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.lala.qingshouyin_phone.common.util.AppBus;

public class BaseDialogFragment extends DialogFragment implements BaseImpl {
    private View view;
    private ViewGroup container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.container=container;
        initView();
        initData();
        initListener();
        loadData();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true consumes the key, so a back press neither cancels the dialog nor passes
        // on. Every other key returns false and gets normal handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        // This is null if no hook called setContentView.
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBus.getInstanse().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        //设置窗口大小
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, so no sizing is
        // done then.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For a screen 1080 px wide, the width is (int)(1080 * 0.85) = 918 px, and the height
            // wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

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
        // attachToRoot is false, so the container only lends layout params.
        view = getActivity().getLayoutInflater().inflate(layoutResID,container,false);
    }
    public View getContentView(){
        return view;
    }

    public static void setDefaultLine(Context context, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        AppBus.getInstanse().unregister(this);
    }
}
