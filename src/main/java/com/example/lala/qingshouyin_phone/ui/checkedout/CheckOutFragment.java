/*
 * Runs the checkout screen for the table in XinyiApp.mCurrentTable: it lists the cart goods and
 * order totals, keeps the order's pay-type entries with a running received amount and balance, and
 * submits checkout. Offline pay types are picked from a bottom sheet and entered through a dialog.
 * An online pay type opens a QR scanner, sends the scanned code to CheckOutPresenter, then polls
 * the payment status with a Runnable that reschedules itself. Presenter callbacks are packed into
 * Messages for CheckOutHandler, which does the dialog, toast and list updates on its looper. Every
 * change to mReceivedPrice applies the same amount to mBalancePrice in the opposite direction, so
 * their sum stays at the order's yingshouprice.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.interfaces.OnAddPayTypeClickListener;
import com.example.lala.qingshouyin_phone.common.interfaces.OnCheckGoodsExistsListener;
import com.example.lala.qingshouyin_phone.common.interfaces.OnOnlinePayTypItemClickListener;
import com.example.lala.qingshouyin_phone.common.interfaces.OnOrderPayTypeClickListener;
import com.example.lala.qingshouyin_phone.common.interfaces.OnPayTypeItemClickListener;
import com.example.lala.qingshouyin_phone.common.model.StringInfo;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.common.util.TimeUtil;
import com.example.lala.qingshouyin_phone.common.widget.FullyLinearLayoutManager;
import com.example.lala.qingshouyin_phone.common.widget.ToastUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.CheckOrderGoodsListTitleBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.CheckOutAddPayTypeBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.CheckOutGoodsListBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.CheckOutPayTypeListBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.CheckOutPriceBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.OnlinePayTypeListBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.PayTypeListBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.binder.PayTypeListTitleBinder;
import com.example.lala.qingshouyin_phone.ui.checkedout.bus.CheckOutPopBusInfo;
import com.example.lala.qingshouyin_phone.ui.checkedout.model.CreateOnlinePayResultInfo;
import com.example.lala.qingshouyin_phone.ui.checkedout.presenter.CheckOutPresenter;
import com.example.lala.qingshouyin_phone.ui.checkedout.util.CheckOutUtil;
import com.example.lala.qingshouyin_phone.ui.checkedout.view.ICheckOutView;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;

/**
 * Acts as the view for CheckOutPresenter and as the click listener for the binders that take
 * listeners, so row clicks and network results all return to this one object.
 */
