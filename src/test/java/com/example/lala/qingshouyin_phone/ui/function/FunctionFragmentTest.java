/*
 * Robolectric tests of the main screen's Functions tab and the settings, about, update and exit
 * screens it opens. Most tests start from more(), which logs in and opens the tab, then tap
 * through one screen and check what it changed: Realm settings rows, shown texts and dialogs,
 * started intents, or the trace service. The login activity stays in a field so tests can check it
 * after the main screen finishes. The update and table tests also talk to real endpoints: the
 * session's cloud and a local socket.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.service.TableService;
import com.example.lala.qingshouyin_phone.common.service.TraceService;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.widget.IPEditor;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SerialInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.function.model.SettShopCarInfo;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettHouChuInfo;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettQianTaiInfo;
import com.example.lala.qingshouyin_phone.ui.function_receipt.model.ReceiptSettInfo;
import com.example.lala.qingshouyin_phone.ui.function_table.model.SettTableInfo;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import standin.cloud.CloudState;

/** Jobs 46–57 and 60: the Functions tab ("更多") of the main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class FunctionFragmentTest {
    /**
     * Applied around every test; its cloud field is what the update tests read and reconfigure
     * through CloudState.
     */
    @Rule
    public final Session session = new Session();
    /**
     * Set by more() and by the keep-alive test, so a test can check whether the login screen is
     * finishing after the main screen closes.
     */
    private LoginActivity login;

    /** Staff logged in, the Functions tab shown. */
    private MainActivity more() throws Exception {
        // Opens login, logs in, then taps the tab, in that order, so every test starts on the
        // Functions tab with a fresh login activity.
        login = Device.openLogin();
        MainActivity main = Device.login(login);
        Screen.tap(main, "更多", "关于程序");
        return main;
    }

    /** The detail text the row shows. */
    private static String detail(Activity activity, String label) {
        // Goes from the row's label to its parent group and takes child 1, so it relies on the
        // detail view sitting right after the label in that group.
        return ((TextView) ((ViewGroup) Screen.row(activity, label).getTextView().getParent()).getChildAt(1)).getText().toString();
    }

    private static boolean switchOn(Activity activity, String label) {
        // Reads the checked state of the row's own switch, so a test can see what the screen shows
        // after reopening.
        return Screen.row(activity, label).getSwitch().isChecked();
    }

    @Test
    public void tableSettingsStoreANewHostAddressAndReconnectTheService() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "桌台设置", "内网模式");
        assertTrue(switchOn(main, "内网模式"));
        try (ServerSocket newHost = new ServerSocket(TableService.PORT, 1, InetAddress.getByName("127.0.0.2"))) {
            // The accept runs on another thread because the taps below run on the test thread. It
            // reads one message of up to 64 bytes. A read of -1 makes the String constructor
            // throw, which surfaces as an AssertionError when the future is read.
            CompletableFuture<String> hello = CompletableFuture.supplyAsync(() -> {
                try (Socket terminal = newHost.accept()) {
                    byte[] buffer = new byte[64];
                    return new String(buffer, 0, terminal.getInputStream().read(buffer), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });

            Screen.tap(main, "设置桌台服务地址");
            assertTrue(Screen.shows(main, "设置完成将返回登录界面重连服务！"));
            // The user replaces the address's last part and confirms.
            Screen.retype(Screen.find(main, IPEditor.class).findViewById(R.id.fourthIPfield), "2");
            Screen.tap(main, "确定");

            // Both stored values come from the new host: the address itself, and a URL built from
            // it with port 888.
            SettTableInfo sett = AppRealm.getInstanse().where(SettTableInfo.class).findFirst();
            assertEquals("127.0.0.2", sett.realmGet$sett_select_host());
            assertEquals("http://127.0.0.2:888/", sett.realmGet$sett_select_tableUrl());
            // Waits for the accept and read to finish, so get() returns at once instead of
            // blocking.
            Screen.waitFor(hello::isDone);
            // The first message the reconnected service sends names the terminal, here terminal 1.
            assertEquals("#terminalid:1", hello.get());
        }
    }

    @Test
    public void goodsConfigSwitchMakesAnAddOpenTheConfigureScreen() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "购物车设置", "点菜时配置商品");

        Screen.toggle(main, "点菜时配置商品");

        assertTrue(AppRealm.getInstanse().where(SettShopCarInfo.class).findFirst().realmGet$sett_select_goodsconfig());
        Screen.pressBack(main);
        OrderActivity order = Device.openTable(main, "A01", "3");
        // With the switch on, tapping a dish opens the remarks screen instead of adding it, so the
        // cart stays empty.
        Screen.tap(order, "宫保鸡丁", "商品备注");
        assertTrue(XinyiApp.mCurrentTable.shop_car_goods.isEmpty());
    }

    @Test
    public void serialRangeIsCheckedThenStored() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "流水号设置");
        // Kept once before the loop, so every check below looks at the same serial dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<EditText> fields = Screen.all(main, EditText.class);
        EditText start = fields.get(0);
        EditText end = fields.get(1);
        assertEquals("起始流水号，当前：1", start.getHint().toString());
        assertEquals("结束流水号，当前：9999", end.getHint().toString());
        // Each row holds start, end and the expected message. The last start has 11 digits, beyond
        // int range (2147483647), so it fails as a format error rather than as a range error.
        String[][] wrong = {{"", "5", "起始流水号或结束流水号不能为空"}, {"0", "5", "流水号不能小于1"},
                {"8", "5", "起始流水号不能大于结束流水号"}, {"7", "7", "起始流水号不能等于结束流水号"},
                {"99999999999", "5", "流水号格式不正确"}};
        for (String[] input : wrong) {
            enter(start, end, input[0], input[1]);
            Screen.tap(main, "确定");
            assertTrue(input[2], Screen.shows(main, input[2]));
            // A rejected pair leaves the dialog open, so the next row can be typed into the same
            // fields.
            assertTrue(dialog.isShowing());
        }

        // A valid range closes the dialog and is stored twice: TerminalInfo gets 100 and 899, and
        // the running serial in SerialInfo restarts at 100.
        enter(start, end, "100", "899");
        Screen.tap(main, "确定");

        assertFalse(dialog.isShowing());
        TerminalInfo terminal = AppRealm.getInstanse().where(TerminalInfo.class).findFirst();
        assertEquals(100, terminal.realmGet$serialnumber());
        assertEquals(899, terminal.realmGet$endserialnumber());
        assertEquals(100, AppRealm.getInstanse().where(SerialInfo.class).findFirst().realmGet$serial());
    }

    /** The user clears both fields and types the numbers. */
    private static void enter(EditText start, EditText end, String from, String to) {
        Screen.retype(start, from);
        Screen.retype(end, to);
    }

    @Test
    public void syncDataClosesTheMainScreenAndSyncsOnTheLoginScreen() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "同步数据", "确定要同步数据吗？");

        Screen.tap(main, "确定");

        // Confirming sync finishes the main screen; the sync then runs on the login screen, so its
        // completion message is waited for.
        assertTrue(main.isFinishing());
        Screen.waitFor(() -> Screen.shows(login, "数据同步完成"));
    }

    @Test
    public void aboutShowsTheVersionAndTheCopyright() throws Exception {
        MainActivity main = more();

        Screen.tap(main, "关于程序", "版本检查");

        // The same 1.0 appears in the update test's "当前版本为 v1.0" message.
        assertEquals("1.0", ((TextView) main.findViewById(R.id.id_version)).getText().toString());
        assertEquals("Copyright © 轻收银 版权所有", ((TextView) main.findViewById(R.id.id_copyright)).getText().toString());
    }

    @Test
    public void localInformationShowsTheSyncedStoreAndTerminal() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "关于程序", "本机信息");

        Screen.tap(main, "本机信息", "门店编号");

        // Each detail is read from the row with that label; the values are those of the session's
        // synced store and terminal.
        assertEquals("0101", detail(main, "门店编号"));
        assertEquals("示范餐厅一号店", detail(main, "门店名称"));
        assertEquals("点餐手机1", detail(main, "终端名称"));
        assertEquals("否", detail(main, "是否服务器"));
        assertEquals("否", detail(main, "是否联机下单"));
        assertEquals("示范餐饮", detail(main, "品牌名称"));
    }

    @Test
    public void officialWebsiteLoadsAndBackWalksItsHistoryBeforeClosing() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "关于程序", "软件官网");
        Screen.tap(main, "软件官网");
        // Waits because the WebView appears only after the tap's work has run.
        Screen.waitFor(() -> Screen.find(main, WebView.class) != null);
        WebView web = Screen.find(main, WebView.class);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://www.pos-service.example/", page.getLastLoadedUrl());

        // The engine's part: the page, then a link on it, each finishing with its title.
        for (String url : new String[] {"http://www.pos-service.example/", "http://www.pos-service.example/news"}) {
            page.pushEntryToHistory(url);
            page.getWebViewClient().onPageFinished(web, url);
            assertTrue(Screen.shows(main, web.getTitle()));
        }
        // With two pages in history, back goes back once and leaves the WebView on screen.
        pressBackOnPage(web);
        assertEquals(1, page.getGoBackInvocations());
        assertNotNull(Screen.find(main, WebView.class));

        // With no earlier page left, back closes the web view and returns to the about screen.
        pressBackOnPage(web);
        assertNull(Screen.find(main, WebView.class));
        assertTrue(Screen.shows(main, "版本检查"));
    }

    /**
     * The back key pressed and released on the page, which a touch gave the focus: the window
     * hands both to the page's key listener. (The host's WebView takes no focus itself.)
     */
    private static void pressBackOnPage(WebView web) {
        // Reads the key listener the screen set on the WebView from View's private listener
        // holder, since the WebView gets no real key events here.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        listener.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        listener.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Runs the work the key handling posted before the caller checks the screen.
        Screen.idle();
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheCloudAndHandedToTheInstaller() throws Exception {
        // As on a device, the public folders (Download) are in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MainActivity main = more();
        Screen.tap(main, "关于程序", "版本检查");
        Screen.tap(main, "版本检查", "下载新版本");
        // The dialog compares the installed 1.0 with the cloud's offered 1.1.0.
        assertTrue(Screen.shows(main, "当前版本为 v1.0\n发现新版本 1.1.0"));

        Screen.tap(main, "确定");

        // The installer intent is started once the download has finished.
        Intent install = Screen.started(main);
        assertTrue(ShadowToast.showedToast("下载完成"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // The APK is handed over as a content URI from that FileProvider authority, not as a file
        // path.
        assertEquals(FileProvider.getUriForFile(main, "com.xinyi.soft.fileprovider", saved), install.getData());
        byte[] served;
        // Fetches the same bytes straight from the session's cloud, so the saved file can be
        // compared byte for byte.
        try (InputStream in = new URL(CloudState.updateUrl(session.cloud)).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // Keeps the last ProgressDialog among all dialogs shown. If none was shown, progress stays
        // null and the next line fails.
        ProgressDialog progress = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            progress = shown instanceof ProgressDialog ? (ProgressDialog) shown : progress;
        }
        // The progress ends equal to the byte count of the file, and the dialog is closed after
        // the download.
        assertEquals(served.length, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void checkForUpdateWithoutANewerVersionOnlyTells() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "关于程序", "版本检查");
        // Offering version "1", no newer than 1.0, gives the up-to-date message. Offering null
        // gives the no-version message.
        CloudState.offerUpdate(session.cloud, "1");
        Screen.tap(main, "版本检查", "已经是最新版本！");

        CloudState.offerUpdate(session.cloud, null);
        Screen.tap(main, "版本检查", "没有可用的版本");

        assertFalse(Screen.shows(main, "下载新版本"));
        // Neither case starts an activity, so nothing is handed to the installer.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitGoesBackToTheLoginScreen() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "退出", "确定要退出吗？");

        Screen.tap(main, "确定");

        // Exit from the Functions tab closes only the main screen. The trace service's stop flag
        // stays false, unlike when the app is left from the tables screen.
        assertTrue(main.isFinishing());
        assertFalse(login.isFinishing());
        assertFalse(TraceService.sShouldStopService);
    }

    @Test
    public void frontDeskPrintSwitchIsStoredAndShownAgain() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "打印设置", "前台打印");
        Screen.tap(main, "前台打印", "一菜一单");

        Screen.toggle(main, "一菜一单");

        // The switch is stored at once, and the screen is reopened to show it is read back from
        // Realm.
        assertTrue(AppRealm.getInstanse().where(SettQianTaiInfo.class).findFirst().realmGet$sett_select_singlereceipt());
        Screen.pressBack(main);
        Screen.tap(main, "前台打印", "一菜一单");
        assertTrue(switchOn(main, "一菜一单"));
    }

    @Test
    public void kitchenPrintChoicesAreStoredAndShownAgain() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "打印设置", "后厨打印");
        Screen.tap(main, "后厨打印", "字体粗细");
        // Each pair is a row label and the option picked there. The order matches the stored
        // fields checked below.
        String[][] choices = {{"配菜打印方式", "单独打印"}, {"字体高度", "2倍高"}, {"字体宽度", "2倍宽"}, {"字体粗细", "加粗"}};
        int[] expected = new int[4];
        for (int i = 0; i < choices.length; i++) {
            Screen.tap(main, choices[i][0]);
            Screen.tap(main, choices[i][1]);
            // Marks the current field as expected to be 1, so after the second pick the expected
            // array is {1,1,0,0}. This proves each choice sets only its own field.
            expected[i] = 1;
            SettHouChuInfo stored = AppRealm.getInstanse().where(SettHouChuInfo.class).findFirst();
            assertArrayEquals(expected, new int[] {stored.realmGet$sett_select_foodPairing(), stored.realmGet$sett_select_fontheight(),
                    stored.realmGet$sett_select_fontwidth(), stored.realmGet$sett_select_fontthickness()});
            assertEquals(choices[i][1], detail(main, choices[i][0]));
        }

        Screen.pressBack(main);
        Screen.tap(main, "后厨打印", "字体粗细");
        // After reopening, every row's detail shows the stored choice again.
        for (String[] choice : choices) {
            assertEquals(choice[1], detail(main, choice[0]));
        }
    }

    @Test
    public void receiptSwitchesAreStoredAndShownAgain() throws Exception {
        MainActivity main = more();
        Screen.tap(main, "小票设置", "客用单使用商品别名");

        Screen.toggle(main, "客用单使用商品别名");

        ReceiptSettInfo stored = AppRealm.getInstanse().where(ReceiptSettInfo.class).findFirst();
        // Toggling one switch leaves the other false; the other is toggled next, so that both end
        // up true.
        assertTrue(stored.realmGet$sett_select_keyongalias());
        assertFalse(stored.realmGet$sett_select_houchualias());
        Screen.pressBack(main);
        Screen.tap(main, "小票设置", "客用单使用商品别名");
        assertTrue(switchOn(main, "客用单使用商品别名"));
        assertFalse(switchOn(main, "后厨单使用商品别名"));
        Screen.toggle(main, "后厨单使用商品别名");
        stored = AppRealm.getInstanse().where(ReceiptSettInfo.class).findFirst();
        assertTrue(stored.realmGet$sett_select_keyongalias() && stored.realmGet$sett_select_houchualias());
    }

    @Test
    public void keepAliveWorkTicksUntilTheAppIsLeft() throws Exception {
        // The host delivers the start XinyiApp asked for.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // XinyiApp asked to start TraceService at startup; the test builds the service from that
        // same intent, with start id 1.
        assertEquals(TraceService.class.getName(), started.getComponent().getClassName());
        ServiceController<TraceService> service = Robolectric.buildService(TraceService.class, started).create().startCommand(0, 1);
        // Waits for the service's log line saying it collects every 3 seconds, which shows its
        // work has started.
        Screen.waitFor(() -> ShadowLog.getLogsForTag("TraceService").stream().anyMatch(log -> log.msg.contains("每 3 秒采集一次数据")));

        // Job 18: leaving the app from the tables screen stops the work.
        login = Device.openLogin();
        MainActivity main = Device.login(login);
        // Back on the tables screen, then confirm, leaves the app.
        Screen.pressBack(main);
        Screen.tap(main, "确定");

        // Leaving finishes both screens and disposes the service's work.
        assertTrue(main.isFinishing() && login.isFinishing());
        assertTrue(TraceService.sDisposable.isDisposed());
        // A later start command, id 2, comes after the work was disposed; the service then stops
        // itself.
        service.startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
