/* Stand-in for QMUI 1.x's QMUIKeyboardHelper (the served QMUI is androidx-based). */
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class QMUIKeyboardHelper {
    private QMUIKeyboardHelper() {
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the field and asks for the soft keyboard, at once or a little later. */
    public static void showKeyboard(final EditText editText, boolean delay) {
        editText.requestFocus();
        Runnable show = () -> imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        if (delay) {
            editText.postDelayed(show, 200);
        } else {
            show.run();
        }
    }

    public static void hideKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The keyboard counts as shown when it covers more than 100dp of the window. */
    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getRootView().getHeight() - visible.height() > QMUIDisplayHelper.dp2px(activity, 100);
    }
}
