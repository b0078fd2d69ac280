package com.example.lala.qingshouyin_phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.support.v7.widget.AppCompatSpinner;
import android.webkit.WebView;

import com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeActivity;
import com.example.lala.qingshouyin_phone.ui.authorize_store.AuthorizeStoreFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;

import standin.cloud.CloudServer;

/** The device and its user on the way through authorization (jobs 1–6), for the tests of every later job. */
public final class Device {
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";
    public static final String UNIT_CODE = "U1001";
    public static final String MERCHANT = "示范餐饮有限公司";

    private Device() {
    }

    /** The cloud stand-in on the port that the tests' JVM uses as its HTTP proxy. */
    public static CloudServer startCloud() throws IOException {
        return CloudServer.start(Integer.getInteger("cloud.port"));
    }

    /** A first start from the launcher, permissions granted and the terms accepted: the cloud login page. */
    public static AuthorizeActivity openCloudLogin() {
        // A device has its own id; Robolectric leaves it unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        Screen.grantPermissions();
        AuthorizeActivity activity = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        Screen.waitFor(() -> Screen.shows(activity, "服务条款"));
        Screen.tap(activity, "同意");
        return activity;
    }

    /** The sign-in page's XY.setUnitCode(code), called as a WebView calls it: on its JavaBridge thread. */
    public static void enterUnitCode(AuthorizeActivity activity, String code) throws Exception {
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.id_web)).getJavascriptInterface("XY");
        Method setUnitCode = bridge.getClass().getMethod("setUnitCode", String.class);
        setUnitCode.setAccessible(true);
        HandlerThread javaBridge = new HandlerThread("JavaBridge");
        javaBridge.start();
        new Handler(javaBridge.getLooper()).post(() -> {
            try {
                setUnitCode.invoke(bridge, code);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        javaBridge.quitSafely();
        javaBridge.join();
    }

    /** Cloud login with the unit code and the merchant chosen: the store screen, its store list loaded. */
    public static void chooseStore(AuthorizeActivity activity, String unitCode, String merchant) throws Exception {
        enterUnitCode(activity, unitCode);
        Screen.waitFor(() -> Screen.shows(activity, merchant));
        Screen.tap(activity, merchant);
        Screen.waitFor(() -> activity.findFragment(AuthorizeStoreFragment.class) != null
                && ((AppCompatSpinner) activity.findViewById(R.id.id_store_sp)).getCount() > 0);
        Screen.settle();
    }

    /** As chooseStore, with the first store's terminals listed too. */
    public static void chooseMerchant(AuthorizeActivity activity, String unitCode, String merchant) throws Exception {
        chooseStore(activity, unitCode, merchant);
        Screen.waitFor(() -> ((AppCompatSpinner) activity.findViewById(R.id.id_device_sp)).getCount() > 0);
    }

    /** Jobs 3–6: authorizes this device as the store's first terminal; returns the start of the login screen it leads to. */
    public static Intent authorize() throws Exception {
        AuthorizeActivity activity = openCloudLogin();
        chooseMerchant(activity, UNIT_CODE, MERCHANT);
        Screen.tap(activity, "授权已有终端");
        Screen.tap(activity, "授权");
        Intent[] next = new Intent[1];
        Screen.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
