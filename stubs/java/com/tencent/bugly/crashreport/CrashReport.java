/* Stand-in for Tencent Bugly's CrashReport: a crash-report service, not rebuilt; nothing is reported. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
