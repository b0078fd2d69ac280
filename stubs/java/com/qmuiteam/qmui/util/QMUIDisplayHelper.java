/* Stand-in for QMUI 1.x's QMUIDisplayHelper (the served QMUI is androidx-based). */
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;

public final class QMUIDisplayHelper {
    private QMUIDisplayHelper() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
