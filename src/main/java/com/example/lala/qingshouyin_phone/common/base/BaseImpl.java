/*
 * Four page-setup hooks that the base activity and fragments call in the order declared here.
 */
package com.example.lala.qingshouyin_phone.common.base;

public interface BaseImpl {

    /**
     * 绑定页面布景
     */
    void initView();

    /**
     * 绑定页面数据
     */
    void initData();

    /**
     * 绑定页面监听
     */
    void initListener();

    /**
     * 加载数据
     */
    void loadData();
}
