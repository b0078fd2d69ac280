package com.example.lala.qingshouyin_phone;

import java.io.File;

/**
 * XinyiApp as a device installs it. Robolectric leaves ApplicationInfo.nativeLibraryDir null,
 * where a device's package manager names the app's native library folder; Fresco's SoLoader
 * reads it in XinyiApp.onCreate. robolectric.properties makes this the application.
 */
public class DeviceXinyiApp extends XinyiApp {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = new File(getApplicationInfo().dataDir, "lib").getPath();
        super.onCreate();
    }
}
