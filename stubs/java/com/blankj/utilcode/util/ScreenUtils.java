/* Stand-in for utilcode's ScreenUtils (the served utilcode is androidx-based). */
package com.blankj.utilcode.util;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.app.getResources().getDisplayMetrics().widthPixels;
    }
}
