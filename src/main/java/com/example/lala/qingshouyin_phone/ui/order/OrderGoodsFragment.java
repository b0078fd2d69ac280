/*
 * Runs the ordering screen for the table held in XinyiApp.mCurrentTable. The screen has a top bar
 * titled with the table name, a row of top-level goods categories, a content area loaded for the
 * chosen category, and a bottom sheet that holds the cart list. The cart is the table's
 * shop_car_goods list, a shared global that this fragment changes directly on add, delete and
 * clear. After a change it posts GoodsNoBusInfo on the Otto bus, and the fragment's own
 * updateGoodsNo subscriber then refreshes both adapters. The code needs initView before initData,
 * because initData sets adapters on views built there, and initData before initListener, because
 * initListener attaches listeners to the adapters initData creates.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.order.adapter.GoodsTypeAdapter;
import com.example.lala.qingshouyin_phone.ui.order.adapter.ShopCarGoodsListAdapter;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.OrderPopBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.example.lala.qingshouyin_phone.ui.table.interfaces.OnShopCarGoodsClickListener;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.squareup.otto.Subscribe;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cart adapter calls back into onAddClick, onDelClick and the two menu methods through this
 * interface, because initListener registers this fragment with setOnShopCarGoodsClickListener.
 */
public class OrderGoodsFragment extends BaseFragment implements OnShopCarGoodsClickListener{

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_top_goodstype)
    RecyclerView idTopGoodstype;
    @BindView(R.id.id_bottomsheet)
    BottomSheetLayout idBottomsheet;

    /**
     * The cart layout is inflated once and reused each time the bottom sheet is shown.
     */
    private View mShopCarView;
    private TextView idClearBtn;
    private SwipeMenuRecyclerView idShopcarGoods;
    private GoodsTypeAdapter mGoodsTypeAdapter;
    private ShopCarGoodsListAdapter mShopCarGoodsListAdapter;
    /**
     * The list is held in sorted order, and the same list is handed to the category adapter, so a
     * clicked index maps to the right gtid.
     */
    private List<GoodsTypeInfo> mTopGoodsTypeList;

    public static OrderGoodsFragment newInstance(){
        return new OrderGoodsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ordergoods);
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initTopGoodsTypeRecyclerView();
        initShopCarView();
    }

    private void initTopBar(){
        // XinyiApp.mCurrentTable must be set before this view is initialised, because its name is
        // read here without a null check.
        idTopbar.setTitle(XinyiApp.mCurrentTable.name);
        idTopbar.addRightImageButton(R.mipmap.ic_topbar_search,R.id.topbar_right_search_button).setOnClickListener(v->{
            // Any open cart sheet is closed before the search fragment is started.
            if(idBottomsheet.isSheetShowing())
                idBottomsheet.dismissSheet();
            start(GoodsSearchFragment.newInstance());
        });
    }

    private void initTopGoodsTypeRecyclerView(){
        setDefaultLine(getContext(),idTopGoodstype);
        setRecyclerNoAnimator(idTopGoodstype);
    }

    /*
    * 将底部购物车内容放在view中，交由BottomSheetLayout进行展示
    * */
    private void initShopCarView(){
        // The parent is passed only for layout params (attachToRoot is false). The view enters the
        // sheet later, through showWithSheetView.
        mShopCarView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopcar,idBottomsheet,false);
        idClearBtn = mShopCarView.findViewById(R.id.id_clear_btn);
        idShopcarGoods = mShopCarView.findViewById(R.id.id_shopcar_goods);
        // Both values are instance field initialisers, so they are already assigned when this runs
        // after construction.
        idShopcarGoods.setSwipeMenuCreator(swipeMenuCreator);
        idShopcarGoods.setSwipeMenuItemClickListener(mMenuItemClickListener);
        setDefaultLine(getContext(),idShopcarGoods);
        setRecyclerNoAnimator(idShopcarGoods);
    }

    @Override
    public void initData() {
        super.initData();
        initTopGoodsType();
        initShopCarGoodsList();
    }

    private void initTopGoodsType(){
        mTopGoodsTypeList = OrderUtil.getTopGoodsTypeList();
        // The comparator gives t1 minus t0, which sorts by ordering from high to low. For example,
        // orderings 1, 5, 3 become 5, 3, 1.
        Collections.sort(mTopGoodsTypeList,(t0,t1)->t1.realmGet$ordering()-t0.realmGet$ordering());
        mGoodsTypeAdapter = new GoodsTypeAdapter(mTopGoodsTypeList);
        idTopGoodstype.setAdapter(mGoodsTypeAdapter);
        // The first category is selected by default. Content is loaded only when at least one
        // category exists, so an empty list leaves the content area unfilled.
        mGoodsTypeAdapter.setSelection(0);
        if(mTopGoodsTypeList.size()>0)
            initSecondGoodsType(mTopGoodsTypeList.get(0).realmGet$gtid());
    }

    /**
     * This is called once from initTopGoodsType with the first category and again on every
     * category tap with the tapped one.
     */
    protected void initSecondGoodsType(int gtid){
        // findFragment looks among this fragment's siblings, not in the child manager the content
        // fragment is loaded into, so every call loads the content for the given gtid.
        if(findFragment(OrderGoodsContentFragment.class)==null){
            loadRootFragment(R.id.id_goodscontent_fl,OrderGoodsContentFragment.newInstance(gtid));
        }
    }

    /*
     * 初始化已点菜品
     * */
    private void initShopCarGoodsList(){
        mShopCarGoodsListAdapter = new ShopCarGoodsListAdapter();
        idShopcarGoods.setAdapter(mShopCarGoodsListAdapter);
        mShopCarGoodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The back button only closes the cart sheet when the sheet is open. Otherwise it posts
        // OrderPopBusInfo instead of popping the fragment itself.
        idTopbar.addLeftBackImageButton().setOnClickListener(v->{
            if(idBottomsheet.isSheetShowing())
                idBottomsheet.dismissSheet();
            else
                AppBus.getInstanse().post(new OrderPopBusInfo());
        });
        //item点击监听
        mGoodsTypeAdapter.setOnItemClickListener((index,itemview)->{
            mGoodsTypeAdapter.setSelection(index);
            initSecondGoodsType(mTopGoodsTypeList.get(index).realmGet$gtid());
        });
        //购物车中商品点击事件监听
        mShopCarGoodsListAdapter.setOnShopCarGoodsClickListener(this);
        //清空购物车按钮点击事件监听
        idClearBtn.setOnClickListener(v-> new QMUIDialog.MessageDialogBuilder(getContext())
            .setTitle(getString(R.string.dialog_title))
            .setMessage(getString(R.string.ordergoodsfragment_clearshopcardialog_message))
            .addAction(getString(R.string.dialog_cancel),(dialog,index)->dialog.dismiss())
            .addAction(0,getString(R.string.dialog_sure),QMUIDialogAction.ACTION_PROP_NEGATIVE,(dialog,index)->{
                // The table's cart is replaced with a new empty list. updateShopCar then posts the
                // count event and closes the sheet, because the cart is now empty.
                XinyiApp.mCurrentTable.shop_car_goods = new ArrayList<>();
                mShopCarGoodsListAdapter.notifyDataSetChanged();
                updateShopCar();
                dialog.dismiss();
            }).show());
    }

    @Override
    public void onAddClick(int index,ShopCarGoodsInfo goodsInfo) {
        //称重商品不能进行加号操作
        if(goodsInfo.wstatus==1) {
            TipDialog.showFailedTip(_mActivity,"称重商品不能进行此操作");
            return;
        }
        goodsInfo.goodsno++;
        goodsInfo.weight = goodsInfo.weight+1;
        AppBus.getInstanse().post(new GoodsNoBusInfo());
    }

    @Override
    public void onDelClick(int index,ShopCarGoodsInfo goodsInfo) {
        goodsInfo.goodsno--;
        goodsInfo.weight = goodsInfo.weight-1;
        //判断购物车中当前商品件数，是否小于等于0，如果小于，移出指定商品
        if(goodsInfo.goodsno<=0){
            //判定是否是套餐
            if(goodsInfo.peicaiid==1){
                //是套餐主商品,将其套餐内商品一并装入delList数组
                List<ShopCarGoodsInfo> delList = new ArrayList<>();
                // Removing a package main item also removes every cart entry whose peicaiid equals
                // its fcargoodsid. For example, a main item with two sub-items gives a delList of
                // size 3.
                delList.add(goodsInfo);
                for(ShopCarGoodsInfo item:XinyiApp.mCurrentTable.shop_car_goods){
                    if(item.peicaiid==goodsInfo.fcargoodsid)
                        delList.add(item);
                }
                // Only the sub-items are counted here, so the main item is excluded: size 3 gives
                // subCounter(2).
                mShopCarGoodsListAdapter.subCounter(delList.size()-1);
                // The items are removed after the loop ends, because removing inside the for-each
                // over the same list would throw ConcurrentModificationException.
                XinyiApp.mCurrentTable.shop_car_goods.removeAll(delList);
            }else{
                //是普通商品 | 是套餐内商品[peicaiid>1]
                if(goodsInfo.peicaiid>1){
                    //是套餐内商品,计数减1
                    mShopCarGoodsListAdapter.subCounter(1);
                }
                XinyiApp.mCurrentTable.shop_car_goods.remove(goodsInfo);
            }
        }
        updateShopCar();
    }

    /**
     * Each row gets two right-side swipe items, each 180 wide: operation at position 0 and remarks
     * at position 1. mMenuItemClickListener switches on these positions, so the order matters.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        //设置菜单右滑动
        SwipeMenuItem operationItem = new SwipeMenuItem(getContext()).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(R.string.ordergoodsfragment_goodsitem_menu_operation).setTextSize(16).setWidth(180)
                .setBackgroundColor(getResources().getColor(R.color.order_goods_item_menu_operation_bg))
                .setTextColor(Color.WHITE);
        SwipeMenuItem remarksItem = new SwipeMenuItem(getContext()).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(R.string.ordergoodsfragment_goodsitem_menu_remark).setTextSize(16).setWidth(180)
                .setBackgroundColor(getResources().getColor(R.color.order_goods_item_menu_remarks_bg))
                .setTextColor(Color.WHITE);
        rightMenu.addMenuItem(operationItem);
        rightMenu.addMenuItem(remarksItem);
    };

    @Override
    public void onRemakrsMenuClick(int index, ShopCarGoodsInfo goodsInfo) {
        // The package configuration dialog opens for the given item directly.
        SuitConfigureFragment.newInstance(goodsInfo).show(getFragmentManager(),"");
    }

    @Override
    public void onOperationMenuClick(int index, ShopCarGoodsInfo goodsInfo) {
        // The item is fetched again by index from the shared cart list, so index must be a valid
        // position in shop_car_goods.
        GoodsConfigureFragment.newInstance(XinyiApp.mCurrentTable.shop_car_goods.get(index),true).show(getFragmentManager(),"");
    }

    /*
     * 更新购物车信息
     * */
    private void updateShopCar(){
        // Posting the event leads to updateGoodsNo, which refreshes the category and cart
        // adapters. The sheet is closed once no goods remain.
        AppBus.getInstanse().post(new GoodsNoBusInfo());
        if(XinyiApp.mCurrentTable.shop_car_goods.size()<=0)
            idBottomsheet.dismissSheet();
    }

    /**
     * The menu is closed before the item is looked up. The adapter position is used as an index
     * into the shared cart list, so rows must stay in list order.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = menuBridge ->{
        menuBridge.closeMenu();
        ShopCarGoodsInfo goodsInfo = XinyiApp.mCurrentTable.shop_car_goods.get(menuBridge.getAdapterPosition());
        switch (menuBridge.getPosition()){
            case 0:
                GoodsConfigureFragment.newInstance(goodsInfo,true).show(getFragmentManager(),"");
                break;
            case 1:
                // Remarks can only be edited for package goods (suitflag 1). Any other item gets
                // an info tip.
                if(goodsInfo.suitflag==1)
                    SuitConfigureFragment.newInstance(goodsInfo).show(getFragmentManager(),"");
                else
                    TipDialog.showInfoTip(getContext(),getString(R.string.ordergoodsfragment_goodsitem_remark_tip));
                break;
        }
    };

    @Subscribe
    public void updateGoodsNo(GoodsNoBusInfo data){
        mGoodsTypeAdapter.notifyDataSetChanged();
        mShopCarGoodsListAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void updateShopCarStatus(ShopCarBusInfo data){
        if(idBottomsheet.isSheetShowing())
            idBottomsheet.dismissSheet();
        else if(XinyiApp.mCurrentTable.shop_car_goods.size()<=0)
            TipDialog.showInfoTip(getContext(),getString(R.string.tablelistfragment_tip_orderungoods));
        else
            idBottomsheet.showWithSheetView(mShopCarView);
    }
}
