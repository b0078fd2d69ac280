/* Stand-in for utilcode's Utils (the served utilcode is androidx-based): keeps the application. */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }
}
