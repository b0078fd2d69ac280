/*
 * View callbacks for a request: a result or an error, plus showing and hiding the loading
 * indicator.
 */
package com.example.lala.qingshouyin_phone.common.base;

public interface IBaseViewImpl {


    void success(Object result);

    void failed(String error);

    void showLoading();

    void hideLoading();
}
