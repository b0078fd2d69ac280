/*
 * Holds one text, set once by the constructor and read back unchanged by getmText.
 */
package com.example.lala.qingshouyin_phone.common.model;

/**
 * 列表中的标题/按钮文字条目
 */
public class StringInfo {

    private String mText;

    public StringInfo(String text) {
        this.mText = text;
    }

    public String getmText() {
        return mText;
    }
}
