/*
 * Host activity that loads HomeFragment as its root fragment and handles the back key. The service
 * status is read from the launching intent's TableUtil.PARAM_SERVICESTATUS extra, which counts as
 * false when absent. The static mInstance field is set in initData and gives other code a
 * reference to the running activity.
 */
package com.example.lala.qingshouyin_phone.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.common.service.TraceService;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class MainActivity extends BaseActivity{

    /**
     * Set in initData and never cleared in this class.
     */
    public static MainActivity mInstance;

    @Override
    public void initData() {
        super.initData();
        mInstance = this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Skips loading when the fragment manager already holds a HomeFragment, so a restored
        // activity doesn't stack a second root.
        if (findFragment(HomeFragment.class) == null) {
            loadRootFragment(R.id.id_main_fl,HomeFragment.newInstance(getIntent().getBooleanExtra(TableUtil.PARAM_SERVICESTATUS,false)));
        }
    }



    /**
     * With more than one back-stack entry, back pops the top fragment; with only the root left, it
     * asks before exiting. Returning true stops the default back handling, and every other key
     * returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount()>1){
                pop();
            }else{
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle(getString(R.string.dialog_title))
                        .setMessage(getString(R.string.dialog_exit_text))
                        .addAction(getString(R.string.dialog_cancel), (dialog, index) -> dialog.dismiss())
                        .addAction(0, getString(R.string.dialog_sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->{
                            // The login screen (when one was created in this process) is
                            // finished and the trace service stopped before this activity closes.
                            if (LoginActivity.mInstance != null) {
                                LoginActivity.mInstance.finish();
                            }
                            TraceService.stopService();
                            dialog.dismiss();
                            ActivityCompat.finishAfterTransition(this);
                        })
                        .show();
            }
            return true;
        }
        return false;
    }
}
