/*
 * Runs the ordering screen for the table held in XinyiApp.mCurrentTable. It snapshots the cart as
 * JSON on entry and keeps a cart badge and price bar in step through @Subscribe handlers. On the
 * order button or on leaving, it writes the table status and prices back to that shared table.
 * initView must run before initData, because initData's badge and price refresh use the badge and
 * loading dialog built there. Orders go out through OrderUtil.function_order with OrderHandler,
 * whose messages drive the loading dialog, the tips and the closing finishResult.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.ToastUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.OrderPopBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.OrderStartBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class OrderActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Static handle to the most recent instance. It is assigned in initData, not in onCreate, and
     * cleared when that instance is destroyed.
     */
    public static OrderActivity mInstance;
    //购物车
    @BindView(R.id.id_shopcar_image)
    SimpleDraweeView idShopcarImage;
    @BindView(R.id.id_shopcat_main)
    View idShopcatMain;
    @BindView(R.id.id_shopcar_cntent)
    View idShopcarCntent;
    /**
     * Badge drawn over the cart content view; it is created in initBadge and must exist before
     * initShopCarGoodsNo runs.
     */
    private Badge mShopCarBadge;

    @BindView(R.id.id_shopcar_dosc)
    View idShopcarDosc;
    @BindView(R.id.id_shopcar_price)
    TextView idShopcarPrice;

    @BindView(R.id.id_order_btn)
    Button idOrderBtn;

    /**
     * Shared with OrderHandler, which holds it only through a weak reference.
     */
    private QMUITipDialog mLoadingDialog;

    /**
     * Read from the PARAM_CONTINUEORDER extra and false when that is absent; true sends the order
     * as an update of an open table, false as opening the table.
     */
    private boolean isContentueOrder;

    /**
     * Every finishResult call in this class passes this flag back as the mIsTip result extra.
     */
    private boolean mIsTip;

    /**
     * JSON copy of the cart as it stood when initData ran; pop and the order button both
     * deserialize it back into XinyiApp.mCurrentTable.shop_car_goods, replacing the list that is
     * there.
     */
    private String mShopCarGoodsData;
    private Gson gson;
    /**
     * Built at the end of initData, after initView has made the loading dialog, because the
     * handler captures mLoadingDialog when it is constructed.
     */
    private OrderHandler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        initFragment();
        initBadge();
        initLoadingView();
    }

    private void initFragment() {
        // The root fragment is loaded only when none is attached, so a screen rebuilt with
        // restored fragments does not stack a second OrderGoodsFragment.
        OrderGoodsFragment fragment = findFragment(OrderGoodsFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.id_order_fl, OrderGoodsFragment.newInstance());
        }
    }

    private void initBadge() {
        // The badge sits on idShopcarCntent with an 11sp label; the true flag marks the size as
        // sp.
        mShopCarBadge = new QBadgeView(this).bindTarget(idShopcarCntent)
                .setBadgeTextSize(11, true)
                .setShowShadow(false);
    }

    private void initLoadingView() {
        mLoadingDialog = TipDialog.getLoadingTip(this);
    }

    @Override
    public void initData() {
        super.initData();
        mInstance = this;
        initIntentData();
        initShopCarGoodsData();
        initGoodsNoAndPrice();
        mHandler = new OrderHandler(mLoadingDialog, this);
    }

    private void initIntentData() {
        isContentueOrder = getIntent().getBooleanExtra(TableUtil.PARAM_CONTINUEORDER, false);
    }

    private void initShopCarGoodsData() {
        gson = new Gson();
        mShopCarGoodsData = gson.toJson(XinyiApp.mCurrentTable.shop_car_goods);
    }

    private void initGoodsNoAndPrice() {
        initShopCarGoodsNo();
        initShopCarGoodsPrice();
    }

    public void initShopCarGoodsNo() {
        mShopCarBadge.setBadgeNumber(OrderUtil.getCurTableGoodsNo());
    }

    @Override
    public void initListener() {
        super.initListener();
        idShopcarImage.setOnClickListener(this);
        idShopcarDosc.setOnClickListener(this);
        idOrderBtn.setOnClickListener((v)->{
            // The cart is rebuilt from the entry snapshot, and the list
            // OrderUtil.judgmentGoodsList returns is what gets stored back on the table.
            List<ShopCarGoodsInfo> goodsList = gson.fromJson(mShopCarGoodsData, new TypeToken<List<ShopCarGoodsInfo>>(){}.getType());
            XinyiApp.mCurrentTable.shop_car_goods = OrderUtil.judgmentGoodsList(goodsList);
            //判断 菜品 状态
            boolean hasGoodsLeft = false;
            // The table stays in the eating state if any item's status differs from GOODSSTATUS_2.
            // Only when every item has that status, or the list is empty, does it go back to free
            // with zero diners. For example, two items both at GOODSSTATUS_2 give TYPE_FREE, while
            // one item at another status gives TYPE_FOOD.
            for (ShopCarGoodsInfo goods : XinyiApp.mCurrentTable.shop_car_goods) {
                if (goods.status == OrderUtil.GOODSSTATUS_2) {

                } else {
                    hasGoodsLeft = true;
                    break;
                }
            }
            if (hasGoodsLeft) {
                XinyiApp.mCurrentTable.status = TableUtil.TYPE_FOOD;
            } else {
                XinyiApp.mCurrentTable.status = TableUtil.TYPE_FREE;
                XinyiApp.mCurrentTable.nowpeople = 0;
            }

            // A continued order is always sent as a table update, even with an empty cart. A new
            // opening with an empty cart is refused with a toast, and the screen closes without
            // sending anything. A JSONException is printed, and on that path the screen stays
            // open.
            try {
                //如果是续单功能
                if (isContentueOrder) {
                    OrderUtil.function_order(this, mHandler, TableUtil.MSGTYPE_UPDATETABLE);//点餐：续单
                } else {
                    //开台功能
                    if (XinyiApp.mCurrentTable.shop_car_goods.size() <= 0) {
                        ToastUtil.show(this, "尚未点餐，桌台开台无效！");
                        finishResult(mIsTip);
                    } else {
                        OrderUtil.function_order(this, mHandler, TableUtil.MSGTYPE_OPENTABLE);//点餐：开台

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void initShopCarGoodsPrice() {
        // mMolingPrice is derived from the receivable total, and the discount from all three
        // earlier values, each computed by OrderUtil from the current table.
        double mYPrice = OrderUtil.getCurTableGoodsPrice();
        double mMPrice = OrderUtil.getCurTableGoodsMPrice();
        double mMolingPrice = OrderUtil.getCurTableMolingPrice(mYPrice);
        double mBenefitPrice = OrderUtil.getCurTableBenefitPrice(mYPrice, mMPrice, mMolingPrice);

        // cashprice, price and yingshouprice are rounded from mYPrice, and hjprice from mMPrice,
        // to two decimals half-up via BigDecimal; for example 12.3456 becomes 12.35. youhuiprice
        // and moling are stored unrounded.
        XinyiApp.mCurrentTable.order.cashprice = new BigDecimal(mYPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        XinyiApp.mCurrentTable.price = new BigDecimal(mYPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        XinyiApp.mCurrentTable.order.yingshouprice = new BigDecimal(mYPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        XinyiApp.mCurrentTable.order.hjprice = new BigDecimal(mMPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        XinyiApp.mCurrentTable.order.youhuiprice = mBenefitPrice;
        XinyiApp.mCurrentTable.order.moling = mMolingPrice;
        Log.d("ShopCarGoodsPrice", String.format("mYPrice=%f, mMPrice=%f, mMolingPrice=%f, mBenefitPrice=%f", mYPrice, mMPrice, mMolingPrice, mBenefitPrice));

        // The label appends the unrounded double, so a total of 12.3456 shows as 12.3456 while the
        // table stores 12.35.
        idShopcarPrice.setText(getString(R.string.orderactivity_shopcar_price_title) + mYPrice);
    }

    @Override
    public void onClick(View view) {
        // The cart image and its description both post the same ShopCarBusInfo, leaving the
        // reaction to the event's subscribers.
        AppBus.getInstanse().post(new ShopCarBusInfo());
    }

    @Subscribe
    public void start(OrderStartBusInfo orderStartBusInfo) {
        // A shown flag only reveals the cart bar. Otherwise the combo fragment for the event's
        // goods is pushed, and the bar is hidden while that fragment is on top.
        if (orderStartBusInfo.isBus_isShow()) {
            idShopcatMain.setVisibility(View.VISIBLE);
        } else {
            // This calls the start overload that takes a fragment, not this subscriber, since the
            // argument type differs.
            start(ComboSuitFragment.newInstance(orderStartBusInfo.getBus_goodsInfo()));
            idShopcatMain.setVisibility(View.GONE);
        }
    }

    //退出订购界面
    @Subscribe
    public void pop(OrderPopBusInfo orderPopBusInfo) {
        // Restoring the entry snapshot and recomputing prices puts the table's totals back in line
        // with that cart. The event argument is never read, which lets onBackPressedSupport pass
        // null.
        XinyiApp.mCurrentTable.shop_car_goods = gson.fromJson(mShopCarGoodsData, new TypeToken<List<ShopCarGoodsInfo>>(){}.getType());
        initShopCarGoodsPrice();
        finishResult(mIsTip);
    }

    @Subscribe
    public void updateGoodsNo(GoodsNoBusInfo goodsNoBusInfo) {
        // The badge count and the prices are both recomputed from the current table through
        // OrderUtil.
        initShopCarGoodsNo();
        initShopCarGoodsPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later screen may already have taken the handle; only this screen's own is cleared.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The back key leaves as the top-bar back does: the cart edits are discarded.
        pop(null);
    }

    public void finishResult(boolean isTip) {
        Intent intent = new Intent();
        // The caller receives the table's stid and the tip flag under RESULTCODE_UNLUCK. The
        // slide-out transition is set after finish so that it replaces the default exit animation.
        intent.putExtra(TableUtil.PARAM_MSTID, XinyiApp.mCurrentTable.stid);
        intent.putExtra("mIsTip", isTip);
        setResult(TableUtil.RESULTCODE_UNLUCK, intent);
        finish();
        overridePendingTransition(R.anim.admin_slide_still, R.anim.admin_slide_out_right);
    }

    /**
     * Static, with weak references, so that queued messages from an order request do not keep a
     * closed screen or its dialog in memory; the cases null-check the dialog and the screen before
     * touching them.
     */
    public static class OrderHandler extends Handler{

        WeakReference<OrderActivity> contextWeakRef;
        WeakReference<QMUITipDialog> dialogWeakRef;

        OrderHandler(QMUITipDialog d, OrderActivity activity) {
            dialogWeakRef = new WeakReference<QMUITipDialog>(d);
            contextWeakRef = new WeakReference<OrderActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OrderActivity activity = contextWeakRef.get();
            QMUITipDialog d = dialogWeakRef.get();
            switch (msg.what) {
                case TableUtil.FUNCTION_SHOWLOADING://开始加载
                    if (d != null) {
                        d.show();
                    }
                    break;
                case TableUtil.FUNCTION_HIDELOADING://停止加载
                    if (d != null) {
                        d.hide();
                    }
                    break;
                case TableUtil.FUNCTION_FAILED://失败提示
                    if (d != null) {
                        d.hide();
                    }
                    if (activity != null) {
                        // FAILED and INFO messages need a non-null obj, because its trimmed text
                        // becomes the tip.
                        TipDialog.showFailedTip(activity, msg.obj.toString().trim());
                    }
                    break;
                case TableUtil.FUNCTION_INFO://关键性信息
                    if (activity != null) {
                        TipDialog.showInfoTip(activity, msg.obj.toString().trim());
                    }
                    break;
                case TableUtil.FUNCTION_UPDATETABLE:// 开台成功，启用当前最新的流水号
                    // Here the dialog is dismissed instead of hidden as in the other cases, and
                    // the screen then closes with its result.
                    TableUtil.updateSerialNo(contextWeakRef.get());
                    if (d != null && d.isShowing()) {
                        d.dismiss();
                    }
                    if (activity != null) {
                        activity.finishResult(activity.mIsTip);
                    }
                    break;
            }
        }
    }

}
