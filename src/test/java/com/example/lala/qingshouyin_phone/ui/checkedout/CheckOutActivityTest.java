/*
 * Drives the checkout of table A01 end to end. The dine helper logs in, orders and sets main;
 * checkOut opens CheckOutActivity from main's tile; helpers then add offline payments, read the
 * remaining balance and the pay list, delete payments, and fake the camera for online payments.
 * Results are checked on the screen, on the table host through TableHostState (lock, status,
 * orderdata for stid 1) and on the cloud through CloudState. The helpers closed and paid, and the
 * final tile checks, read the main activity that dine stored, so dine must come first in every
 * test.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.OtherPhone;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.order.OrderActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import standin.cloud.CloudState;
import standin.tablehost.TableHostState;

/** Jobs 40–45: checkout of dining table A01 (stid 1), settled on the table host, paid online on the cloud. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest {
    /**
     * Each test gets a fresh cloud and table host, and its live activities are destroyed
     * afterwards.
     */
    @Rule
    public final Session session = new Session();
    /**
     * Set by dine and read by checkOut and closed; null until dine has run.
     */
    private MainActivity main;

    /** Logged in, A01 opened for 2 with these goods (and goods types) tapped, "name=weight" weighed, the order sent. */
    private void dine(String... taps) throws Exception {
        // Each entry in taps is either a name to tap (a dish, or a goods type such as "套餐" that
        // opens its list) or "name=weight" for goods that are weighed.
        main = Device.login();
        OrderActivity order = Device.openTable(main, "A01", "2");
        for (String text : taps) {
            // "鲜活鲈鱼=412.5" splits into ["鲜活鲈鱼", "412.5"]: the name is tapped, then 412.5 is typed
            // into the field of the dialog that opens and confirmed with 确定. A plain name splits
            // into one part, so it is only tapped.
            String[] weighed = text.split("=");
            Screen.tap(order, weighed[0]);
            if (weighed.length > 1) {
                // find looks in dialogs first, so the weight dialog's field is found before any
                // field on the order screen.
                Screen.type(Screen.find(order, EditText.class), weighed[1]);
                Screen.tap(order, "确定");
            }
        }
        Device.submit(order, main);
    }

    /** Job 24: A01's action 结账 opens the checkout screen. */
    private CheckOutActivity checkOut() {
        // Device.open taps A01's action and returns the activity that opens, which is expected to
        // be CheckOutActivity; any other class fails with a ClassCastException.
        return (CheckOutActivity) Device.open(main, "A01", "结账");
    }

    /** The screen has closed: the host hands its result to the tables and ends it; the result code. */
    private int closed(CheckOutActivity screen) {
        // returnResult waits up to 60 seconds for the screen to finish and then gives its result
        // to main. The destroy then runs the screen's onDestroy before any check on the table
        // host, and the code returned is what the screen set.
        Screen.returnResult(screen, main);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        return shadowOf(screen).getResultCode();
    }

    /** 添加支付方式, then this pay type in the sheet. */
    private static void choose(CheckOutActivity screen, String payType) {
        Screen.tap(screen, "添加支付方式");
        // The tap is limited to the pay-type sheet (id_paytype_rv), so a pay list row with the
        // same name, such as "银行卡", cannot be tapped instead.
        Screen.tapIn(screen.findViewById(R.id.id_paytype_rv), payType);
        Screen.settle();
    }

    /** The amount dialog's field, cleared and typed into. */
    private static void enter(CheckOutActivity screen, String amount) {
        // The first visible EditText, dialogs first, is the amount dialog's field; it is cleared
        // before typing so that no pre-filled amount stays in front of the new one.
        Screen.retype(Screen.find(screen, EditText.class), amount);
    }

    /** An offline payment of this amount. */
    private static void pay(CheckOutActivity screen, String payType, String amount) {
        choose(screen, payType);
        enter(screen, amount);
        Screen.tap(screen, "确定");
    }

    /** The balance, as the cash dialog offers it (现金 is pre-filled with it); left with 取消. */
    private static String balance(CheckOutActivity screen) {
        // The cash dialog fills in the remaining balance. The test reads it and leaves with 取消, so
        // no payment is added: after 15.5 by card and 2 by voucher on a 28 bill it reads "10.5".
        choose(screen, "现金");
        String offered = Screen.find(screen, EditText.class).getText().toString();
        Screen.tap(screen, "取消");
        return offered;
    }

    /** The pay list below the add row: "name price" per payment, "+" after it when its delete icon shows. */
    private static List<String> payments(CheckOutActivity screen) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.id_pay_list);
        // Only the rows the RecyclerView has laid out are children, and the add row has no
        // id_paytype_name, so it is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.id_paytype_name) != null) {
                // Builds strings such as "银行卡 ￥15.5+", where the trailing + means the row's delete
                // icon is visible.
                rows.add(((TextView) row.findViewById(R.id.id_paytype_name)).getText() + " "
                        + ((TextView) row.findViewById(R.id.id_paytype_price)).getText()
                        + (row.findViewById(R.id.id_del).getVisibility() == View.VISIBLE ? "+" : ""));
            }
        }
        return rows;
    }

    /** Taps the delete icon of this payment's row. */
    private static void delete(CheckOutActivity screen, String payType) {
        RecyclerView list = screen.findViewById(R.id.id_pay_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.id_paytype_name);
            // The first laid-out row whose name matches exactly is used; when no row matches, the
            // test fails with "no payment" and the name.
            if (name != null && payType.contentEquals(((TextView) name).getText())) {
                list.getChildAt(i).findViewById(R.id.id_del).performClick();
                Screen.settle();
                return;
            }
        }
        throw new AssertionError("no payment " + payType);
    }

    /** The scanner's camera view hands what it read to its delegate, as the camera does. */
    private static QRCodeView.Delegate camera(CheckOutActivity screen) throws Exception {
        // The scanner fragment has to be showing (choose "微信支付" first); otherwise findFragment
        // gives null and this line throws.
        QRCodeView view = screen.findFragment(QRCodeScannerFragment.class).getView().findViewById(R.id.id_qrcode_view);
        // QRCodeView keeps its delegate in the private field mDelegate; reflection gets that
        // delegate so that the test can hand it scan results and camera errors as the camera
        // would.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        return (QRCodeView.Delegate) delegate.get(view);
    }

    private static boolean toasted(String text) {
        // Compares with the latest toast only; earlier toasts are not seen.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** 结账 is refused with this message: the screen stays open, the table still dining on the host. */
    private void assertCheckOutRefused(CheckOutActivity screen, String message) {
        // The refusal is checked three ways: the message shows, the screen stays open, and the
        // host's status for stid 1 is still 2.
        tapCheckOut(screen);
        assertTrue(Screen.shows(screen, message));
        assertFalse(screen.isFinishing());
        assertEquals(2, TableHostState.status(session.host, 1));
    }

    /** Pays the whole bill with 微信支付: the code scanned, the customer waited for, then paid on the cloud. */
    private void payOnline(CheckOutActivity screen, String code) throws Exception {
        choose(screen, "微信支付");
        camera(screen).onScanQRCodeSuccess(code);
        // The looper clock moves in 250 ms steps, which runs the screen's delayed work, until the
        // toast saying the customer is being waited for appears.
        Screen.passUntil(Duration.ofMillis(250), () -> toasted("等待顾客确认支付"));
        // The amount marked paid on the cloud is the current table's yingshouprice, which is the
        // whole amount due.
        CloudState.markPaid(session.cloud, code, 20, XinyiApp.mCurrentTable.order.yingshouprice);
        Screen.passUntil(Duration.ofMillis(250), () -> toasted("在线支付成功"));
    }

    private static void tapCheckOut(CheckOutActivity screen) {
        // The button is clicked directly, and settle then gives the checkout's requests about a
        // second of real time.
        screen.findViewById(R.id.id_checkout_btn).performClick();
        Screen.settle();
    }

    @Test
    public void theBillListsTheGoodsAndTheDue() throws Exception {
        dine("宫保鸡丁", "鲜活鲈鱼=412.5", "套餐", "单人套餐");

        CheckOutActivity screen = checkOut();

        // The screen texts come dialogs first, then the window depth first. The fish weighed 412.5
        // g costs ￥74.25 and the set meal's items are ￥0.0, so the total is 28 + 74.25 + 32 =
        // ￥134.25.
        assertEquals(Arrays.asList("结账", "A01", "品名", "数量", "金额", "宫保鸡丁", "×1份", "￥28.0", "无备注",
                "鲜活鲈鱼", "×412.5克", "￥74.25", "无备注",
                "单人套餐", "×1份", "￥32.0", "无备注", "[套]宫保鸡丁", "×1份", "￥0.0", "[套]米饭", "×1碗", "￥0.0",
                "[套]可乐", "×1杯", "￥0.0", "抹零：￥0.0", "合计：", "￥134.25", "添加支付方式", "￥134.25", "优惠：￥0.0", "结账"),
                Screen.texts(screen));
        // While the checkout screen is open, the host reports A01 locked, with lockedBy 1.
        assertEquals(1, TableHostState.lockedBy(session.host, 1));
    }

    @Test
    public void anOfflinePaymentJoinsTheListAndLowersTheBalance() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        assertEquals("28.0", balance(screen));

        pay(screen, "银行卡", "10");
        pay(screen, "银行卡", "5.5");
        pay(screen, "代金券", "2");

        // The two card payments are merged into one row: 10 + 5.5 = 15.5. The voucher stays a
        // separate row.
        assertEquals(Arrays.asList("银行卡 ￥15.5+", "代金券 ￥2.0+"), payments(screen));
        // 28.0 − 15.5 − 2.0 = 10.5.
        assertEquals("10.5", balance(screen));
    }

    @Test
    public void anAmountMustBeANumberAboveZeroWithinTheBalance() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        choose(screen, "银行卡");
        // Unlike cash, the card dialog starts with an empty field.
        assertEquals("", Screen.find(screen, EditText.class).getText().toString());

        // Three amounts are refused in turn: 0, 28.01 (above the 28.0 balance) and the malformed
        // "1..". 取消 then leaves nothing paid.
        enter(screen, "0");
        Screen.tap(screen, "确定");
        assertTrue(Screen.shows(screen, "支付金额不能为0"));
        enter(screen, "28.01");
        Screen.tap(screen, "确定");
        assertTrue(Screen.shows(screen, "支付金额不能大于剩余应收"));
        enter(screen, "1..");
        Screen.tap(screen, "确定");
        assertTrue(Screen.shows(screen, "金额格式错误"));
        Screen.tap(screen, "取消");

        assertTrue(payments(screen).isEmpty());
        assertEquals("28.0", balance(screen));
    }

    @Test
    public void aLineWhoseGoodsIsGoneCanBeNeitherPaidNorCheckedOut() throws Exception {
        dine("宫保鸡丁");
        // The other phone, whose catalogue has a dish this one lacks, adds it to A01.
        OtherPhone.write(1, 2, 2, table -> {
            // Copies the first line in the shop car with deepCopy so the original line is kept,
            // then changes the copy's goodsid, name and fcargoodsid and adds it under the key
            // "19001".
            JsonObject line = table.getAsJsonObject("shop_car").entrySet().iterator().next().getValue().getAsJsonObject().deepCopy();
            line.addProperty("goodsid", 9001);
            line.addProperty("goodsname", "蟹黄包");
            line.addProperty("fcargoodsid", 19001);
            table.getAsJsonObject("shop_car").add("19001", line);
        });
        CheckOutActivity screen = checkOut();
        // The line with the unknown goods is marked on the bill, and both adding a payment and
        // checking out are refused by name.
        assertTrue(Screen.shows(screen, "商品不存在(蟹黄包)"));

        Screen.tap(screen, "添加支付方式");
        assertTrue(Screen.shows(screen, "商品不存在：蟹黄包，无法添加支付方式"));
        assertCheckOutRefused(screen, "商品不存在：蟹黄包，无法结账");
    }

    @Test
    public void anOnlinePaymentJoinsTheBillOnceTheCustomerHasPaid() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();

        payOnline(screen, "134500001111");

        // The cloud recorded the payment under the scanned code, with this table's orderno, the
        // 28.0 due, and goods data that names the dish.
        JsonObject asked = CloudState.payment(session.cloud, "134500001111");
        assertEquals(XinyiApp.mCurrentTable.orderno, asked.get("orderno").getAsString());
        assertEquals(28.0, asked.get("price").getAsDouble(), 0);
        assertTrue(asked.get("goodsdata").getAsString(), asked.get("goodsdata").getAsString().contains("\"goodsname\":\"宫保鸡丁\""));
        assertEquals(Arrays.asList("微信支付 ￥28.0+"), payments(screen));
        // The online payment is stored with isonline 1 and del 2, and it leaves a balance of
        // "0.0".
        assertEquals(1, XinyiApp.mCurrentTable.order.paytype.get(0).isonline);
        assertEquals(2, XinyiApp.mCurrentTable.order.paytype.get(0).del);
        assertEquals("0.0", balance(screen));
    }

    @Test
    public void anOnlinePaymentNeedsACodeAnUnpaidBillAndThePayersAnswerInTime() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        choose(screen, "微信支付");
        // A camera error shows "打开相机出错". An empty scan shows "未识别到付款码" and creates no payment on
        // the cloud.
        camera(screen).onScanQRCodeOpenCameraError();
        assertTrue(Screen.shows(screen, "打开相机出错"));
        camera(screen).onScanQRCodeSuccess("");
        Screen.waitFor(() -> Screen.shows(screen, "未识别到付款码"));
        assertNull(CloudState.payment(session.cloud, ""));

        // A customer who never pays: the status is asked visitnum (5) times, then the wait ends.
        choose(screen, "微信支付");
        // Toasts are counted from here, so only those caused by this scan are compared.
        int toasts = ShadowToast.shownToastCount();
        camera(screen).onScanQRCodeSuccess("134500002222");
        Screen.passUntil(Duration.ofMillis(250), () -> toasted("等待顾客确认支付"));
        Screen.passUntil(Duration.ofMillis(250), () -> !Screen.shows(screen, "正在加载"));
        // Ten more seconds of looper time give any further status query time to run; the count
        // must still be exactly 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(5, ShadowToast.shownToastCount() - toasts);
        assertTrue(payments(screen).isEmpty());

        // Once an offline payment exists, choosing "微信支付" is refused and the scanner fragment is
        // not opened.
        pay(screen, "银行卡", "5");
        choose(screen, "微信支付");
        assertTrue(Screen.shows(screen, "已有支付方式时不能使用在线支付"));
        assertNull(screen.findFragment(QRCodeScannerFragment.class));
    }

    @Test
    public void anUnlockElsewhereWhileTheCustomerHasNotPaidEndsTheStatusQueries() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        choose(screen, "微信支付");
        camera(screen).onScanQRCodeSuccess("134500004444");
        Screen.passUntil(Duration.ofMillis(250), () -> toasted("等待顾客确认支付"));

        // The other phone unlocks A01, and closed then requires this screen to finish because of
        // it.
        OtherPhone.lock(1, 0);
        closed(screen);
        int toasts = ShadowToast.shownToastCount();
        // Five rounds of 2 seconds of looper time plus real-time settling must bring no new toast,
        // which shows that the status queries stopped.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Screen.settle();
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void removingAPaymentRestoresTheBalanceAndAnOnlineOneIsCancelledFirst() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        pay(screen, "银行卡", "10");
        // Deleting an offline payment needs no confirmation and brings the balance back to 28.0.
        delete(screen, "银行卡");
        assertTrue(payments(screen).isEmpty());
        assertEquals("28.0", balance(screen));

        payOnline(screen, "134500003333");
        delete(screen, "微信支付");
        // Deleting an online payment asks first; 取消 keeps the row, and 确定 removes it and the
        // cloud's record of that code.
        assertTrue(Screen.shows(screen, "确定取消该笔在线支付吗？"));
        Screen.tap(screen, "取消");
        assertEquals(Arrays.asList("微信支付 ￥28.0+"), payments(screen));
        delete(screen, "微信支付");
        Screen.tap(screen, "确定");

        Screen.waitFor(() -> payments(screen).isEmpty());
        assertNull(CloudState.payment(session.cloud, "134500003333"));
        assertEquals("28.0", balance(screen));
    }

    @Test
    public void checkingOutPaysTheRestInCashAndLeavesTheTableToBeCleaned() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        pay(screen, "银行卡", "10");

        // Checking out with 10 paid by card adds the remaining 18 as 现金 and closes the screen with
        // result code 4.
        tapCheckOut(screen);

        assertEquals(4, closed(screen));
        // The host then unlocks A01, sets status 3 and marks the order with ischeckout 1.
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertEquals(3, TableHostState.status(session.host, 1));
        assertEquals(1, TableHostState.orderdata(session.host, 1).get("ischeckout").getAsInt());
        assertEquals("[银行卡 10.0, 现金 18.0]", paid());
        // The host's update reaches this phone too: its tile offers 清台 without a refresh.
        Screen.waitFor(() -> Screen.shows(main, "待清台"));
        Device.act(main, "A01", "清台");
        Screen.waitFor(() -> TableHostState.status(session.host, 1) == 1 && !Screen.shows(main, "待清台"));
    }

    @Test
    public void aBillPaidOverTheDueCannotBeCheckedOut() throws Exception {
        dine("宫保鸡丁");
        // The other phone took 50 by card for the 28 bill.
        OtherPhone.write(1, 2, 2, table -> {
            JsonObject card = new JsonObject();
            card.addProperty("pname", "银行卡");
            card.addProperty("ptid", 2);
            card.addProperty("price", 50.0);
            card.addProperty("del", 1);
            table.getAsJsonObject("order").getAsJsonArray("paytype").add(card);
        });
        CheckOutActivity screen = checkOut();
        assertEquals(Arrays.asList("银行卡 ￥50.0+"), payments(screen));

        // Checkout is refused with the same message the amount dialog uses for too large an
        // amount.
        assertCheckOutRefused(screen, "支付金额不能大于剩余应收");
    }

    @Test
    public void leavingKeepsTheNewPaymentsOnTheHostAndUnlocks() throws Exception {
        dine("宫保鸡丁");
        CheckOutActivity screen = checkOut();
        pay(screen, "银行卡", "10");
        // The top bar's back button closes the screen with result code 4. The card payment stays
        // on the host, the table is unlocked, and it is still dining (status 2).
        screen.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertEquals(4, closed(screen));
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertEquals("[银行卡 10.0]", paid());
        assertEquals(2, TableHostState.status(session.host, 1));

        CheckOutActivity again = checkOut();
        // Reopening shows that the order already has payments, lists the 10 by card, and offers 28
        // − 10 = 18.0 as the balance.
        assertTrue(Screen.shows(again, "该订单已存在支付方式"));
        assertEquals(Arrays.asList("银行卡 ￥10.0+"), payments(again));
        assertEquals("18.0", balance(again));
        again.onBackPressed();

        // Leaving again with no new payment gives result code 2 instead of 4, and the host's
        // payments are the same.
        assertEquals(2, closed(again));
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertEquals("[银行卡 10.0]", paid());
    }

    /** The payments on the host's order: "name price" each. */
    private String paid() {
        List<String> paid = new ArrayList<>();
        // The host's payments in order, each as pname and price: for example, a card payment of 10
        // and a cash payment of 18 give "[银行卡 10.0, 现金 18.0]".
        for (JsonElement e : TableHostState.orderdata(session.host, 1).getAsJsonObject("order").getAsJsonArray("paytype")) {
            paid.add(e.getAsJsonObject().get("pname").getAsString() + " " + e.getAsJsonObject().get("price").getAsDouble());
        }
        return paid.toString();
    }
}
