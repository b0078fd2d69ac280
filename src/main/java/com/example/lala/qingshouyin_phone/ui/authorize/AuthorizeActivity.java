/*
 * Entry screen of the authorization flow. It asks for camera, phone state and storage permissions;
 * once they are granted, it checks that the terms of service have been accepted before deciding
 * where to go. Acceptance is stored on XinyiApp.sharedInfo through Realm, so later launches skip
 * the terms dialog. An already authorized device moves on to LoginActivity; otherwise this
 * activity shows AuthorizeLoginFragment.
 */
package com.example.lala.qingshouyin_phone.ui.authorize;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.common.interfaces.OnDialogFragmentSelectListener;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;
import com.yanzhenjie.permission.AndPermission;

public class AuthorizeActivity extends BaseActivity {

    private static final int PERMISSION_CAMERA = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
    }

    @Override
    public void initView() {
        super.initView();
        // Nothing continues until all listed permissions are granted; on denial only a fail tip is
        // shown and the activity stays as it is.
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> {
                    initNext();
                })
                .onDenied(permissions -> {
                    TipDialog.showFailedTip(AuthorizeActivity.this, "权限受阻");
                })
                .start();
    }

    private void initNext() {
        boolean isTermsService = XinyiApp.sharedInfo.realmGet$isTermsService();
        if (isTermsService) {
            initLoad();
        } else {
            TermsServiceFragment
                    .newInstance(new OnDialogFragmentSelectListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onSure() {

                            // The flag change and the write share one transaction, so the accepted
                            // state is saved before initLoad runs.
                            AppRealm.getInstanse().executeTransaction(r -> {
                                XinyiApp.sharedInfo.realmSet$isTermsService(true);
                                r.copyToRealmOrUpdate(XinyiApp.sharedInfo);
                            });
                            initLoad();
                        }
                    })
                    .show(getSupportFragmentManager(), "");
        }
    }


    private void initLoad() {
        // A missing sharedInfo counts as not authorized.
        boolean authorized = (XinyiApp.sharedInfo != null) ? XinyiApp.sharedInfo.realmGet$beAuthorized() : false;
        if (authorized) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            AuthorizeLoginFragment authorizeLoginFragment = findFragment(AuthorizeLoginFragment.class);
            // The lookup avoids loading a second AuthorizeLoginFragment when one is already
            // attached, such as after the activity is recreated.
            if (authorizeLoginFragment == null) {
                loadRootFragment(R.id.id_authorize_fl, AuthorizeLoginFragment.newInstance());
            }
        }

    }

    /**
     * Initialized at construction, so it is ready before initView passes it to AndPermission.
     */
    String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


}
