/*
 * Runs the cloud authorization flow in AuthorizeActivity against the cloud server and table host
 * that the Session rule starts for each test: the unit-code sign-in through the WebView page, the
 * merchant list, the store and terminal spinners, authorizing an existing or a new terminal, and
 * the sync that fills the local store. The tests chain Device's steps in the order used here
 * (openCloudLogin, enterUnitCode, chooseMerchant or chooseStore, authorize). Afterwards they check
 * the app's Realm rows and XinyiApp's lists, and read the server's side through CloudState on
 * session.cloud.
 */
package com.example.lala.qingshouyin_phone.ui.authorize_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.webkit.WebView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeActivity;
import com.example.lala.qingshouyin_phone.ui.authorize_business.AuthorizeBusinessFragment;
import com.example.lala.qingshouyin_phone.ui.authorize_business.model.AuthorizeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageReplyInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SharedInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.TerminalInfo;
import com.example.lala.qingshouyin_phone.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {
    /**
     * Before each test the rule starts the cloud and the table host. After it, even when the test
     * fails, the rule finishes and destroys each activity still alive and then stops both servers.
     */
    @Rule
    public final Session session = new Session();

    /**
     * findViewById infers the spinner type from the return type, so an id that is not an
     * AppCompatSpinner fails with a ClassCastException right here.
     */
    private static AppCompatSpinner spinner(AuthorizeActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void cloudLoginWithAUnitCodeOpensItsMerchants() throws Exception {
        AuthorizeActivity activity = Device.openCloudLogin();
        // The WebView's part: it fetches the signed sign-in page, which offers the XY bridge call.
        String page = new String(new URL(shadowOf((WebView) activity.findViewById(R.id.id_web)).getLastLoadedUrl())
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("XY.setUnitCode"));

        Device.enterUnitCode(activity, Device.UNIT_CODE);

        // Only the merchants of the entered unit are listed: "示范餐饮（筹备中）" shows up, while "另一家餐饮",
        // which belongs to unit U2002, does not.
        Screen.waitFor(() -> Screen.shows(activity, Device.MERCHANT));
        assertNotNull(activity.findFragment(AuthorizeBusinessFragment.class));
        assertTrue(Screen.shows(activity, "示范餐饮（筹备中）"));
        assertFalse(Screen.shows(activity, "另一家餐饮"));
    }

    @Test
    public void cloudLoginWithAnEmptyCodeFails() throws Exception {
        AuthorizeActivity activity = Device.openCloudLogin();

        Device.enterUnitCode(activity, "");

        // An empty code shows the failure tip and never reaches AuthorizeBusinessFragment.
        Screen.waitFor(() -> Screen.shows(activity, "授权登录失败，请重试"));
        assertNull(activity.findFragment(AuthorizeBusinessFragment.class));
        // waitFor keeps running the main looper for up to 60 seconds of real time, so the tip has
        // to close within that time without any tap.
        Screen.waitFor(() -> !Screen.shows(activity, "授权登录失败，请重试")); // the tip closes itself
    }

    @Test
    public void choosingAMerchantStoresItsAuthorization() throws Exception {
        AuthorizeActivity activity = Device.openCloudLogin();

        Device.chooseMerchant(activity, Device.UNIT_CODE, Device.MERCHANT);

        AuthorizeInfo authorize = AppRealm.getInstanse().where(AuthorizeInfo.class).findFirst();
        // The merchant's authorization is stored with uid "1001" and with a secret and token that
        // are not empty.
        assertEquals("1001", authorize.realmGet$uid());
        assertFalse(authorize.realmGet$secret().isEmpty());
        assertFalse(authorize.realmGet$xinyitoken().isEmpty());
    }

    @Test
    public void anUnknownUnitCodeShowsTheServersMessage() throws Exception {
        AuthorizeActivity activity = Device.openCloudLogin();

        Device.enterUnitCode(activity, "U9999");

        // The server's own message is shown, and it carries the unknown code: "单位编码不存在：U9999".
        Screen.waitFor(() -> Screen.shows(activity, "单位编码不存在：U9999"));
    }

    @Test
    public void anEmptyUnitCodeSendsNoRequest() {
        AuthorizeActivity activity = Device.openCloudLogin();

        // This skips the WebView and starts AuthorizeBusinessFragment with an empty code straight
        // from the login fragment, so the fragment's own check on the code is what gets tested.
        activity.findFragment(com.example.lala.qingshouyin_phone.ui.authorize.AuthorizeLoginFragment.class)
                .start(AuthorizeBusinessFragment.newInstance(""));

        Screen.waitFor(() -> Screen.shows(activity, "授权信息异常，请重新登录"));
        // A further second of looper and background work must still bring no server message about
        // an unknown code; that absence is how the test sees that no request was sent.
        Screen.settle();
        assertFalse(Screen.shows(activity, "单位编码不存在"));
    }

    @Test
    public void choosingAStoreListsItsTerminals() throws Exception {
        AuthorizeActivity activity = Device.openCloudLogin();
        Device.chooseMerchant(activity, Device.UNIT_CODE, Device.MERCHANT);
        // For the merchant chosen first, the store spinner has 2 entries and the terminal spinner
        // 3.
        assertEquals(2, spinner(activity, R.id.id_store_sp).getCount());
        assertEquals(3, spinner(activity, R.id.id_device_sp).getCount());

        // Choosing store index 1 reloads the terminals; the count drops to 1, and the only item, a
        // TerminalInfo, is named "二店点餐1".
        spinner(activity, R.id.id_store_sp).setSelection(1);

        Screen.waitFor(() -> spinner(activity, R.id.id_device_sp).getCount() == 1);
        assertEquals("二店点餐1", ((TerminalInfo) spinner(activity, R.id.id_device_sp).getItemAtPosition(0)).realmGet$terminalname());
    }

    @Test
    public void authorizingAnExistingTerminalSyncsAndOpensTheLogin() throws Exception {
        // Device.authorize returns the intent started once authorization succeeds, and it must
        // point to LoginActivity.
        Intent login = Device.authorize();

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(AppRealm.getInstanse().where(SharedInfo.class).findFirst().realmGet$beAuthorized());
        TerminalInfo terminal = AppRealm.getInstanse().where(TerminalInfo.class).findFirst();
        assertEquals(1, terminal.realmGet$terminalid());
        // The cloud now ties terminal 1 to this device: its key equals Device.ANDROID_ID, the same
        // id the local TerminalInfo row carries.
        assertEquals(Device.ANDROID_ID, CloudState.terminalKey(session.cloud, 1));
    }

    @Test
    public void authorizingNeedsAStoreAndATerminal() throws Exception {
        // Case one: "示范餐饮（筹备中）" leaves no store selected, so tapping 授权 must show "请选择门店"; the
        // three-argument tap waits for that text.
        AuthorizeActivity noStore = Device.openCloudLogin();
        Device.enterUnitCode(noStore, Device.UNIT_CODE);
        Screen.waitFor(() -> Screen.shows(noStore, "示范餐饮（筹备中）"));
        Screen.tap(noStore, "示范餐饮（筹备中）");
        Screen.waitFor(() -> noStore.findFragment(AuthorizeStoreFragment.class) != null);
        Screen.tap(noStore, "授权已有终端");
        Screen.tap(noStore, "授权", "请选择门店");

        // Case two uses a fresh activity rather than going back. It waits until the WebView exists
        // and then chooses U2002's merchant, whose store leaves no terminal, so tapping 授权 must
        // show "请选择终端".
        AuthorizeActivity noTerminal = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        Screen.waitFor(() -> noTerminal.findViewById(R.id.id_web) != null);
        Device.chooseStore(noTerminal, "U2002", "另一家餐饮");
        Screen.tap(noTerminal, "授权已有终端");
        Screen.tap(noTerminal, "授权", "请选择终端");
    }

    @Test
    public void aRotationDuringTheSyncLeavesTheDeviceToAuthorizeAgain() throws Exception {
        Device.openCloudLogin();
        // Device.openCloudLogin gets past the terms. A second activity is built through a
        // controller so that it can be recreated during the sync.
        ActivityController<AuthorizeActivity> start = Robolectric.buildActivity(AuthorizeActivity.class).setup();
        Screen.waitFor(() -> start.get().findViewById(R.id.id_web) != null);
        Device.chooseMerchant(start.get(), Device.UNIT_CODE, Device.MERCHANT);
        Screen.tap(start.get(), "授权已有终端");
        Screen.tap(start.get(), "授权");
        // The test sleeps without running the main looper, so the sync's replies arrive from
        // background threads and queue up before the recreate below.
        Thread.sleep(2000); // the sync's replies come in while the screen turns

        // The recreate happens while those replies are still pending; settle then runs them
        // against the new instance.
        AuthorizeActivity rotated = start.recreate().get();
        Screen.settle();

        // After the rotation the device is not marked as authorized, the rotated screen starts no
        // activity, and it offers "授权已有终端" again.
        assertFalse(AppRealm.getInstanse().where(SharedInfo.class).findFirst().realmGet$beAuthorized());
        assertNull(shadowOf(rotated).getNextStartedActivity());
        assertTrue(Screen.shows(rotated, "授权已有终端"));
    }

    @Test
    public void registeringANewTerminalAddsItToTheStore() throws Exception {
        AuthorizeActivity activity = Device.openCloudLogin();
        Device.chooseMerchant(activity, Device.UNIT_CODE, Device.MERCHANT);
        // "新建终端" switches to registering a new terminal; "关闭" then closes what that opens, before
        // 授权 is tapped.
        Screen.tap(activity, "新建终端");
        Screen.tap(activity, "关闭");

        Screen.tap(activity, "授权");

        // A successful registration finishes AuthorizeActivity instead of leaving it open.
        Screen.waitFor(() -> activity.isFinishing());
        TerminalInfo terminal = AppRealm.getInstanse().where(TerminalInfo.class).findFirst();
        assertEquals(0, terminal.realmGet$storemsg());
        assertEquals(Device.ANDROID_ID, terminal.realmGet$thiskey());
        // The new terminal's row holds this device's key, and the cloud stores the same key under
        // the terminal id that was assigned.
        assertEquals(Device.ANDROID_ID, CloudState.terminalKey(session.cloud, terminal.realmGet$terminalid()));
        assertTrue(AppRealm.getInstanse().where(SharedInfo.class).findFirst().realmGet$beAuthorized());
    }

    @Test
    public void theSyncFillsTheLocalStore() throws Exception {
        Device.authorize();
        // The sync goes on after the login starts; a stored PackageReplyInfo row marks that its
        // replies have been written, and only then are XinyiApp's lists checked.
        Screen.waitFor(() -> !AppRealm.getInstanse().where(PackageReplyInfo.class).findAll().isEmpty());

        assertEquals("示范餐厅一号店", XinyiApp.store.realmGet$name());
        assertEquals(3, XinyiApp.tableAreaList.size());
        // There are 3 areas, and the first one carries staid -1.
        assertEquals(-1, XinyiApp.tableAreaList.get(0).realmGet$staid());
        // Each neighbouring pair must have non-increasing ordering (highest first, as in
        // XinyiAppTest); a list of zero or one table passes.
        for (int i = 1; i < XinyiApp.tableList.size(); i++) {
            assertTrue(XinyiApp.tableList.get(i - 1).ordering >= XinyiApp.tableList.get(i).ordering);
        }
        // A delta of 0 means the stored price must be exactly 0.0.
        assertEquals(0.0, AppRealm.getInstanse().where(GoodsInfo.class).equalTo("goodsid", 2002).findFirst().realmGet$price(), 0);
        // Goods 2002 has two specifications and goods 1003 has garnishes;
        // XinyiApp.goodsSpecificationsInfo and goodsGranishInfo are keyed by goods id as a string.
        assertEquals(2, XinyiApp.goodsSpecificationsInfo.get("2002").size());
        assertFalse(XinyiApp.goodsGranishInfo.get("1003").isEmpty());
        assertEquals(100.0, XinyiApp.discountList.get(0).realmGet$discount(), 0);
        assertFalse(XinyiApp.userList.isEmpty());
        assertFalse(XinyiApp.goodsZuheList.isEmpty());
    }
}
