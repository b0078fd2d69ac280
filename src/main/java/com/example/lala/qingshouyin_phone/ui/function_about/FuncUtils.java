/*
 * Reads this app's version code and name from the package manager, falling back to 0 and "" when
 * the lookup fails. It also builds the local save path for a downloaded file.
 */
package com.example.lala.qingshouyin_phone.ui.function_about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class FuncUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    //下载保存路径：外部存储的 Download 目录（FileProvider 的 external-path 可访问），以 URL 的文件名命名
    public static String getSaveFilePath(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.contains("?")) {
            name = name.substring(0, name.indexOf('?'));
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A URL ending in "/" or "/?x" leaves an empty name, which is replaced by update.apk.
        return new File(dir, name.isEmpty() ? "update.apk" : name).getAbsolutePath();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
