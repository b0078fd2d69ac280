/*
 * Drives the app's table screen under Robolectric against the host and cloud that the Session rule
 * provides, then checks both what the screen shows and what the table host recorded. The helpers
 * at the top walk the view tree to find tiles by table name and read their fields. They also
 * cancel dialogs, simulate a pull gesture and bring a table to the dining state. Each test logs in
 * through Device, then acts on tiles with Device.act or Screen taps. Screen.waitFor polls for
 * asynchronous updates. Assertions read TableHostState for the host's side and the static
 * XinyiApp.mCurrentTable for the app's side.
 */
package com.example.lala.qingshouyin_phone.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.OtherPhone;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.widget.recyclerview.GridSpacingItemDecoration;
import com.example.lala.qingshouyin_phone.ui.checkedout.CheckOutActivity;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.tablehost.TableHostState;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets a fresh Session field.
     * Its host is what TableHostState queries, and restartCloud swaps the cloud's data.
     */
    @Rule
    public final Session session = new Session();

    // ---- the screen ----

    /** Every table tile showing this name (one per grid that holds the table); the "all" grid's first. */
    private static List<View> tiles(Activity activity, String name) {
        // Tiles are listed in the order of Screen.roots and then in depth-first order, so index 0
        // is the first match found. When no tile matches, the list is empty and the get(0) callers
        // below throw.
        List<View> tiles = new ArrayList<>();
        for (View root : Screen.roots(activity)) {
            collect(root, name, tiles);
        }
        return tiles;
    }

    private static void collect(View view, String name, List<View> tiles) {
        // The id check comes before the cast, so only id_name views are treated as TextViews. Once
        // a name matches, its subtree is not searched further.
        if (view.getId() == R.id.id_name && name.contentEquals(((TextView) view).getText())) {
            View tile = view;
            // Climbs from the name label to its enclosing tile, so the label must sit inside a
            // view with id_main.
            while (tile.getId() != R.id.id_main) {
                tile = (View) tile.getParent();
            }
            tiles.add(tile);
        } else if (view instanceof ViewGroup) {
            // Recurses into every child, covering the pages and grids of all roots.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, tiles);
            }
        }
    }

    private static String text(View tile, int id) {
        // Searches only this tile's subtree, so the same id in other tiles is never read.
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    private static String status(MainActivity main, String name) {
        return text(tiles(main, name).get(0), R.id.id_status);
    }

    private static boolean lockShown(MainActivity main, String name) {
        return tiles(main, name).get(0).findViewById(R.id.id_lock_view).getVisibility() == View.VISIBLE;
    }

    private static int icon(MainActivity main, String name) {
        // The Robolectric shadow reports the resource id the drawable was loaded from, which the
        // tests compare with R.mipmap constants.
        return shadowOf(((ImageView) tiles(main, name).get(0).findViewById(R.id.id_status_view)).getDrawable()).getCreatedFromResId();
    }

    /** The user closes the topmost dialog without choosing (back / a tap outside). */
    private static void closeDialog() {
        // cancel rather than dismiss fires the dialog's cancel path, the same one back or an
        // outside tap takes; settle then lets the resulting UI work run.
        ShadowDialog.getLatestDialog().cancel();
        Screen.settle();
    }

    /** Pulls the "all" grid down past the refresh offset and lets go. */
    private static void pullDown(MainActivity main) {
        QMUIPullRefreshLayout layout = Screen.find(main, QMUIPullRefreshLayout.class);
        // All five events share down time t and are spaced 20 ms apart (t, t+20 … t+80), as one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        // The finger moves from y=10 to y=400 at x=100. The repeated 400 makes the release happen
        // where the last move ended.
        int[] ys = {10, 40, 200, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            // For i=0 the action is DOWN, for i=4 it is UP, and i=1..3 are MOVEs.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0));
        }
        Screen.settle();
    }

    /** Opens the free table for 3 with one 宫保鸡丁 ordered (jobs 21, 31, 38): the table dines. */
    private static void dine(MainActivity main, String name) {
        // Opens the table for 3 guests.
        OrderActivity order = Device.openTable(main, name, "3");
        Screen.tap(order, "宫保鸡丁");
        Device.submit(order, main);
        // The helper waits for the status and the hidden lock together, so callers start from a
        // dining tile that no longer shows a lock.
        Screen.waitFor(() -> status(main, name).equals("就餐") && !lockShown(main, name));
    }

    // ---- job 19 ----

    @Test
    public void theGridShowsOneTabPerAreaAndEachTablesState() throws Exception {
        // The cloud's data has one more area with no tables and a long name.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).getAsJsonObject();
        // Adds an enabled area (status 1) that no table references.
        seed.getAsJsonArray("areas").add(JsonParser.parseString(
                "{\"storeid\":101,\"staid\":4,\"sname\":\"花园露天餐饮区\",\"status\":1,\"ordering\":0}"));
        // Writes the edited data to a temp file and restarts the cloud before login, so login
        // loads the extra area.
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        session.restartCloud(file);
        MainActivity main = Device.login();

        List<String> texts = Screen.texts(main);
        // The long area name must appear cut short with an ellipsis as its tab label.
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "大厅", "包间", "花园露天餐饮…")));
        assertFalse(texts.contains("露台（停用）"));
        // The "all" grid holds every table, each area's grid its own; the empty area shows the empty view.
        assertEquals(2, tiles(main, "A01").size());
        assertEquals(2, tiles(main, "芙蓉厅").size());
        assertEquals(1, tiles(main, "露台1").size());
        // Exactly one grid shows the empty text: the added area's.
        assertEquals(1, Collections.frequency(texts, "暂无桌台"));
        // The tile's direct parent is the grid itself, so its layout manager and decoration can be
        // checked.
        RecyclerView grid = (RecyclerView) tiles(main, "A01").get(0).getParent();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.getItemDecorationAt(0) instanceof GridSpacingItemDecoration);

        assertEquals("空闲", status(main, "A01"));
        assertEquals(R.mipmap.ic_table_free, icon(main, "A01"));
        assertFalse(lockShown(main, "A01"));
        // A free table's price field is empty.
        assertEquals("", text(tiles(main, "A01").get(0), R.id.id_price));
        assertEquals("不可用", status(main, "A04（停用）"));

        Screen.tap(main, "A01");
        // A free table's tap opens an action dialog.
        assertTrue(Screen.shows(main, "开台") && Screen.shows(main, "查看详情"));
        closeDialog();
        Screen.tap(main, "A04（停用）");
        // A disabled table gets only a message, with no details action.
        assertTrue(Screen.shows(main, "该桌台不可用"));
        assertFalse(Screen.shows(main, "查看详情"));
    }

    // ---- job 20 ----

    @Test
    public void missedChangesAreReadFromTheHost() throws Exception {
        MainActivity main = Device.login();
        // The host drops this phone's live link; another phone then locks A03 and opens 牡丹厅, unheard here.
        TableHostState.reset(session.host, 1);
        Screen.waitFor(() -> Screen.shows(main, "桌台服务连接已断开，是否重新连接？"));
        Screen.tap(main, "取消");
        OtherPhone.lock(3, 1);
        OtherPhone.open(5, "PD20240101120000010199", 2, 66.5);
        Screen.settle();
        // The tiles still show the state from before the link ended.
        assertEquals("空闲", status(main, "牡丹厅"));
        assertFalse(lockShown(main, "A03"));

        // Job 21: the host says the table is locked.
        Device.act(main, "A03", "开台");
        // Opening asks the host, which reports the lock. The app then shows the lock without
        // showing the people dialog.
        Screen.waitFor(() -> Screen.shows(main, "该桌台已被锁定") && lockShown(main, "A03"));
        assertFalse(Screen.shows(main, "设置人数"));

        // Job 20.
        pullDown(main);

        // After the pull, every copy of the tile, in each grid, picks up the host's dining state
        // and the 66.5 amount.
        Screen.waitFor(() -> status(main, "牡丹厅").equals("就餐"));
        for (View tile : tiles(main, "牡丹厅")) {
            assertEquals("就餐", text(tile, R.id.id_status));
            assertEquals("￥66.5", text(tile, R.id.id_price));
        }
    }

    @Test
    public void withoutATableHostTheTableCallsAreRefused() throws Exception {
        MainActivity main = Device.login(Device.openLoginWithoutHost());

        pullDown(main);
        Screen.waitFor(() -> Screen.shows(main, "请先设置桌台服务地址"));
        closeDialog();
        Device.act(main, "A01", "开台");
        Screen.waitFor(() -> Screen.shows(main, "请先设置桌台服务地址"));
        // The refused call took no lock on table 1 at the host.
        assertEquals(0, TableHostState.lockedBy(session.host, 1));
    }

    // ---- job 21 ----

    @Test
    public void openingAFreeTableLocksItAndStartsANewOrder() throws Exception {
        MainActivity main = Device.login();
        // Read before opening, because the new order number must end with this serial.
        int serial = XinyiApp.serial.realmGet$serial();

        OrderActivity order = Device.openTable(main, "A03", "5");

        // The default is true, so false proves the extra was set to false. The key is read exactly
        // as spelled.
        assertFalse(order.getIntent().getBooleanExtra("contentueOrder", true));
        assertEquals(1, TableHostState.lockedBy(session.host, 3));
        assertEquals("A03", XinyiApp.mCurrentTable.name);
        assertEquals(5, XinyiApp.mCurrentTable.nowpeople);
        // The pattern is PD, 14 digits, the fixed digits 0101, then the serial. The order number
        // is the failure message.
        assertTrue(XinyiApp.mCurrentTable.orderno, XinyiApp.mCurrentTable.orderno.matches("PD\\d{14}0101" + serial));
        assertEquals(XinyiApp.mCurrentTable.orderno, XinyiApp.mCurrentTable.order.orderno);
        // A new order starts with a discount of exactly 100.0 (delta 0).
        assertEquals(100.0, XinyiApp.mCurrentTable.order.discount, 0);
    }

    @Test
    public void thePeopleDialogTakesOneToMaxnoGuestsAndCancelUnlocks() throws Exception {
        MainActivity main = Device.login();
        Device.act(main, "A01", "开台");
        Screen.waitFor(() -> Screen.shows(main, "设置人数"));
        // The lock is taken as soon as the people dialog shows, before any count is entered.
        assertEquals(1, TableHostState.lockedBy(session.host, 1));
        EditText people = Screen.find(main, EditText.class);

        // An empty count is refused first, then 0, then 5, which is above A01's limit of 4.
        Screen.tap(main, "确定", "请输入有效的就餐人数");
        closeDialog();
        Screen.type(people, "0");
        Screen.tap(main, "确定", "请输入有效的就餐人数");
        closeDialog();
        Screen.retype(people, "5");
        Screen.tap(main, "确定", "就餐人数不能超过4人");
        closeDialog();
        assertTrue(Screen.shows(main, "设置人数"));
        // No activity was started while the dialog stayed open.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        Screen.tap(main, "取消");
        // Cancelling releases the lock on the host, and that happens asynchronously.
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertFalse(Screen.shows(main, "设置人数"));
    }

    // ---- job 22 ----

    @Test
    public void addingDishesReloadsTheOrderAndContinuesIt() throws Exception {
        MainActivity main = Device.login();
        dine(main, "A01");
        // One 宫保鸡丁 gives the tile a price of ￥28.0.
        assertEquals("￥28.0", text(tiles(main, "A01").get(0), R.id.id_price));
        assertEquals(R.mipmap.ic_table_food_select, icon(main, "A01"));

        Device.act(main, "A01", "加菜");

        Intent next = Screen.started(main);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // The default is false here, so true proves the order continues.
        assertTrue(next.getBooleanExtra("contentueOrder", false));
        // The lock stays with this terminal while dishes are added.
        assertEquals(1, TableHostState.lockedBy(session.host, 1));
        assertEquals("宫保鸡丁", XinyiApp.mCurrentTable.shop_car_goods.get(0).getGoodsname());
    }

    // ---- job 23 ----

    @Test
    public void preCheckoutMarksTheTablePreSettled() throws Exception {
        MainActivity main = Device.login();
        dine(main, "A01");

        Device.act(main, "A01", "预结账");

        Screen.waitFor(() -> status(main, "A01").equals("预结"));
        assertEquals(R.mipmap.ic_table_pre_select, icon(main, "A01"));
        // Pre-checkout sets the host's yujie flag to 1 and its status to 2.
        Screen.waitFor(() -> TableHostState.yujie(session.host, 1) == 1);
        assertEquals(2, TableHostState.status(session.host, 1));
    }

    // ---- job 24 ----

    @Test
    public void checkoutNeedsDishesThenOpensTheCheckoutScreen() throws Exception {
        MainActivity main = Device.login();
        // Another phone opened 牡丹厅 without ordering anything.
        OtherPhone.open(5, "PD20240101120000010199", 2, 0);
        Screen.waitFor(() -> status(main, "牡丹厅").equals("就餐"));
        Device.act(main, "牡丹厅", "结账");
        Screen.waitFor(() -> Screen.shows(main, "尚未点餐"));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        dine(main, "A01");
        Device.act(main, "A01", "结账");

        assertEquals(CheckOutActivity.class.getName(), Screen.started(main).getComponent().getClassName());
        // Checkout keeps this terminal's lock, and the current table is A01 (stid 1).
        assertEquals(1, TableHostState.lockedBy(session.host, 1));
        assertEquals(1, XinyiApp.mCurrentTable.stid);
    }

    // ---- job 25 (and job 21's locked table) ----

    @Test
    public void aTableLockedElsewhereCannotBeOpenedUntilUnlocked() throws Exception {
        MainActivity main = Device.login();
        OtherPhone.lock(2, 1);
        // The tile shows the lock only once the other phone's change is pushed to this one.
        Screen.waitFor(() -> lockShown(main, "A02"));

        Device.act(main, "A02", "开台");
        Screen.waitFor(() -> Screen.shows(main, "该桌台已被锁定"));
        // The failed open left the lock with terminal 2.
        assertEquals(2, TableHostState.lockedBy(session.host, 2));

        Device.act(main, "A02", "解锁");

        Screen.waitFor(() -> !lockShown(main, "A02"));
        for (View tile : tiles(main, "A02")) {
            // Every copy of the tile hides the lock as INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, tile.findViewById(R.id.id_lock_view).getVisibility());
        }
        assertEquals(0, TableHostState.lockedBy(session.host, 2));
    }

    // ---- jobs 26, 27 ----

    /** 芙蓉厅 opened and checked out by another phone: left to be cleaned. */
    private static void toClean(MainActivity main) throws Exception {
        // Opens 芙蓉厅 (stid 6) with 120 and checks it out from the other phone, leaving it to be
        // cleaned.
        OtherPhone.open(6, "PD20240101120000010198", 2, 120);
        OtherPhone.checkout(6);
        Screen.waitFor(() -> status(main, "芙蓉厅").equals("待清台"));
    }

    @Test
    public void cleaningFreesTheTable() throws Exception {
        MainActivity main = Device.login();
        toClean(main);
        assertEquals(R.mipmap.ic_table_pending, icon(main, "芙蓉厅"));

        Device.act(main, "芙蓉厅", "清台");

        Screen.waitFor(() -> status(main, "芙蓉厅").equals("空闲"));
        // The app marks the table before the host has answered.
        Screen.waitFor(() -> TableHostState.status(session.host, 6) == 1);
    }

    @Test
    public void cleanAndReopenAsksThenCleansAndOpens() throws Exception {
        MainActivity main = Device.login();
        toClean(main);

        Device.act(main, "芙蓉厅", "清台并开台");
        Screen.waitFor(() -> Screen.shows(main, "确定要清台并重新开台吗？"));
        Screen.tap(main, "确定", "设置人数");
        // By the time the people dialog shows, the table is already cleaned and locked by this
        // terminal.
        assertEquals(1, TableHostState.status(session.host, 6));
        assertEquals(1, TableHostState.lockedBy(session.host, 6));
        Screen.type(Screen.find(main, EditText.class), "8");
        Screen.tap(main, "确定");

        Intent next = Screen.started(main);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("contentueOrder", true));
        // The count typed in the dialog becomes the current table's guest count.
        assertEquals(8, XinyiApp.mCurrentTable.nowpeople);
    }

    // ---- job 28 ----

    @Test
    public void detailsShowTheTableAndADiningTablesLiveTime() throws Exception {
        MainActivity main = Device.login();
        Device.act(main, "牡丹厅", "查看详情");
        Screen.waitFor(() -> Screen.shows(main, "桌台详情"));
        List<String> texts = Screen.texts(main);
        // 牡丹厅 is free, so the live time field shows "--".
        assertTrue(texts.toString(), texts.containsAll(List.of("桌台编号", "5", "包间", "人数范围", "10", "空闲", "300.0", "50.0", "--")));
        // Leaves the details page through the QMUI top bar's back button.
        main.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        Screen.waitFor(() -> !Screen.shows(main, "桌台详情"));

        dine(main, "A01");
        Device.act(main, "A01", "查看详情");
        Screen.waitFor(() -> Screen.shows(main, "桌台详情") && diningTime(main) != null);
        String time = diningTime(main);
        // A table that has just started dining shows 0 hours, 0 minutes.
        assertTrue(time, time.matches("0小时0分\\d+秒"));
        assertTrue(Screen.shows(main, "就餐") && Screen.shows(main, "28.0"));
        // The shown time changes again, which proves the counter is ticking.
        Screen.waitFor(() -> !time.equals(diningTime(main)));
    }

    private static String diningTime(MainActivity main) {
        // Returns the first text shaped like hours/minutes/seconds, or null when the page shows
        // none yet. The null case lets waitFor keep polling.
        for (String text : Screen.texts(main)) {
            if (text.matches("\\d+小时\\d+分\\d+秒")) {
                return text;
            }
        }
        return null;
    }
}
