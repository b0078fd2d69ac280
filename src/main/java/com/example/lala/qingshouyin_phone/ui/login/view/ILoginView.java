package com.example.lala.qingshouyin_phone.ui.login.view;

/**
 * Callbacks the login presenter drives around a terminal reset request.
 */
public interface ILoginView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 失败时需执行的回调
     * @param errorMsg 失败描述
     */
    void failed(String errorMsg);

    /**
     * 复位终端后需要执行的回调
     */
    void resettingTerminalComplete();
}
