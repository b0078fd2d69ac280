/*
 * Sets the authorize layout, then in initView chooses a path from the shared info. If the device
 * is already authorized, it goes straight to the login screen and closes itself. Otherwise it
 * hosts AuthorizeLoginFragment in the id_authorize_fl container.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_business;

import android.content.Intent;
import android.os.Bundle;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeLoginFragment;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;

public class AuthorizeActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
    }

    @Override
    public void initView() {
        super.initView();
        if (XinyiApp.sharedInfo.realmGet$beAuthorized()){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so pressing back on the login
            // screen does not return here.
            finish();
            return;
        }else {
            AuthorizeLoginFragment fragment = findFragment(AuthorizeLoginFragment.class);
            // A new root fragment is loaded only when none of this type is found, so an existing
            // one is not stacked a second time.
            if (fragment == null){
                loadRootFragment(R.id.id_authorize_fl,AuthorizeLoginFragment.newInstance());
            }
        }
    }

}
