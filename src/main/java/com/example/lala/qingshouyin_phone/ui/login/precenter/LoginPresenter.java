/*
 * Connects a login view to LoginBiz. The presenter shows a loading indicator and starts the
 * terminal reset. On either outcome it hides the indicator before reporting back to the view.
 */
package com.example.lala.qingshouyin_phone.ui.login.precenter;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;
import com.example.lala.qingshouyin_phone.ui.login.biz.ILoginBiz;
import com.example.lala.qingshouyin_phone.ui.login.biz.LoginBiz;
import com.example.lala.qingshouyin_phone.ui.login.view.ILoginView;

public class LoginPresenter {
    private ILoginView iLoginView;
    private ILoginBiz iLoginBiz;

    public LoginPresenter(ILoginView iLoginView){
        this.iLoginView = iLoginView;
        // The business object is created here rather than passed in, so every presenter uses a
        // LoginBiz.
        iLoginBiz = new LoginBiz();
    }

    /**
     * 复位终端
     * @param context 调用者
     * @param storeid 门店ID
     * @param terminalid 终端ID
     */
    public void resettingTerminal(Context context,int storeid,int terminalid){
        iLoginView.showLoading();
        iLoginBiz.resettingTerminal(context, storeid, terminalid, new BaseApiResultListener() {
            @Override
            public void success(Object bodyData) {
                iLoginView.hideLoading();
                iLoginView.resettingTerminalComplete();
            }

            @Override
            public void failed(String errorMsg) {
                iLoginView.hideLoading();
                iLoginView.failed(errorMsg);
            }
        });
    }
}