public class CheckOutFragment extends BaseFragment implements OnAddPayTypeClickListener, OnOnlinePayTypItemClickListener, OnPayTypeItemClickListener, ICheckOutView, OnOrderPayTypeClickListener, View.OnClickListener {
    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_bottomsheet)
    BottomSheetLayout idBottomsheet;

    /**
     * Not bound by ButterKnife because it lives inside mPayTypeView, which initPayTypeView
     * inflates separately and which is shown only inside the bottom sheet.
     */
    private RecyclerView idPaytypeList;
    /**
     * Shows the add-pay-type row followed by the order's existing pay entries.
     */
    @BindView(R.id.id_pay_list)
    RecyclerView idOrderpaytypeList;
    @BindView(R.id.id_goods_list)
    RecyclerView idGoodsList;

    /**
     * Index 0 is the discount text and index 1 the amount due, in the order the ids are listed;
     * initBottomPrice relies on that order.
     */
    @BindViews({R.id.id_youhui_price, R.id.id_yingshou_price})
    List<TextView> mPriceList;
    @BindView(R.id.id_checkout_btn)
    Button idCheckoutBtn;

    private CheckOutPresenter mCheckOutPresenter;

    /**
     * Sum of the entries in order.paytype; checkout compares it with yingshouprice.
     */
    private double mReceivedPrice;//实收
    private double mBalancePrice;//余额
    /**
     * Sheet content inflated once and reused each time showPayTypeList opens the sheet.
     */
    private View mPayTypeView;

    private Items mPayTypeItems;
    private Items mOrderPayTypeItems;
    private Items mGoodsItems;
    private QMUITipDialog mLoadingDialog;
    private MultiTypeAdapter mOrderPayTypeAdapter;
    private MultiTypeAdapter mGoodsAdapter;

    /**
     * Created in initData; presenter callbacks and the status poll all pass through it.
     */
    private CheckOutHandler mHandler;
    /**
     * The online type picked last; the scan result, the poll and the added entries read its
     * methodtype, visitnum and paytype.
     */
    private OnlinePayTypeInfo mOnlinePayTypeInfo;
    /**
     * Code handed over with the create result and reused for each status query.
     */
    private String mQrcode;
    /**
     * Status queries left, set from the online type's visitnum and counted down by runnable.
     */
    private int mVisitnum;
    /**
     * Code returned by QRCodeScannerFragment; it is also sent when an online entry is cancelled.
     */
    private String mOnleinPayResult;

    public static CheckOutFragment newInstance() {
        return new CheckOutFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置 Fragment 视图
        setContentView(R.layout.fragment_checkout);
        // 绑定控件
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The status poll and any queued message end with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        super.initView();
        // initPayTypeView must run before initRecyclerView, which passes idPaytypeList to
        // setDefaultLine; in the other order that field would still be null.
        initTopBar();
        initPayTypeView();
        initRecyclerView();
        initLoadingView();
    }

    /**
     * 设置TopBar
     */
    private void initTopBar() {
        idTopbar.setTitle(getString(R.string.checkoutfragment_topbar_title));
        // 添加左边返回按钮
        idTopbar.addLeftBackImageButton().setOnClickListener(view -> {
            // The back button first closes an open pay-type sheet, and only leaves checkout
            // through the AppBus event when no sheet is showing.
            if (idBottomsheet.isSheetShowing()) {
                idBottomsheet.dismissSheet();
            } else {
                //退出结账页面
                AppBus.getInstanse().post(new CheckOutPopBusInfo());
            }
        });
        //添加右边桌台名称
        Button btnText = new Button(getContext());
        // The right-hand button only displays the current table's name, at a fixed 100dp width and
        // on one line.
        btnText.setWidth(QMUIDisplayHelper.dp2px(getContext(), 100));
        btnText.setMaxLines(1);
        btnText.setTextColor(Color.WHITE);
        btnText.setTextSize(16);
        btnText.setBackgroundColor(getResources().getColor(R.color.qmui_config_color_blue));
        btnText.setText(XinyiApp.mCurrentTable.name);
        btnText.setLayoutParams(idTopbar.generateTopBarTextButtonLayoutParams());
        idTopbar.addRightView(btnText, R.id.topbar_right_tableinfo_button);
    }

    private void initRecyclerView() {
        // Each RecyclerView gets its own layout manager, because RecyclerView does not allow one
        // instance to be attached to two lists.
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(getContext());
        idGoodsList.setLayoutManager(mLayoutManager);
        mLayoutManager = new FullyLinearLayoutManager(getContext());
        idOrderpaytypeList.setLayoutManager(mLayoutManager);
        setDefaultLine(getContext(), idPaytypeList);
    }

    private void initLoadingView() {
        mLoadingDialog = TipDialog.getLoadingTip(getContext());
    }

    private void initPayTypeView() {
        // Inflated against idBottomsheet with attachToRoot false, so it takes the sheet's layout
        // params but is added only when showWithSheetView runs.
        mPayTypeView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_paytypelist, idBottomsheet, false);
        idPaytypeList = mPayTypeView.findViewById(R.id.id_paytype_rv);
    }

    @Override
    public void initData() {
        // Order matters: totals are computed first, the presenter and handler exist before any
        // callback can arrive, and initBinder creates the three Items lists that the init calls
        // below fill.
        super.initData();
        iniCalculationPrice();

        initPresenter();
        initHandler();

        initBinder();

        initGoodsListTitle();
        initGoodsList();
        initPriceList();

        initAddPayType();
        initOrderPayTypeList();

        // Online types are added before the others, so the sheet shows the online section first.
        initOnlinePayType();
        initPayType();

        initBottomPrice();
    }

    private void initPresenter() {
        mCheckOutPresenter = new CheckOutPresenter(this);
    }


    private void initHandler() {
        mHandler = new CheckOutHandler();
    }

    private void initBinder() {
        //商品列表--金额
        mGoodsItems = new Items();
        // The goods list holds a title row (StringInfo), one row per cart item, then one OrderBean
        // price summary row; MultiTypeAdapter picks the binder by item class.
        mGoodsAdapter = new MultiTypeAdapter(mGoodsItems);
        mGoodsAdapter.register(StringInfo.class, new CheckOrderGoodsListTitleBinder());
        mGoodsAdapter.register(ShopCarGoodsInfo.class, new CheckOutGoodsListBinder());
        mGoodsAdapter.register(TableInfo.OrderBean.class, new CheckOutPriceBinder());
        idGoodsList.setAdapter(mGoodsAdapter);
        //添加方式-已添加方式
        CheckOutAddPayTypeBinder mCheckOutAddPayTypeBinder = new CheckOutAddPayTypeBinder();
        // In this adapter a StringInfo item is the add-pay-type row, not a title, so clicks on it
        // reach onAddPayType; PayTypeBean rows report deletions to delPayType.
        mCheckOutAddPayTypeBinder.setOnAddPayTypeClickListener(this);
        CheckOutPayTypeListBinder mCheckOutPayTypeListBinder = new CheckOutPayTypeListBinder();
        mCheckOutPayTypeListBinder.setOnOrderPayTypeClickListener(this);
        mOrderPayTypeItems = new Items();
        mOrderPayTypeAdapter = new MultiTypeAdapter(mOrderPayTypeItems);
        mOrderPayTypeAdapter.register(StringInfo.class, mCheckOutAddPayTypeBinder);
        mOrderPayTypeAdapter.register(TableInfo.OrderBean.PayTypeBean.class, mCheckOutPayTypeListBinder);
        idOrderpaytypeList.setAdapter(mOrderPayTypeAdapter);
        //支付列表--在线支付
        OnlinePayTypeListBinder mOnlinePayTypeListBinder = new OnlinePayTypeListBinder();
        mOnlinePayTypeListBinder.setOnOnlinePayTypItemClickListener(this);
        //支付列表--其他支付
        PayTypeListBinder mPayTypeListBinder = new PayTypeListBinder();
        mPayTypeListBinder.setOnPayTypeItemClickListener(this);
        mPayTypeItems = new Items();
        // The sheet adapter mixes section titles, online types and other pay types; it is kept
        // only through idPaytypeList, since mPayTypeItems is filled only during initData.
        MultiTypeAdapter mPayTypeAdapter = new MultiTypeAdapter(mPayTypeItems);
        mPayTypeAdapter.register(StringInfo.class, new PayTypeListTitleBinder());
        mPayTypeAdapter.register(OnlinePayTypeInfo.class, mOnlinePayTypeListBinder);
        mPayTypeAdapter.register(PayTypeInfo.class, mPayTypeListBinder);
        idPaytypeList.setAdapter(mPayTypeAdapter);
    }

    private void initGoodsListTitle() {
        mGoodsItems.add(new StringInfo(getResources().getString(R.string.checkoutfragment_goodsitem_title)));
    }

    private void initGoodsList() {
        // Cart entries go in after the title row.
        mGoodsItems.addAll(XinyiApp.mCurrentTable.shop_car_goods);
    }

    private void initPriceList() {
        // The whole OrderBean is added as the last row for CheckOutPriceBinder; this
        // notifyDataSetChanged also covers the title and goods added just before.
        mGoodsItems.add(XinyiApp.mCurrentTable.order);
        mGoodsAdapter.notifyDataSetChanged();
    }

    private void initBottomPrice() {
        // Index 0 shows label, currency sign and youhuiprice, and index 1 the currency sign and
        // yingshouprice; both are set only in initData and do not follow later pay entries.
        mPriceList.get(0).setText(getResources().getString(R.string.checkoutfragment_bottom_discount) + getResources().getString(R.string.calculation_price) + XinyiApp.mCurrentTable.order.youhuiprice);
        mPriceList.get(1).setText(getResources().getString(R.string.calculation_price) + XinyiApp.mCurrentTable.order.yingshouprice);
    }

    private void initAddPayType() {
        // Always item 0 of mOrderPayTypeItems, so the add row stays on top after each rebuild.
        mOrderPayTypeItems.add(new StringInfo(getResources().getString(R.string.checkoutfragment_addpaytype_item_name)));
    }

    private void initOrderPayTypeList() {
        // A null or empty paytype list leaves only the add row; the adapter is refreshed either
        // way.
        if (EmptyUtils.isNotEmpty(XinyiApp.mCurrentTable.order.paytype)) {
            mOrderPayTypeItems.addAll(XinyiApp.mCurrentTable.order.paytype);
        }
        mOrderPayTypeAdapter.notifyDataSetChanged();
    }

    private void initOnlinePayType() {
        // The section header is added only when there is at least one type, so an empty list shows
        // no heading.
        if (XinyiApp.onlinePayTypeList.size() > 0) {
            mPayTypeItems.add(new StringInfo(getString(R.string.paytypelistfragment_item_type_online)));
            mPayTypeItems.addAll(XinyiApp.onlinePayTypeList);
        }
    }

    private void initPayType() {
        if (XinyiApp.paytypeList.size() > 0) {
            mPayTypeItems.add(new StringInfo(getString(R.string.paytypelistfragment_item_type_others)));
            mPayTypeItems.addAll(XinyiApp.paytypeList);
        }
    }

    /**
     * 计算已收、余额
     */
    private void iniCalculationPrice() {
        // Rebuilds both totals from scratch. Example: yingshouprice 100 with stored entries 30 and
        // 20 gives received 50 and balance 50.
        mReceivedPrice = 0;
        mBalancePrice = XinyiApp.mCurrentTable.order.yingshouprice;
        if (EmptyUtils.isNotEmpty(XinyiApp.mCurrentTable.order.paytype)) {
            for (TableInfo.OrderBean.PayTypeBean payTypeBean : XinyiApp.mCurrentTable.order.paytype) {
                mReceivedPrice = CalculationUtil.add(mReceivedPrice, payTypeBean.price);
                mBalancePrice = CalculationUtil.sub(mBalancePrice, payTypeBean.price);
            }
            // Shown only when the order already has entries, once per initData call.
            TipDialog.showTextTip(getContext(), getString(R.string.checkoutfragment_havepaytype_tip));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        idCheckoutBtn.setOnClickListener(this);
    }

    /**
     * 添加支付方式
     */
    @Override
    public void onAddPayType() {
        // The sheet opens only when every cart item still resolves to a goods with a name;
        // otherwise the tip names the first missing item.
        getGoodsExists(new OnCheckGoodsExistsListener() {
            @Override
            public void onSuccess() {
                showPayTypeList();
            }

            @Override
            public void onFailed(ShopCarGoodsInfo shopCarGoodsInfo) {
                TipDialog.showFailedTip(getContext(), getString(R.string.checkoutfragment_nongoods_tip) + shopCarGoodsInfo.getGoodsname() + getString(R.string.comma) + getString(R.string.checkoutfragment_nongoods_nousepaytype_tip));
            }
        });

    }

    /**
     * 删除支付方式
     */
    @Override
    public void delPayType(TableInfo.OrderBean.PayTypeBean payTypeBean) {
        // Online entries made by addOnlinePayTypeList (isonline 1, del 2) need a server cancel
        // confirmed in a dialog; any other entry is removed locally at once.
        if(payTypeBean.isonline == 1 && payTypeBean.del == 2){
            showDelOnlinePayDialog(payTypeBean);
        }else{
            delAndRePrice(payTypeBean);
        }
    }

    private void showPayTypeList() {
        idBottomsheet.showWithSheetView(mPayTypeView);
    }

    /**
     * 选择支付方式-在线支付
     */
    @Override
    public void onOnlinePayItemClick(OnlinePayTypeInfo info) {
        //已有支付方式时不能使用在线支付
        if(XinyiApp.mCurrentTable.order.paytype.size()>0){
            TipDialog.showInfoTip(getContext(),getString(R.string.checkoutfragment_onlinepaytype_only_tip));
        }else{
            // Stored because the scan result arrives later in onFragmentResult, which needs this
            // type's methodtype.
            mOnlinePayTypeInfo = info;
            startForResult(QRCodeScannerFragment.newInstance(info), CheckOutUtil.REQUESTCODE_STARTQRCODE);
            idBottomsheet.dismissSheet();
        }
    }

    /**
     * 选择支付方式-其他支付
     */
    @Override
    public void onPayTypeItemClick(PayTypeInfo payTypeInfo) {
        // The dialog gets the current balance and is passed addAndRePrice as its callback for the
        // amount entered.
        idBottomsheet.dismissSheet();
        CheckOutUtil.showPayTypeDialog(getContext(), payTypeInfo, mBalancePrice, this::addAndRePrice);
    }

    private void notifiOrderPayTypewAdapter() {
        // Rebuilds from order.paytype rather than patching, so the adapter always mirrors that
        // list with the add row first.
        mOrderPayTypeItems.clear();
        initAddPayType();
        initOrderPayTypeList();
    }

    /**
     * 结账
     */
    @Override
    public void onClick(View v) {
        // Checkout runs only after the goods check passes. Example: with due 100, received 120
        // shows the info tip, while received 80 calls function_CheckOut with balance 20; that call
        // is also handed mHandler.
        getGoodsExists(new OnCheckGoodsExistsListener() {
            @Override
            public void onSuccess() {
                try {
                    // Passes while the total received is within the due.
                    if (mReceivedPrice <= XinyiApp.mCurrentTable.order.yingshouprice) {
                        CheckOutUtil.function_CheckOut(getContext(), mHandler, mBalancePrice);
                    } else {
                        TipDialog.showInfoTip(getContext(), getContext().getString(R.string.checkoutfragment_paytypedialog_gt_tip));
                    }
                } catch (JSONException e) {
                    // A JSONException from function_CheckOut is only printed; no tip is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(ShopCarGoodsInfo shopCarGoodsInfo) {
                TipDialog.showFailedTip(getContext(), getString(R.string.checkoutfragment_nongoods_tip) + shopCarGoodsInfo.getGoodsname() + getString(R.string.comma) + getString(R.string.checkoutfragment_cantpay_tip));
            }
        });
    }

    private void getGoodsExists(OnCheckGoodsExistsListener onCheckGoodsExistsListener) {
        // Reports one outcome per call: onFailed for the first cart item whose goods lookup has an
        // empty name, stopping there, or onSuccess when none does; an empty cart gives onSuccess.
        boolean isExists = true;
        for (ShopCarGoodsInfo info : XinyiApp.mCurrentTable.shop_car_goods) {
            if(TextUtils.isEmpty(GoodsUtil.getGoods(info.goodsid).goodsname)){
                isExists = false;
                onCheckGoodsExistsListener.onFailed(info);
                break;
            }
        }
        if(isExists == true){
            onCheckGoodsExistsListener.onSuccess();
        }
    }

    @Override
    public void showLoading() {
        // Routed through the handler so the dialog is touched on the handler's looper, whichever
        // thread the presenter calls from.
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_SHOWLOADING);
    }

    @Override
    public void hideLoading() {
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
    }

    /**
     * 下单并支付在线支付
     */
    @Override
    public void getCreateOnlinePayResult(CreateOnlinePayResultInfo createOnlinePayResultInfo, String qrcode) {
        // The scanned code and the create result travel together in the Bundle; the result must be
        // Serializable for putSerializable.
        Message msg = new Message();
        msg.what = CheckOutUtil.FUNCTION_CREATEONLINEPAY;
        Bundle bundle = new Bundle();
        bundle.putString(CheckOutUtil.PARAM_ONLINEPAYQRCODE, qrcode);
        bundle.putSerializable(CheckOutUtil.PARAM_ONLINEPAYRESULTINFO, createOnlinePayResultInfo);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * 刷新在线支付状态
     */
    @Override
    public void getOnlinePayStatusResult(CreateOnlinePayResultInfo createOnlinePayResultInfo) {
        // Each poll reply is queued separately; the handler decides from pstatus whether polling
        // stops.
        Message msg = new Message();
        msg.what = CheckOutUtil.FUNCTION_GETPAYTYPESTATUS;
        Bundle bundle = new Bundle();
        bundle.putSerializable(CheckOutUtil.PARAM_ONLINEPAYRESULTINFO, createOnlinePayResultInfo);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * 取消在线支付
     */
    @Override
    public void getCancelOnlinPayTypeResult(CreateOnlinePayResultInfo createOnlinePayResultInfo, TableInfo.OrderBean.PayTypeBean payTypeBean) {
        // The entry to remove rides along so the handler deletes it only when the cancel reports
        // status 0.
        Message msg = new Message();
        msg.what = CheckOutUtil.FUNCTION_CANCELPAYTYPE;
        Bundle bundle = new Bundle();
        bundle.putSerializable(CheckOutUtil.PARAM_ONLINEPAYRESULTINFO, createOnlinePayResultInfo);
        bundle.putSerializable(CheckOutUtil.PARAM_PAYTYPEINFO,payTypeBean);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @Override
    public void failed(String msg) {
        // The text goes through TableUtil.function_sendHandlerMsg under FUNCTION_FAILED, which
        // hides loading and shows it as a failure tip.
        TableUtil.function_sendHandlerMsg(mHandler, msg, TableUtil.FUNCTION_FAILED);
    }


    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that calls initData; all UI effects of presenter results happen here.
     */
    private class CheckOutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {// handle message
            super.handleMessage(msg);
            // A reply that arrives after the screen has gone has no context to show in.
            if (getContext() == null) {
                return;
            }
            switch (msg.what) {
                case TableUtil.FUNCTION_SHOWLOADING:
                    mLoadingDialog.show();
                    break;

                case TableUtil.FUNCTION_HIDELOADING:
                    mLoadingDialog.hide();

                case TableUtil.FUNCTION_SUCCESS:
                    mLoadingDialog.hide();
                    break;

                case TableUtil.FUNCTION_FAILED:
                    mLoadingDialog.hide();
                    // msg.obj carries the text set by function_sendHandlerMsg and is trimmed
                    // before display.
                    TipDialog.showFailedTip(getContext(), msg.obj.toString().trim());
                    break;

                case TableUtil.FUNCTION_INFO:
                    TipDialog.showInfoTip(getContext(), msg.obj.toString().trim());
                    break;

                /**
                 * 下单
                 */
                case CheckOutUtil.FUNCTION_CREATEONLINEPAY:
                    // 获得数据
                    Bundle bundle = msg.getData();
                    CreateOnlinePayResultInfo createOnlinePayResultInfo = (CreateOnlinePayResultInfo) bundle.getSerializable(CheckOutUtil.PARAM_ONLINEPAYRESULTINFO);
                    mQrcode = bundle.getString(CheckOutUtil.PARAM_ONLINEPAYQRCODE);
                    if (createOnlinePayResultInfo != null) {
                        switch (createOnlinePayResultInfo.pstatus) {
                            // Status 1: the payment is already settled, so its entries are added
                            // right away.
                            case CheckOutUtil.PSTATUS_1:
                                addOnlinePayTypeList(createOnlinePayResultInfo);
                                break;
                            case CheckOutUtil.PSTATUS_2:
                            case CheckOutUtil.PSTATUS_5:
                                // Status 2 or 5: start polling, first query after 3 s, after which
                                // runnable reschedules itself every 2 s. With visitnum 0 or less
                                // the poll just posted is removed and loading hidden, so no query
                                // is made.
                                mVisitnum = mOnlinePayTypeInfo.realmGet$visitnum();
                                mHandler.postDelayed(runnable, 3000);
                                if (mVisitnum <= 0) {
                                    mHandler.removeCallbacks(runnable);
                                    mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
                                }
                                break;
                            default:
                                // Any other status fails with the server's msg.
                                TableUtil.function_sendHandlerMsg(mHandler, createOnlinePayResultInfo.msg, TableUtil.FUNCTION_FAILED);
                        }
                    } else {
                        TableUtil.function_sendHandlerMsg(mHandler, getString(R.string.retun_null_tip), TableUtil.FUNCTION_FAILED);
                    }
                    break;

                /**
                 * 查询
                 */
                case CheckOutUtil.FUNCTION_GETPAYTYPESTATUS:
                    // 获得数据
                    bundle = msg.getData();
                    CreateOnlinePayResultInfo statusResultInfo = (CreateOnlinePayResultInfo) bundle.getSerializable(CheckOutUtil.PARAM_ONLINEPAYRESULTINFO);
                    String msgAwait = statusResultInfo.msg;
                    switch (statusResultInfo.pstatus) {
                        case CheckOutUtil.PSTATUS_1:
                            // Paid: pending poll runs are removed before the entries are added, so
                            // no further query goes out.
                            mHandler.removeCallbacks(runnable);
                            addOnlinePayTypeList(statusResultInfo);
                            ToastUtil.show(getContext(), getString(R.string.checkoutfragment_onlinepay_success));
                        break;
                        case CheckOutUtil.PSTATUS_2:
                        case CheckOutUtil.PSTATUS_5:
                            // Still waiting: only the server text is shown; polling goes on
                            // because runnable has already rescheduled itself.
                            ToastUtil.show(getContext(), msgAwait);
                            break;
                        case CheckOutUtil.PSTATUS_3:
                            //状态返回 3 有提示
                            mHandler.removeCallbacks(runnable);
                            ToastUtil.show(getContext(), msgAwait);
                            break;
                        default:
                            // An unknown status stops polling and reports msg as a failure; both
                            // messages sent here hide loading.
                            mHandler.removeCallbacks(runnable);
                            mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
                            TableUtil.function_sendHandlerMsg(mHandler,msgAwait,TableUtil.FUNCTION_FAILED);
                    }
                    break;
                /**
                 * 取消
                 */
                case CheckOutUtil.FUNCTION_CANCELPAYTYPE:
                    // 获得数据
                    bundle = msg.getData();
                    createOnlinePayResultInfo = (CreateOnlinePayResultInfo) bundle.getSerializable(CheckOutUtil.PARAM_ONLINEPAYRESULTINFO);
                    TableInfo.OrderBean.PayTypeBean payTypeBean = (TableInfo.OrderBean.PayTypeBean) bundle.getSerializable(CheckOutUtil.PARAM_PAYTYPEINFO);
                    String msgCancel = createOnlinePayResultInfo.msg;
                    // Only pstatus 0 removes the entry and refunds it into the balance. Any other
                    // status keeps the entry and shows the server msg as a failure tip.
                    if (createOnlinePayResultInfo.pstatus == 0) {
                        delAndRePrice(payTypeBean);
                        TableUtil.function_sendHandlerMsg(mHandler, msgCancel, TableUtil.FUNCTION_SUCCESS);
                    } else {
                        TableUtil.function_sendHandlerMsg(mHandler, msgCancel, TableUtil.FUNCTION_FAILED);
                    }
                    break;

                /**
                 * 返回
                 */
                case TableUtil.FUNCTION_UPDATETABLE:
                    // Leaves checkout through the same AppBus event as the back button.
                    AppBus.getInstanse().post(new CheckOutPopBusInfo());
                    break;
            }
        }
    }

    /**
     * 二维码扫码回调
     *
     * @param requestCode 请求码
     * @param resultCode  状态码
     * @param data        回调数据
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the scanner request finishing with RESULTCODE_ONLINEPAY is handled; other results
        // are ignored.
        if (requestCode == CheckOutUtil.REQUESTCODE_STARTQRCODE && resultCode == CheckOutUtil.RESULTCODE_ONLINEPAY) {
            //判断是否返回二维码，请求支付
            mOnleinPayResult = data.getString(CheckOutUtil.PARAM_ONLINEPAY_RESULT);
            if (!TextUtils.isEmpty(mOnleinPayResult)) {
                // Asks the presenter to create the online payment for the order's whole
                // yingshouprice, with the goods data from CheckOutUtil sent as a string.
                mCheckOutPresenter.createOnlinePay(getContext(), mOnlinePayTypeInfo.realmGet$methodtype(), XinyiApp.mCurrentTable.order.orderno, mOnleinPayResult, XinyiApp.mCurrentTable.order.yingshouprice, CheckOutUtil.function_getOnlinePayGoodsData().toString());
            } else {
                TipDialog.showFailedTip(getContext(), getString(R.string.checkoutfragment_scanner_error_tip));
            }
        }
    }


    /**
     * 轮询在线支付状态
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 查询次数用完后停止轮询
            if (mVisitnum <= 0) {
                mHandler.removeCallbacks(this);
                mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
                return;
            }
            // Reschedules itself before querying, so polling repeats every 2 s until the counter
            // runs out or a handler case removes it. Example: visitnum 3 gives queries at about 3,
            // 5 and 7 s, and the run at 9 s stops and hides loading.
            mHandler.postDelayed(this, 2000);
            mCheckOutPresenter.getOnlinePayStatus(getContext(), mOnlinePayTypeInfo.realmGet$methodtype(), mQrcode, XinyiApp.mCurrentTable.order.orderno, TimeUtil.getApiCurrentTimeStamp());
            mVisitnum--;
        }
    };

    /**
     * 计算已收、余额
     */
    private void addAndRePrice(double price) {
        // The list is rebuilt from order.paytype; this method adds no entry itself and only moves
        // the price from balance to received. Example: balance 50 and price 20 give received +20
        // and balance 30.
        notifiOrderPayTypewAdapter();
        mReceivedPrice = CalculationUtil.add(mReceivedPrice, price);
        mBalancePrice = CalculationUtil.sub(mBalancePrice, price);
    }

    /**
     * 计算已收、余额
     */
    private void delAndRePrice(TableInfo.OrderBean.PayTypeBean payTypeBean) {
        // Removes the entry from the order first so the rebuild drops its row, then returns its
        // price to the balance. Example: received 50 and balance 50 become 30 and 70 when a 20
        // entry is deleted.
        XinyiApp.mCurrentTable.order.paytype.remove(payTypeBean);
        notifiOrderPayTypewAdapter();
        mReceivedPrice = CalculationUtil.sub(mReceivedPrice, payTypeBean.price);
        mBalancePrice = CalculationUtil.add(mBalancePrice, payTypeBean.price);
    }

    /**
     * 添加在线支付
     */
    private void addOnlinePayTypeList(CreateOnlinePayResultInfo createOnlinePayResultInfo) {
        // Each paylist item becomes an online entry marked isonline 1 and del 2, the pair
        // delPayType checks before asking for a server cancel. Example: due 100 paid as 60 and 40
        // gives received 100, balance 0.
        for (CreateOnlinePayResultInfo.PaylistBean paid : createOnlinePayResultInfo.paylist) {
            TableInfo.OrderBean.PayTypeBean payTypeBean = new TableInfo.OrderBean.PayTypeBean();
            payTypeBean.ptid = paid.ptid;
            // The name comes from the pay type matched by ptid, while paytype comes from the
            // selected online type.
            payTypeBean.pname = CheckOutUtil.getPayType(paid.ptid).realmGet$pname();
            payTypeBean.paytype = mOnlinePayTypeInfo.realmGet$paytype();
            payTypeBean.price = paid.price;
            payTypeBean.isonline = 1;
            payTypeBean.member = 0;
            // Integer.valueOf throws NumberFormatException if the user's uid is not numeric.
            payTypeBean.uid = Integer.valueOf(XinyiApp.user.realmGet$uid());
            payTypeBean.del = 2;
            XinyiApp.mCurrentTable.order.paytype.add(payTypeBean);
            mReceivedPrice = CalculationUtil.add(mReceivedPrice, paid.price);
            mBalancePrice = CalculationUtil.sub(mBalancePrice, paid.price);
        }
        notifiOrderPayTypewAdapter();
        mHandler.sendEmptyMessage(TableUtil.FUNCTION_HIDELOADING);
    }

    /**
     * 确认取消在线支付方式
     */
    private void showDelOnlinePayDialog(TableInfo.OrderBean.PayTypeBean payTypeBean) {
        // Looked up before the dialog so the confirm action can send this type's methodtype; the
        // cancel also sends the last scanned code held in mOnleinPayResult, not a code stored on
        // the entry.
        OnlinePayTypeInfo onlinePayTypeInfo= CheckOutUtil.getOnlinePayType(payTypeBean.ptid);
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.checkoutfragment_cancelonlinepaytype_message))
                .addAction(getString(R.string.dialog_cancel), (dialog, index) -> {
                    // 取消
                    dialog.dismiss();
                })
                .addAction(0, getString(R.string.dialog_sure), 2, (dialog, index) -> {
                    // 确认
                    mCheckOutPresenter.cancelOnlinePay(getContext(), payTypeBean,  onlinePayTypeInfo.realmGet$methodtype(), mOnleinPayResult, XinyiApp.mCurrentTable.order.orderno);
                    dialog.dismiss();
                })
                .show();
    }
}
