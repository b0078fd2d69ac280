package com.example.lala.qingshouyin_phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.support.v7.widget.AppCompatSpinner;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.lala.qingshouyin_phone.common.service.TableService;
import com.example.lala.qingshouyin_phone.common.widget.IPEditor;
import com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeActivity;
import com.example.lala.qingshouyin_phone.ui.authorize_store.AuthorizeStoreFragment;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;

import standin.cloud.CloudServer;
import standin.tablehost.TableHost;

/** The device and its user on the way through authorization (jobs 1–6), for the tests of every later job. */
public final class Device {
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";
    public static final String UNIT_CODE = "U1001";
    public static final String MERCHANT = "示范餐饮有限公司";
    /** LoginActivity's tip when a cloud sync starts. */
    public static final String SYNC_TIP = "已收到同步数据命令并同步数据！";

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
        AuthorizeActivity activity = showTerms();
        Screen.tap(activity, "同意");
        return activity;
    }

    /** A first start from the launcher, permissions granted: the terms dialog. */
    public static AuthorizeActivity showTerms() {
        Screen.grantPermissions();
        AuthorizeActivity activity = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        Screen.waitFor(() -> Screen.shows(activity, "服务条款"));
        return activity;
    }

    /** The table host stand-in: TCP 555 and HTTP 888 on 127.0.0.1. */
    public static TableHost startTableHost() throws IOException {
        return TableHost.start();
    }

    /** The IP dialog's editor, its fields cleared: it shows the address typed earlier in this process (XinyiApp.IP). */
    public static IPEditor clearedIpEditor(Activity activity) {
        IPEditor editor = Screen.find(activity, IPEditor.class);
        for (int field : new int[]{R.id.fourthIPfield, R.id.thirdIPfield, R.id.secondIPfield, R.id.firstIPfield}) {
            ((EditText) editor.findViewById(field)).setText("");
        }
        return editor;
    }

    /** Types the address into the IP dialog (IPEditor) key by key and confirms it. */
    public static void enterHostIp(Activity activity, String ip) {
        Screen.type(clearedIpEditor(activity).findViewById(R.id.firstIPfield), ip);
        Screen.tap(activity, "确定");
    }

    /** Authorized (jobs 3–6), the login screen with its IP dialog opened by itself (no host stored yet). */
    public static LoginActivity openLoginAskingForTheHost() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, authorize()).setup().get();
        Screen.waitFor(() -> Screen.find(login, IPEditor.class) != null);
        return login;
    }

    /** As openLoginAskingForTheHost, the IP dialog cancelled: no table host is set. */
    public static LoginActivity openLoginWithoutHost() throws Exception {
        LoginActivity login = openLoginAskingForTheHost();
        Screen.tap(login, "取消");
        return login;
    }

    /** Authorized (jobs 3–6), the login screen open with the table host at 127.0.0.1 connected. */
    public static LoginActivity openLogin() throws Exception {
        LoginActivity login = openLoginAskingForTheHost();
        enterHostIp(login, "127.0.0.1");
        // Each connection also runs a cloud sync (the auth message's send confirmation): let it end.
        Screen.waitFor(() -> TableService.islogin && Screen.shows(login, SYNC_TIP));
        Screen.waitFor(() -> !Screen.shows(login, "正在加载"));
        Screen.settle();
        return login;
    }

    /** Staff 001 logged in on the login screen of openLogin(): the main screen, its tables shown. */
    public static MainActivity login(LoginActivity login) {
        Screen.type(login.findViewById(R.id.id_account), "001");
        Screen.type(login.findViewById(R.id.id_pass), "123456");
        Screen.tap(login, "登录");
        MainActivity main = (MainActivity) Screen.next(login);
        Screen.waitFor(() -> Screen.shows(main, "A01"));
        return main;
    }

    /** openLogin(), then staff 001 logged in: the main screen. */
    public static MainActivity login() throws Exception {
        return login(openLogin());
    }

    /** Taps the table's tile, then this action of its sheet. */
    public static void act(MainActivity main, String table, String action) {
        Screen.tap(main, table);
        Screen.tap(main, action);
    }

    /** The table's action that opens a screen (加菜, 结账): that screen, built as the host builds it. */
    public static Activity open(MainActivity main, String table, String action) {
        act(main, table, action);
        Activity next = Screen.next(main);
        Screen.settle();
        return next;
    }

    /** Opens the free table for this many people (table action 0, the people dialog): the order screen. */
    public static OrderActivity openTable(MainActivity main, String table, String people) {
        act(main, table, "开台");
        Screen.waitFor(() -> Screen.shows(main, "设置人数"));
        Screen.type(Screen.find(main, EditText.class), people);
        Screen.tap(main, "确定");
        OrderActivity order = (OrderActivity) Screen.next(main);
        Screen.settle();
        return order;
    }

    /** Submits the order (下单): the order screen closes and the tables screen gets its result. */
    public static void submit(OrderActivity order, MainActivity main) {
        Screen.tap(order, "下单");
        Screen.returnResult(order, main);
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
        return Screen.started(activity);
    }
}
