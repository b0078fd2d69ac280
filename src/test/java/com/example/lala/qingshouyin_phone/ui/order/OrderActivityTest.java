/*
 * Robolectric tests of the ordering screen. They cover browsing goods by type with badges, search,
 * and adding plain, weighed, garnished, spec and package goods. They also cover the optional mode
 * that configures a line before it enters the cart, the cart sheet and its swipe menus, submitting
 * to the table host, and adding dishes later. Most tests log in through openTable or
 * openTableConfiguring, which store the MainActivity in main; continueTable, setSerials and
 * tileTexts then use it. Checks read the cart from XinyiApp.mCurrentTable.shop_car_goods, the
 * total and badge views, the tip dialogs, and for submitted orders what TableHostState holds for
 * the table.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.Device;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.Screen;
import com.example.lala.qingshouyin_phone.Session;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.ui.home.MainActivity;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import q.rorbin.badgeview.QBadgeView;
import standin.tablehost.TableHostState;

/** Jobs 29–39: ordering for an opened or continued table, on the seed's goods, to the table host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: every list row is on screen without scrolling
public class OrderActivityTest {
    /**
     * The session's host field is where submitted orders, locks and table statuses are read back.
     */
    @Rule
    public final Session session = new Session();
    /**
     * Set by the login step of each test; the helpers that need the home screen read it, so they
     * only work after a login.
     */
    private MainActivity main;

    @Test
    public void goodsAreBrowsedByTypeWithCartBadges() throws Exception {
        OrderActivity order = openTable("A01");
        List<String> texts = Screen.texts(order);
        // The type tabs must appear in this order; the check compares their positions in the
        // flattened screen text.
        assertTrue(texts.toString(), texts.indexOf("热菜") < texts.indexOf("主食饮品") && texts.indexOf("主食饮品") < texts.indexOf("套餐"));
        assertTrue(Screen.shows(order, "招牌菜") && Screen.shows(order, "家常菜"));
        // A goods row shows its name, the currency sign, the price and the unit as four separate
        // texts, in that order.
        assertEquals(Arrays.asList("宫保鸡丁", "￥", "28.0", "/份"), rowTexts(order, "宫保鸡丁"));
        assertTrue(texts.indexOf("宫保鸡丁") < texts.indexOf("鲜活鲈鱼"));
        assertFalse(Screen.shows(order, "加蛋"));

        Screen.tap(order, "主食饮品");
        assertTrue(Screen.shows(order, "主食") && Screen.shows(order, "饮品") && Screen.shows(order, "米饭"));
        assertFalse(Screen.shows(order, "招牌菜") || Screen.shows(order, "宫保鸡丁"));
        Screen.tap(order, "米饭");
        Screen.tap(order, "米饭");
        // Two taps on the rice give 2 on its row, 2 on its type tab and 2 on the cart, while the
        // hot dishes tab stays at 0.
        assertEquals(2, badge(order, "米饭"));
        assertEquals(2, badge(order, "主食饮品"));
        assertEquals(0, badge(order, "热菜"));
        assertEquals(2, cartBadge(order));

        Screen.tap(order, "热菜");
        assertTrue(Screen.shows(order, "招牌菜") && Screen.shows(order, "宫保鸡丁"));
        assertFalse(Screen.shows(order, "米饭"));
    }

    @Test
    public void searchMatchesNameOrIdAndAddsFromTheResults() throws Exception {
        OrderActivity order = openTable("A01");
        tapId(order, R.id.topbar_right_search_button);
        EditText search = order.findViewById(R.id.id_search);
        // With nothing typed, the search shows its no-results text.
        assertTrue(Screen.shows(order, "没有找到相关商品"));

        Screen.type(search, "鸡");
        TextView name = Screen.label(order, "宫保鸡丁");
        // Matches are coloured with a span; in the four-character name exactly one span is found,
        // and it starts at index 2, where the typed character is.
        ForegroundColorSpan[] marks = ((Spanned) name.getText()).getSpans(0, 4, ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(2, ((Spanned) name.getText()).getSpanStart(marks[0]));
        assertFalse(Screen.shows(order, "没有找到相关商品"));

        // A goods id also matches, so 1004 finds a dish whose name does not contain it.
        Screen.retype(search, "1004");
        assertTrue(Screen.shows(order, "酸辣土豆丝"));
        assertFalse(Screen.shows(order, "宫保鸡丁"));

        Screen.retype(search, "xyz");
        assertTrue(Screen.shows(order, "没有找到相关商品"));
        assertFalse(Screen.shows(order, "酸辣土豆丝"));

        Screen.retype(search, "可乐");
        // The add button of the result row is used, not the name; idle() lets the posted cart
        // update land before reading the count.
        item(order.getWindow().getDecorView(), "可乐").findViewById(R.id.id_goods_add).performClick();
        Screen.idle();
        assertEquals(1, line("可乐").goodsno);
        assertEquals(1, badge(order, "可乐"));

        tapId(order, R.id.qmui_topbar_item_left_back);
        Screen.waitFor(() -> Screen.shows(order, "热菜"));
        // Back from search returns to the type list, and the total shows the single cola at 5.0.
        assertEquals("合计：￥5.0", ((TextView) order.findViewById(R.id.id_shopcar_price)).getText().toString());
    }

    @Test
    public void plainGoodsMergeAndAFixedPackageTakesItsDefaults() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "宫保鸡丁");
        // Plain goods merge into one line: two taps give a count of 2, and 2 × 28.0 = 56.0.
        assertEquals(1, cart().size());
        assertEquals(2, line("宫保鸡丁").goodsno);
        assertTotal(order, "56.0");

        Screen.tap(order, "套餐");
        Screen.tap(order, "单人套餐");
        // A fixed package fills in its default items in this order; the total rises from 56.0 to
        // 88.0, so the package adds 32.0.
        assertEquals(Arrays.asList("宫保鸡丁", "米饭", "可乐"), suitNames(line("单人套餐")));
        assertTotal(order, "88.0");
        assertEquals(6, cartBadge(order));
        assertEquals(1, badge(order, "套餐"));
    }

    @Test
    public void aPackageWithoutDefaultsOrWithAMissingItemIsRefused() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "套餐");
        Screen.tap(order, "空套餐");
        // A package with no items configured and one naming a goods that does not exist are both
        // refused, leaving the cart empty at 0.0.
        assertTrue(tip("该套餐未配置套餐商品"));
        Screen.tap(order, "双人套餐");
        assertTrue(tip("套餐内商品不存在：红烧肉"));
        assertTrue(cart().isEmpty());
        assertTotal(order, "0.0");
    }

    @Test
    public void weighedGoodsAskForTheWeight() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "鲜活鲈鱼");
        // A goods priced per gram opens a weight dialog that shows its unit.
        assertTrue(Screen.shows(order, "单价单位:克"));
        Screen.tap(order, "确定");
        // Confirming with no weight shows a tip and closes the dialog.
        assertTrue(tip("请输入商品重量"));
        assertFalse(Screen.shows(order, "单价单位:克"));

        Screen.tap(order, "鲜活鲈鱼");
        Screen.type(Screen.find(order, EditText.class), "0.5");
        Screen.tap(order, "确定");
        // 0.5 is refused, since gram-priced goods need a weight greater than 1.
        assertTrue(tip("单位为[克]的商品请输入大于1的重量"));
        assertTrue(cart().isEmpty());

        Screen.tap(order, "鲜活鲈鱼");
        // A lone "." closes the dialog and adds nothing.
        Screen.type(Screen.find(order, EditText.class), ".");
        Screen.tap(order, "确定");
        assertFalse(Screen.shows(order, "单价单位:克"));
        assertTrue(cart().isEmpty());

        Screen.tap(order, "鲜活鲈鱼");
        Screen.type(Screen.find(order, EditText.class), "250.456");
        Screen.tap(order, "确定");
        // 250.456 is kept to two decimals as 250.46. The total of 45.08 matches 0.18 per gram:
        // 250.46 × 0.18 = 45.08.
        assertEquals(250.46, line("鲜活鲈鱼").weight, 0);
        assertTotal(order, "45.08");
    }

    @Test
    public void garnishAddsLinkedSideDishesAndASpecPackageItsSpec() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "番茄炒蛋");
        ViewGroup garnish = garnish();
        assertTrue(Screen.shows(order, "配菜"));
        assertFalse(Screen.shows(order, "规格"));
        // A garnish row shows its name, its surcharge, and the minus and plus buttons.
        assertEquals(Arrays.asList("加蛋", "加价￥ 3.00", "−", "+"), Screen.texts(item(garnish, "加蛋")));
        item(garnish, "加蛋").findViewById(R.id.tv_jia).performClick();
        item(garnish, "加蛋").findViewById(R.id.tv_jia).performClick();
        item(garnish, "加蛋").findViewById(R.id.tv_jian).performClick();
        item(garnish, "加番茄").findViewById(R.id.tv_jia).performClick();
        // Plus, plus, minus leaves 1 on the egg garnish; the tomato garnish got a single plus.
        assertEquals(1, badgeIn(item(garnish, "加蛋")));
        Screen.tap(order, "加入");

        ShopCarGoodsInfo main = line("番茄炒蛋");
        // The main line gets peicaiid 1, and each side dish becomes its own line whose peicaiid is
        // the main line's fcargoodsid. The side lines come right after the main line.
        assertEquals(1, main.peicaiid);
        assertEquals(Arrays.asList("番茄炒蛋", "加蛋", "加番茄"), names(cart()));
        for (String side : new String[]{"加蛋", "加番茄"}) {
            assertEquals(main.fcargoodsid, line(side).peicaiid);
            assertEquals(1, line(side).goodsno);
        }
        // With the egg at 3.0, the total of 23.0 leaves 20.0 for the dish and the tomato side; the
        // cart test later shows these as 18.0 and 2.0.
        assertEquals(3.0, line("加蛋").price, 0);
        assertTotal(order, "23.0");

        Screen.tap(order, "主食饮品");
        Screen.tap(order, "牛肉面");
        // Each spec is offered as name and price on two lines. No spec is tapped here, so the
        // large bowl is added as the default at 20.0, and 23.0 + 20.0 + 3.0 = 46.0.
        assertTrue(Screen.shows(order, "牛肉面（小碗）\n￥16.00") && Screen.shows(order, "牛肉面（大碗）\n￥20.00"));
        item(garnish(), "加蛋").findViewById(R.id.tv_jia).performClick();
        Screen.tap(order, "加入");
        ShopCarGoodsInfo noodles = line("牛肉面");
        assertEquals(Arrays.asList("牛肉面（大碗）", "加蛋"), suitNames(noodles));
        assertEquals(20.0, noodles.suitdata.get(0).price, 0);
        assertTotal(order, "46.0");
    }

    @Test
    public void theSpecDialogClosesAfterABreakAndReopensOnItsDefault() throws Exception {
        OrderActivity order = openTable("A01");
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        Screen.tap(order, "主食饮品");
        Screen.tap(order, "牛肉面");
        Screen.tap(order, "牛肉面（小碗）\n￥16.00");
        // The small bowl is picked, then the activity goes through pause, stop, restart, start and
        // resume before the dialog's back closes it.
        phone.callActivityOnPause(order);
        phone.callActivityOnStop(order);
        phone.callActivityOnRestart(order);
        phone.callActivityOnStart(order);
        phone.callActivityOnResume(order);
        Screen.click(garnish().getRootView().findViewById(R.id.iv_back));
        assertFalse(Screen.shows(order, "加入"));

        Screen.tap(order, "牛肉面");
        item(garnish(), "加蛋").findViewById(R.id.tv_jia).performClick();
        item(garnish(), "加蛋").findViewById(R.id.tv_jia).performClick();
        Screen.tap(order, "加入");
        // Reopened, the dialog is back on its default large bowl, not the small one picked before:
        // 20.0 + 2 × 3.0 = 26.0. The table's order total matches the cart.
        assertEquals(Arrays.asList("牛肉面（大碗）", "加蛋"), suitNames(line("牛肉面")));
        assertTotal(order, "26.0");
        assertEquals(26.0, XinyiApp.mCurrentTable.order.hjprice, 0);
    }

    @Test
    public void specChoicesThatCannotBeAddedAreRefused() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "主食饮品");
        Screen.tap(order, "臊子面");
        // A spec goods with no spec data shows a tip, and no spec dialog opens.
        assertTrue(tip("未找到商品规格信息，请同步数据后重试"));
        assertFalse(Screen.shows(order, "加入"));

        Screen.tap(order, "刀削面");
        Screen.tap(order, "加入");
        // Adding with no spec selected is refused, and a spec whose goods is missing shows a tip
        // instead of being selected.
        assertTrue(tip("请选择商品规格"));
        Screen.tap(order, "刀削面（加量）\n商品缺失");
        assertTrue(tip("商品缺失"));
        Screen.tap(order, "刀削面（标准）\n￥15.00");
        assertTrue(tip("没有可选配菜"));
        // The standard spec has no garnish, so the grid is hidden and the line is added with the
        // spec alone at 15.0.
        assertFalse(garnish().isShown());
        Screen.tap(order, "加入");
        assertEquals(Arrays.asList("刀削面（标准）"), suitNames(line("刀削面")));
        assertTotal(order, "15.0");
    }

    @Test
    public void aCombinationIsChosenByGroups() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "套餐");
        Screen.tap(order, "自选双拼");
        // The combination dialog states its pricing rule and labels each group as required or
        // optional; the cart bar stays hidden while it is open.
        assertTrue(Screen.shows(order, "套餐价格计算方式:套餐主项价格;所有小项都选够数量后享受减免￥2.0元"));
        assertEquals(Arrays.asList("主菜 (2选1)", "必选"), rowTexts(order, "主菜 (2选1)"));
        assertEquals(Arrays.asList("饮品 (2选1)", "可选"), rowTexts(order, "饮品 (2选1)"));
        assertFalse(order.findViewById(R.id.id_shopcat_main).isShown());

        Screen.tap(order, "确定");
        assertTrue(tip("主菜未选够数量"));
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "番茄炒蛋");
        // A required group that is not full blocks confirming, and a second pick in a one-of-two
        // group is refused.
        assertTrue(tip("最多只能选择1项"));
        Screen.tap(order, "柠檬茶");
        assertTrue(((CheckBox) item(order.getWindow().getDecorView(), "柠檬茶").findViewById(R.id.id_select)).isChecked());
        Screen.tap(order, "确定");

        ShopCarGoodsInfo set = line("自选双拼");
        assertEquals(Arrays.asList("宫保鸡丁", "柠檬茶"), suitNames(set));
        // Only the chosen items are stored on the line, in the order picked, and the line's price
        // is 28.0.
        assertEquals(28.0, set.price, 0);
        // The cart bar returns once the dialog closes; the wait covers it being shown after a
        // delay.
        Screen.waitFor(() -> order.findViewById(R.id.id_shopcat_main).isShown());
        assertTrue(Screen.shows(order, "热菜"));
        assertTotal(order, "28.0");
    }

    @Test
    public void aCombinationConfirmedAgainAfterItsSettingsWereCancelledKeepsItsPrice() throws Exception {
        OrderActivity order = openTableConfiguring();
        Screen.tap(order, "套餐");
        Screen.tap(order, "自选双拼");
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "可乐");
        Screen.tap(order, "确定");
        Screen.tap(order, "取消");
        Screen.tap(order, "确定");
        Screen.tap(order, "确定");
        // In configure mode the set is confirmed, its settings are cancelled, then it is confirmed
        // twice more, and the price must still be 28.0.
        assertEquals(28.0, line("自选双拼").price, 0);
    }

    @Test
    public void addModeConfiguresTheLineBeforeItGoesIntoTheCart() throws Exception {
        OrderActivity order = openTableConfiguring();

        Screen.tap(order, "套餐");
        Screen.tap(order, "单人套餐");
        // In configure mode a package opens a settings page with its items and a discount, but no
        // remarks.
        assertTrue(Screen.shows(order, "套餐内商品") && Screen.shows(order, "商品折扣"));
        assertFalse(Screen.shows(order, "商品备注"));
        Screen.tap(order, "宫保鸡丁");
        // A fixed item cannot be swapped. Swapping cola for lemon tea shows a +3.0 surcharge, and
        // nothing enters the cart until confirm.
        assertTrue(tip("该商品为固定商品，不可更换"));
        Screen.tap(order, "可乐");
        Screen.tap(order, "柠檬茶");
        assertTrue(Screen.shows(order, "×1 +3.0"));
        assertTrue(cart().isEmpty());
        Screen.tap(order, "确定");
        ShopCarGoodsInfo set = line("单人套餐");
        // The third item is now the lemon tea's goodsid, and 32.0 + 3.0 = 35.0.
        assertEquals(2202, set.suitdata.get(2).goodsid);
        assertTotal(order, "35.0");

        Screen.tap(order, "热菜");
        Screen.tap(order, "宫保鸡丁");
        Screen.toggle(order, "赠送");
        Screen.tap(order, "确定");
        // A gift line stores zengsong 1 and the logged-in user's uid as zuid; the total stays
        // 35.0, so the gift adds nothing.
        assertEquals(1, line("宫保鸡丁").zengsong);
        assertEquals(Integer.parseInt(XinyiApp.user.realmGet$uid()), line("宫保鸡丁").zuid);
        assertTotal(order, "35.0");

        Screen.tap(order, "家常菜");
        Screen.tap(order, "酸辣土豆丝");
        // A plain dish offers remarks and takeaway but no discount, and cancelling adds nothing,
        // leaving the two lines.
        assertTrue(Screen.shows(order, "商品备注") && Screen.shows(order, "打包"));
        assertFalse(Screen.shows(order, "商品折扣"));
        Screen.tap(order, "取消");
        assertEquals(2, cart().size());
    }

    @Test
    public void aCartLineIsConfiguredFromItsSwipeMenu() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "家常菜");
        Screen.tap(order, "酸辣土豆丝");
        SwipeMenuRecyclerView list = openCart(order);

        swipeMenu(list, 0, "操作");
        Screen.tap(order, "商品备注");
        Screen.tap(order, "少辣");
        Screen.tap(order, "多加辣");
        Screen.tap(order, "确定");
        assertTrue(Screen.shows(order, "少辣,多加辣"));
        Screen.tap(order, "商品折扣");
        Screen.tap(order, "9.0折");
        Screen.tap(order, "确定");
        ShopCarGoodsInfo chicken = line("宫保鸡丁");
        // Remarks are stored as ids in the order tapped and the 9.0 discount as 90.0. 28.0 × 0.9 =
        // 25.2, so the total of 37.2 leaves 12.0 for the potato dish.
        assertEquals(Arrays.asList("1", "3"), chicken.remarks);
        assertEquals(90.0, chicken.discount, 0);
        assertTrue(Screen.texts(item(list, "宫保鸡丁")).containsAll(Arrays.asList("(少辣)(多加辣)", "(9.0折)")));
        assertTotal(order, "37.2");

        swipeMenu(list, 1, "操作");
        assertFalse(Screen.shows(order, "商品折扣"));
        Screen.toggle(order, "打包");
        // Toggling takeaway sets dabao right away, and cancelling the dialog puts it back to 0.
        assertEquals(1, line("酸辣土豆丝").dabao);
        Screen.tap(order, "取消");
        assertEquals(0, line("酸辣土豆丝").dabao);
    }

    @Test
    public void packageItemsTakeRemarksFromTheSwipeMenu() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "套餐");
        Screen.tap(order, "单人套餐");
        Screen.tap(order, "热菜");
        Screen.tap(order, "宫保鸡丁");
        SwipeMenuRecyclerView list = openCart(order);

        swipeMenu(list, 1, "备注");
        // The remark item on a non-package line is refused with a tip.
        assertTrue(tip("只有套餐商品可以设置此备注"));
        swipeMenu(list, 0, "备注");
        assertTrue(Screen.shows(order, "套餐备注"));
        Screen.tap(order, "米饭");
        // Items with no remarks are refused; the chicken in the set takes remark id "2", stored on
        // its suit entry, not on the set line.
        assertTrue(tip("该商品没有可选备注"));
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "不要葱");
        Screen.tap(order, "确定");
        Screen.tap(order, "确定");
        assertEquals(Arrays.asList("2"), line("单人套餐").suitdata.get(0).remarks);
        assertTrue(Screen.texts(item(list, "单人套餐")).contains("(不要葱)"));
    }

    @Test
    public void theCartSheetChangesCountsRemovesLinesAndClears() throws Exception {
        OrderActivity order = openTable("A01");
        order.findViewById(R.id.id_shopcar_image).performClick();
        // With an empty cart the cart image shows a tip instead of the sheet.
        assertTrue(tip("尚未点餐"));

        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "鲜活鲈鱼");
        Screen.type(Screen.find(order, EditText.class), "500");
        Screen.tap(order, "确定");
        Screen.tap(order, "家常菜");
        Screen.tap(order, "番茄炒蛋");
        item(garnish(), "加蛋").findViewById(R.id.tv_jia).performClick();
        Screen.tap(order, "加入");
        SwipeMenuRecyclerView list = openCart(order);
        assertEquals(Arrays.asList("宫保鸡丁", "￥28.0", "1", "操作", "备注"), Screen.texts(item(list, "宫保鸡丁")));
        // The weighed line shows its unit price rounded to one decimal (0.18 as 0.2) and its
        // weight where plain lines show a count; garnish lines carry a set prefix.
        assertEquals(Arrays.asList("鲜活鲈鱼", "￥0.2", "500.0", "操作", "备注"), Screen.texts(item(list, "鲜活鲈鱼")));
        assertTrue(Screen.texts(item(list, "[套]加蛋")).contains("￥3.0"));

        item(list, "宫保鸡丁").findViewById(R.id.id_goods_add).performClick();
        assertEquals(2, line("宫保鸡丁").goodsno);
        // 167.0 = 2 × 28.0 + 500 × 0.18 + 18.0 + 3.0.
        assertTotal(order, "167.0");
        item(list, "鲜活鲈鱼").findViewById(R.id.id_goods_add).performClick();
        // Weighed goods refuse the plus button, and the weight stays at 500.0.
        assertTrue(tip("称重商品不能进行此操作"));
        assertEquals(500.0, line("鲜活鲈鱼").weight, 0);
        item(list, "宫保鸡丁").findViewById(R.id.id_goods_reduce).performClick();
        item(list, "宫保鸡丁").findViewById(R.id.id_goods_reduce).performClick();
        item(list, "番茄炒蛋").findViewById(R.id.id_goods_reduce).performClick();
        Screen.idle();
        // Two minus taps remove the chicken, and one minus on the tomato dish removes its garnish
        // line too, leaving only the fish at 90.0.
        assertEquals(Arrays.asList("鲜活鲈鱼"), names(cart()));
        assertTotal(order, "90.0");

        Screen.tap(order, "清空");
        assertTrue(Screen.shows(order, "确定要清空购物车吗？"));
        Screen.tap(order, "确定");
        assertTrue(cart().isEmpty());
        // Clearing closes the cart sheet as well, since no SwipeMenuRecyclerView is left.
        assertNull(Screen.find(order, SwipeMenuRecyclerView.class));
        assertEquals(0, cartBadge(order));
    }

    @Test
    public void submittingOpensTheTableThenAddingDishesTagsEachLine() throws Exception {
        main = Device.login();
        // Serials are limited to the range 1–2, so the assertions below see them go 1, 2 and back
        // to 1.
        setSerials("1", "2");
        OrderActivity order = Device.openTable(main, "A02", "2");
        Device.submit(order, main);
        // Submitting an empty cart opens nothing: a toast says so, the host unlocks table 2 and
        // keeps it at status 1, and the serial is still used.
        assertEquals("尚未点餐，桌台开台无效！", ShadowToast.getTextOfLatestToast());
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 2) == 0);
        assertEquals(1, TableHostState.status(session.host, 2));
        assertEquals(1, XinyiApp.serial.realmGet$serial());

        order = Device.openTable(main, "A01", "3");
        String orderno = XinyiApp.mCurrentTable.order.orderno;
        assertTrue(orderno, orderno.endsWith("01011"));
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "家常菜");
        Screen.tap(order, "酸辣土豆丝");
        Screen.tap(order, "番茄炒蛋");
        item(garnish(), "加蛋").findViewById(R.id.tv_jia).performClick();
        Screen.tap(order, "加入");
        Device.submit(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertEquals(2, TableHostState.status(session.host, 1));
        assertEquals(2, XinyiApp.serial.realmGet$serial());
        // The map gives each line's status as the host holds it, keyed by goods name; on the first
        // submit every line is 1.
        assertEquals("{加蛋=1, 宫保鸡丁=1, 番茄炒蛋=1, 酸辣土豆丝=1}", sentLines(1).toString());
        assertEquals(orderno, TableHostState.orderdata(session.host, 1).getAsJsonObject("order").get("orderno").getAsString());
        Screen.waitFor(() -> tileTexts("A01").contains("就餐"));
        // The tile shows the table as dining with 28.0 + 12.0 + 18.0 + 3.0 = 61.0.
        assertTrue(tileTexts("A01").toString(), tileTexts("A01").contains("￥61.0"));

        order = continueTable("A01");
        assertEquals(Arrays.asList("宫保鸡丁", "酸辣土豆丝", "番茄炒蛋", "加蛋"), names(cart()));
        SwipeMenuRecyclerView list = openCart(order);
        item(list, "宫保鸡丁").findViewById(R.id.id_goods_add).performClick();
        item(list, "酸辣土豆丝").findViewById(R.id.id_goods_reduce).performClick();
        order.findViewById(R.id.id_shopcar_image).performClick();
        Screen.tap(order, "主食饮品");
        Screen.tap(order, "米饭");
        Device.submit(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        // After adding dishes the host holds new statuses per line, and the removed potato dish is
        // gone from its lines.
        assertEquals("{加蛋=0, 宫保鸡丁=3, 番茄炒蛋=0, 米饭=1}", sentLines(1).toString());
        assertEquals(1, XinyiApp.serial.realmGet$serial());
        // 79.0 = 2 × 28.0 + 18.0 + 3.0 + 2.0 for the rice.
        Screen.waitFor(() -> tileTexts("A01").contains("￥79.0"));

        // The removed dish stays removed: sent again unchanged, the due stays.
        order = continueTable("A01");
        // Continuing again, the cart no longer holds the potato dish, and resubmitting unchanged
        // keeps the host's due at 79.0.
        assertEquals(Arrays.asList("宫保鸡丁", "番茄炒蛋", "加蛋", "米饭"), names(cart()));
        Device.submit(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertEquals(79.0, TableHostState.orderdata(session.host, 1).getAsJsonObject("order").get("yingshouprice").getAsDouble(), 0);
        assertTrue(tileTexts("A01").contains("￥79.0"));
    }

    @Test
    public void aSetItemChangedWhileAddingDishesReachesTheHost() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "套餐");
        Screen.tap(order, "单人套餐");
        Device.submit(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);

        order = continueTable("A01");
        swipeMenu(openCart(order), 0, "操作");
        Screen.tap(order, "可乐");
        Screen.tap(order, "柠檬茶");
        Screen.tap(order, "确定");
        Device.submit(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        // Takes the first line the host holds, which is the set; its third item must now be the
        // lemon tea.
        JsonObject set = TableHostState.orderdata(session.host, 1).getAsJsonObject("shop_car").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals(2202, set.getAsJsonArray("suitdata").get(2).getAsJsonObject().get("goodsid").getAsInt());
    }

    @Test
    public void leavingRestoresTheCartItWasOpenedWith() throws Exception {
        OrderActivity order = openTable("A01");
        Screen.tap(order, "宫保鸡丁");
        Device.submit(order, main);
        // Waits for the unlock and the tile's total, so the next continue starts from the saved
        // order.
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0 && tileTexts("A01").contains("￥28.0"));

        order = continueTable("A01");
        Screen.tap(order, "宫保鸡丁");
        Screen.tap(order, "宫保鸡丁");
        assertEquals(3, line("宫保鸡丁").goodsno);
        tapId(order, R.id.qmui_topbar_item_left_back);
        Screen.returnResult(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        // Leaving with the top bar back restores the count of 1 the cart was opened with, and the
        // tile total stays 28.0.
        assertEquals(1, line("宫保鸡丁").goodsno);
        assertTrue(tileTexts("A01").contains("￥28.0"));

        order = continueTable("A01");
        Screen.tap(order, "宫保鸡丁");
        // The system back restores the cart the same way.
        order.onBackPressed();
        Screen.returnResult(order, main);
        Screen.waitFor(() -> TableHostState.lockedBy(session.host, 1) == 0);
        assertEquals(1, line("宫保鸡丁").goodsno);
        assertTrue(tileTexts("A01").toString(), tileTexts("A01").contains("￥28.0"));
    }

    // ---- the user's steps ----

    private OrderActivity openTable(String table) throws Exception {
        main = Device.login();
        return Device.openTable(main, table, "2");
    }

    /** Turns on 点菜时配置商品 (the cart settings), then opens A01. */
    private OrderActivity openTableConfiguring() throws Exception {
        main = Device.login();
        Screen.tap(main, "更多");
        Screen.tap(main, "购物车设置", "点菜时配置商品");
        // Turns on the configure mode in the Functions tab's cart settings, then returns to the
        // tables tab for the open.
        Screen.toggle(main, "点菜时配置商品");
        tapId(main, R.id.qmui_topbar_item_left_back);
        Screen.tap(main, "桌台");
        return Device.openTable(main, "A01", "2");
    }

    /** A dining table's action 加菜 (job 22): the order screen with the table's cart. */
    private OrderActivity continueTable(String table) {
        return (OrderActivity) Device.open(main, table, "加菜");
    }

    /** The Functions tab's serial setting, as a user sets it; back to the tables. */
    private void setSerials(String start, String end) {
        Screen.tap(main, "更多");
        Screen.tap(main, "流水号设置");
        // The serial dialog has two EditTexts, start then end, taken from the latest dialog.
        List<EditText> fields = Screen.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        Screen.type(fields.get(0), start);
        Screen.type(fields.get(1), end);
        Screen.tap(main, "确定");
        Screen.tap(main, "桌台");
    }

    private static SwipeMenuRecyclerView openCart(OrderActivity order) {
        order.findViewById(R.id.id_shopcar_image).performClick();
        // idle() lets the sheet show; find returns null when there is no sheet, which the clear
        // test relies on.
        Screen.idle();
        return Screen.find(order, SwipeMenuRecyclerView.class);
    }

    /** Swipes the cart line open (the library's own open, then the frame that scrolls it) and taps the menu item. */
    private static void swipeMenu(SwipeMenuRecyclerView list, int position, String menuItem) {
        list.smoothOpenRightMenu(position, 0);
        // The bitmap is at least 1×1, since Bitmap.createBitmap rejects a zero width or height
        // before layout.
        list.draw(new Canvas(Bitmap.createBitmap(Math.max(1, list.getWidth()), Math.max(1, list.getHeight()), Bitmap.Config.ARGB_8888)));
        Screen.tapIn(list.findViewHolderForAdapterPosition(position).itemView, menuItem);
    }

    private static void tapId(Activity activity, int id) {
        // The first view with the id, in the order Screen.all returns them, is clicked; no match
        // fails the test.
        for (View view : Screen.all(activity, View.class)) {
            if (view.getId() == id) {
                Screen.click(view);
                return;
            }
        }
        throw new AssertionError("no view " + id);
    }

    // ---- what the screen shows ----

    private static void assertTotal(OrderActivity order, String total) {
        // idle() lets the posted total update land before the text is read.
        Screen.idle();
        assertEquals("合计：￥" + total, ((TextView) order.findViewById(R.id.id_shopcar_price)).getText().toString());
    }

    /** A tip (QMUITipDialog) with this text is showing. */
    private static boolean tip(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a QMUITipDialog that is still showing counts; earlier tips that have closed do
            // not.
            if (dialog instanceof QMUITipDialog && dialog.isShowing() && Screen.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The garnish grid of the showing spec and garnish dialog (dialog_jard). */
    private static ViewGroup garnish() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The first showing dialog that holds the garnish grid is used.
            if (dialog.isShowing() && dialog.findViewById(R.id.rlv_jardiniere) != null) {
                return dialog.findViewById(R.id.rlv_jardiniere);
            }
        }
        throw new AssertionError("no garnish dialog");
    }

    /** The badge number over the row that shows this text. */
    private static int badge(Activity activity, String text) {
        View view = Screen.label(activity, text);
        // Climbs from the label to the nearest ancestor whose subtree holds a badge, so the row's
        // own badge wins over the list's.
        while (badgeOf(view) == null) {
            view = (View) view.getParent();
        }
        return badgeIn(view);
    }

    /** The number of the badge in view (a badge hides itself at 0). */
    private static int badgeIn(View view) {
        Screen.idle();
        // A hidden badge still reports its number, which is 0 then.
        return badgeOf(view).getBadgeNumber();
    }

    private static QBadgeView badgeOf(View view) {
        if (view instanceof QBadgeView) {
            return (QBadgeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            QBadgeView badge = badgeOf(((ViewGroup) view).getChildAt(i));
            if (badge != null) {
                return badge;
            }
        }
        return null;
    }

    private static int cartBadge(OrderActivity order) {
        // The cart badge sits in the parent of the cart content view.
        return badgeIn((View) order.findViewById(R.id.id_shopcar_cntent).getParent());
    }

    private static List<String> rowTexts(Activity activity, String text) {
        return Screen.texts(item(Screen.label(activity, text)));
    }

    private List<String> tileTexts(String table) {
        // Reads a table tile on the home screen, so main must be set.
        return rowTexts(main, table);
    }

    /** The list item (a child of a list view) that shows this text, within root. */
    private static View item(View root, String text) {
        return item(Screen.label(List.of(root), text));
    }

    private static View item(View view) {
        // Climbs until the parent is a RecyclerView or AdapterView, giving the whole row rather
        // than a label inside it.
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // ---- the cart and the order at the host ----

    private static List<ShopCarGoodsInfo> cart() {
        return XinyiApp.mCurrentTable.shop_car_goods;
    }

    private static ShopCarGoodsInfo line(String name) {
        for (ShopCarGoodsInfo line : cart()) {
            // The first line with the name wins; a failure lists every name in the cart.
            if (line.getGoodsname().equals(name)) {
                return line;
            }
        }
        throw new AssertionError("no line " + name + " in " + names(cart()));
    }

    private static List<String> names(List<ShopCarGoodsInfo> lines) {
        List<String> names = new ArrayList<>();
        for (ShopCarGoodsInfo line : lines) {
            names.add(line.getGoodsname());
        }
        return names;
    }

    private static List<String> suitNames(ShopCarGoodsInfo line) {
        List<String> names = new ArrayList<>();
        for (ShopCarGoodsInfo.SuitdataBean item : line.suitdata) {
            names.add(item.goodsname);
        }
        return names;
    }

    /** The lines of the order the host holds for the table: goods name → line status. */
    private Map<String, Integer> sentLines(int stid) {
        // A TreeMap sorts by name, so the toString compared in the submit test has a fixed order;
        // lines with the same goods name overwrite each other.
        Map<String, Integer> lines = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : TableHostState.orderdata(session.host, stid).getAsJsonObject("shop_car").entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            // The host keeps goods ids, so each id is turned into a name with
            // GoodsUtil.getGoodsNmae.
            lines.put(GoodsUtil.getGoodsNmae(line.get("goodsid").getAsInt()), line.get("status").getAsInt());
        }
        return lines;
    }
}
