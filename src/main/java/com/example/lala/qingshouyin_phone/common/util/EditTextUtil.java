/*
 * Keeps a price EditText to at most two decimals by rewriting its text inside onTextChanged. Each
 * rewrite goes through setText, which runs the watcher again on the new text, and moves the cursor
 * to the end of what was kept.
 */
package com.example.lala.qingshouyin_phone.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制价格输入最多两位小数
 */

public class EditTextUtil {
    public static void setPricePoint(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){ }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // 2 表示小数点后两位
                if (s.toString().contains(".")) {
                    // decimals counts the characters after the first point: "12.345" gives 6 - 1 -
                    // 2 = 3, so the text is cut to "12.34" and the cursor moved to its end.
                    int decimals = s.length() - 1 - s.toString().indexOf(".");
                    if (decimals > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // "05" is cut back to "0" and the method returns, while "0.5" is kept because its
                // second character is the point.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s){ }
        });
    }
}
