/*
 * Declares the terminal-reset operation, which reports its outcome through a BaseApiResultListener
 * callback instead of returning a value.
 */
package com.example.lala.qingshouyin_phone.ui.login.biz;

import android.content.Context;

import com.example.lala.qingshouyin_phone.common.base.BaseApiResultListener;

public interface ILoginBiz {
    void resettingTerminal(Context context ,int storeid,int terminalid,BaseApiResultListener resultListener);
}
