/*
 * Robolectric tests of the login screen and its link to the table host. They cover logging in,
 * entering and checking the host address, the first load of table state that another phone set,
 * resetting authorization, the help menu's sync, dial and version items, heartbeats with
 * reconnects, and table changes pushed from the host. Each test opens the login screen through a
 * Device entry point for its setup and drives it with Screen. It then checks the tables cached in
 * XinyiApp.tableList, the settings row in Realm, and what TableHostState and CloudState hold on
 * the server side. Tips are counted over every dialog ever shown, not only those showing now.
 */
package com.example.lala.qingshouyin_phone.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.OtherPhone;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.service.TableService;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.common.widget.IPEditor;
import com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeActivity;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SharedInfo;
import com.example.lala.qingshouyin_phone.ui.function_table.model.SettTableInfo;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.cloud.CloudState;
import standin.tablehost.TableHostState;

/** Jobs 9–15, 58 and 59: the login screen and its live link to the table host. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The session's host and cloud fields are the server-side states that these tests query and
     * manipulate.
     */
    @Rule
    public final Session session = new Session();

    /** Waits until this many cloud syncs have started (each shows Device.SYNC_TIP; protocols §2.2.4) and the loading ended. */
    private static void awaitSyncs(LoginActivity login, int count) {
        // Waits on a count of dialogs ever shown, so syncs whose tips have already closed still
        // count.
        Screen.waitFor(() -> tips(login, Device.SYNC_TIP) == count);
        Screen.waitFor(() -> !Screen.shows(login, "正在加载"));
        // Loading is checked again after settle(): pending work can start another load, and a
        // single wait could return in the gap between two of them.
        Screen.settle();
        Screen.waitFor(() -> !Screen.shows(login, "正在加载"));
    }

    /** How many dialogs of this screen have shown the text so far (tips close themselves after 5 s). */
    private static int tips(Activity activity, String text) {
        // Counts every dialog Screen.dialogs returns, showing or closed, whose view tree holds the
        // text anywhere; two sync tips so far give 2.
        int count = 0;
        for (Dialog dialog : Screen.dialogs(activity)) {
            if (contains(dialog.getWindow().getDecorView(), text)) {
                count++;
            }
        }
        return count;
    }

    private static boolean contains(View view, String text) {
        // Substring match, so a longer label that contains the text also counts; the search is
        // depth-first over all descendants.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static TableInfo table(int stid) {
        // Linear search of the cached tables by stid; a missing one fails as an AssertionError
        // rather than a later null pointer.
        for (TableInfo table : XinyiApp.tableList) {
            if (table.stid == stid) {
                return table;
            }
        }
        throw new AssertionError("no table " + stid);
    }

    private static SettTableInfo settTable() {
        // The first SettTableInfo row holds the host settings (intranet mode, host, table URL)
        // that the tests read after each change.
        return AppRealm.getInstanse().where(SettTableInfo.class).findFirst();
    }

    @Test
    public void staffLogInWithTheirCodeAndPassword() throws Exception {
        LoginActivity login = Device.openLogin();
        assertTrue(Screen.texts(login).toString(), Screen.shows(login, "门店名称:示范餐厅一号店"));
        assertTrue(Screen.shows(login, "终端名称:点餐手机1"));

        // Both fields empty: tapping login must bring up the message that account or password
        // cannot be empty.
        Screen.tap(login, "登录", "账号或密码不能为空");

        Screen.type(login.findViewById(R.id.id_account), "A002");
        Screen.type(login.findViewById(R.id.id_pass), "123456");
        Screen.tap(login, "登录", "账号或密码错误");
        // A wrong password gives its error, and no activity is started.
        assertNull(shadowOf(login).getNextStartedActivity());

        Screen.retype(login.findViewById(R.id.id_pass), "888888");
        Screen.tap(login, "登录");

        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The right password starts MainActivity with mServiceStatus true and loads the logged-in
        // user into XinyiApp.user.
        assertTrue(main.getBooleanExtra("mServiceStatus", false));
        assertEquals("李店长", XinyiApp.user.realmGet$name());
    }

    @Test
    public void theHostAddressIsAskedForCheckedAndConnected() throws Exception {
        LoginActivity login = Device.openLoginAskingForTheHost();
        IPEditor editor = Device.clearedIpEditor(login);
        EditText first = editor.findViewById(R.id.firstIPfield);

        // 300 is outside 0–255, so a toast shows and the field is emptied.
        Screen.type(first, "300");
        assertEquals("输入0-255之间的数字", ShadowToast.getTextOfLatestToast());
        assertEquals("", first.getText().toString());
        // A dot typed with the cursor between the digits is dropped as well.
        Screen.type(first, "12");
        // The cursor sits between the two digits, so the dot is inserted mid-field, not at the
        // end.
        first.setSelection(1);
        first.getText().insert(first.getSelectionStart(), ".");
        assertEquals("12", first.getText().toString());

        Screen.retype(first, "127.0.0");
        // Only three of the four parts are filled, so the address is refused and the saved host
        // stays empty.
        Screen.tap(login, "确定");
        assertTrue(Screen.shows(login, "请输入正确的IP!"));
        assertEquals("", settTable().realmGet$sett_select_host());

        // Typing ".1" in the third field completes the address as 127.0.0.1. Confirming saves
        // intranet mode, the host and a table URL on port 888, and closes the address prompt.
        Screen.type(editor.findViewById(R.id.thirdIPfield), ".1");
        Screen.tap(login, "确定");

        assertFalse(Screen.shows(login, "桌台服务地址"));
        assertTrue(settTable().realmGet$sett_select_intranetModel());
        assertEquals("127.0.0.1", settTable().realmGet$sett_select_host());
        assertEquals("http://127.0.0.1:888/", settTable().realmGet$sett_select_tableUrl());
        // Connected means the host lists exactly one link and TableService.islogin is set; after
        // that exactly one sync follows.
        Screen.waitFor(() -> TableHostState.links(session.host, 1).size() == 1 && TableService.islogin);
        awaitSyncs(login, 1);
    }

    @Test
    public void connectingLoadsTheHostsTablesAndLocks() throws Exception {
        // Before this phone connects, the other phone locks A03 and opens A02 for 3.
        OtherPhone.lock(3, 1);
        OtherPhone.open(2, "PD-OTHER-2", 3, 0);

        // The other phone acted before this one connected, so the checks below cover the state
        // loaded when the link is made, not a pushed update.
        Device.openLogin();

        assertEquals(1, TableHostState.links(session.host, 1).size());
        assertTrue(ShadowToast.showedToast("桌台服务已连接"));
        // Table 3 ends up locked; table 2 is in status 2 with 3 people and the other phone's order
        // number but is not locked; table 1 is untouched at status 1.
        Screen.waitFor(() -> table(3).locked == 1 && table(2).status == 2);
        assertEquals(3, table(2).nowpeople);
        assertEquals("PD-OTHER-2", table(2).orderno);
        assertEquals(0, table(2).locked);
        assertEquals(0, table(1).locked);
        assertEquals(1, table(1).status);
    }

    @Test
    public void resettingTheTerminalUnbindsItAndAsksForAuthorizationAgain() throws Exception {
        LoginActivity login = Device.openLogin();

        Screen.tap(login, "重置授权");
        assertTrue(Screen.shows(login, "确定要重置终端授权吗？重置后需要重新授权。"));
        // Confirming the reset leads to AuthorizeActivity and finishes login. It clears the
        // authorized flag, the saved host and table URL, and the terminal key held by the cloud
        // for terminal 1.
        Screen.tap(login, "确定");

        assertEquals(AuthorizeActivity.class.getName(), Screen.started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(AppRealm.getInstanse().where(SharedInfo.class).findFirst().realmGet$beAuthorized());
        assertEquals("", settTable().realmGet$sett_select_host());
        assertEquals("", settTable().realmGet$sett_select_tableUrl());
        assertEquals("", CloudState.terminalKey(session.cloud, 1));
    }

    @Test
    public void syncDataGoesThroughTheHost() throws Exception {
        LoginActivity login = Device.openLogin();
        // Opening the login screen already runs a sync, so the count taken here is the baseline
        // that the two new syncs are added to.
        int syncs = tips(login, Device.SYNC_TIP);

        Screen.tap(login, "帮助");
        Screen.tap(login, "同步数据");
        assertTrue(Screen.shows(login, "确定要同步数据吗？"));
        Screen.tap(login, "确定");

        // One sync when the command is sent (its send confirmation), one on the host's update:updateall_s.
        awaitSyncs(login, syncs + 2);
        // Exactly one completion tip, and the host still has the same single link, so no reconnect
        // happened.
        Screen.waitFor(() -> tips(login, "数据同步完成") == 1);
        assertEquals(1, TableHostState.links(session.host, 1).size());
    }

    @Test
    public void syncDataWithoutAHostAsksTheCloudDirectly() throws Exception {
        LoginActivity login = Device.openLoginWithoutHost();

        Screen.tap(login, "帮助");
        Screen.tap(login, "同步数据");
        Screen.tap(login, "确定");

        // The sync ends by reloading the tables, which needs a host.
        Screen.waitFor(() -> tips(login, "请先设置桌台服务地址") == 1);
        Screen.waitFor(() -> !Screen.shows(login, "正在加载"));
        // No sync tip and no host link: the data came straight from the cloud.
        assertEquals(0, tips(login, Device.SYNC_TIP));
        assertTrue(TableHostState.links(session.host, 1).isEmpty());
    }

    @Test
    public void theServiceNumberCanBeDialled() throws Exception {
        LoginActivity login = Device.openLoginWithoutHost();

        Screen.tap(login, "帮助");
        Screen.tap(login, "联系客服");
        assertTrue(Screen.shows(login, "400-000-0000"));
        Screen.tap(login, "确定");

        // The intent uses ACTION_DIAL, which only opens the dialer with the number filled in and
        // does not place the call.
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void theVersionLineTellsItIsTheLatest() throws Exception {
        LoginActivity login = Device.openLoginWithoutHost();
        TextView version = login.findViewById(R.id.id_login_bottom);
        // The version text is passed as the failure message, so a wrong prefix shows the actual
        // line.
        assertTrue(version.getText().toString(), version.getText().toString().startsWith("版本 "));

        // Tapping the version line checks for updates, and in this setup it reports that the
        // version is the latest.
        Screen.tap(login, version.getText().toString());

        assertTrue(Screen.shows(login, "已是最新版本"));
    }

    @Test
    public void heartbeatsKeepTheLinkAndAFailedOneReconnects() throws Exception {
        LoginActivity login = Device.openLogin();
        // The link object is kept so that a reconnect can be told from the same link by identity
        // at the end.
        Object link = TableHostState.links(session.host, 1).get(0);

        // Every 8 s with nothing else written the service sends a heartbeat, on its own thread; the host answers.
        Screen.passUntil(Duration.ofSeconds(8), () -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("$server_heart_reply")));
        // An answered heartbeat leaves the very same single link in place.
        assertEquals(List.of(link), TableHostState.links(session.host, 1));

        // The host drops the link: a later heartbeat write fails, and the service connects again.
        TableHostState.close(session.host, 1);
        Screen.passUntil(Duration.ofSeconds(8), () -> TableHostState.links(session.host, 1).size() == 1
                && TableHostState.links(session.host, 1).get(0) != link);
        // The reconnect runs a sync of its own, making two since the login screen opened.
        awaitSyncs(login, 2);
    }

    @Test
    public void otherTerminalsChangesReachTheCachedTables() throws Exception {
        Device.login();

        OtherPhone.lock(1, 1);
        // Each change reaches this phone asynchronously, so every step waits before checking the
        // cached table.
        Screen.waitFor(() -> table(1).locked == 1);

        OtherPhone.open(1, "PD-OTHER-1", 3, 0);
        Screen.waitFor(() -> table(1).status == 2);
        assertEquals(3, table(1).nowpeople);
        // The order number of an opened table sits in the table's nested order, not on the table
        // itself.
        assertEquals("PD-OTHER-1", table(1).order.orderno);

        OtherPhone.lock(1, 0);
        Screen.waitFor(() -> table(1).locked == 0);

        OtherPhone.clean(1);
        Screen.waitFor(() -> table(1).status == 1);
        // Cleaning returns the table to status 1 and zeroes its order total.
        assertEquals(0.0, table(1).order.hjprice, 0);
    }

    @Test
    public void anUnlockElsewhereClosesTheOpenOrderWithATip() throws Exception {
        MainActivity main = Device.login();
        OrderActivity order = Device.openTable(main, "A01", "3");

        // Another device unlocks A01 while this phone has its order screen open.
        OtherPhone.lock(1, 0);

        Screen.returnResult(order, main);
        // When the order screen hands its result back, the home screen shows the tip that another
        // device changed the table's order.
        Screen.waitFor(() -> Screen.shows(main, "该桌台订单已被其他设备修改"));
    }
}
