/* Stand-in for QMUI 1.x's QMUIPackageHelper (the served QMUI is androidx-based). */
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class QMUIPackageHelper {
    private QMUIPackageHelper() {
    }

    /** The app's versionName, or "" if the package can't be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
