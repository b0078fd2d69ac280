/*
 * Delivers a single String through resultString and passes nothing else.
 */
package com.example.lala.qingshouyin_phone.common.interfaces;

/**
 * 描述：回调数据的接口
 */
public interface ResultValues {
    void resultString(String value);
}
