/*
 * Callback for an API call's outcome, either a result object or an error string.
 */
package com.example.lala.qingshouyin_phone.common.base;

public interface BaseApiResultListener {

    void success(Object object);

    void failed(String error);
}
