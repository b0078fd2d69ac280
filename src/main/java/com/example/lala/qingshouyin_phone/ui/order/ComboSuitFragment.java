/*
 * Lets the user pick goods for each group of a combo product, then adds the combo, priced from
 * those picks, to the order. initZuheGoodsData flattens the combo into RecyclerView rows and
 * creates one empty selection record per group. Clicks on goods rows toggle picks in those
 * records. The confirm button checks required groups, computes the price and hands a priced copy
 * of the goods to OrderUtil.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.interfaces.OnGoodsZuheButtonClickListener;
import com.example.lala.qingshouyin_phone.common.interfaces.OnGoodsZuheItemClickListener;
import com.example.lala.qingshouyin_phone.common.model.StringInfo;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfoInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheListInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.order.binder.GoodsZuheBottomBtnBinder;
import com.example.lala.qingshouyin_phone.ui.order.binder.GoodsZuheListBinder;
import com.example.lala.qingshouyin_phone.ui.order.binder.GoodsZuheTitleBinder;
import com.example.lala.qingshouyin_phone.ui.order.binder.GoodsZuheTypeBinder;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.OrderStartBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsZuheSelectInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ComboSuitFragment extends BaseBackFragment implements OnGoodsZuheItemClickListener,OnGoodsZuheButtonClickListener{

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_rv)
    RecyclerView idRv;

    /**
     * Static, so it is shared by all instances: each newInstance call replaces it, for every
     * fragment of this class, with a copy of its argument.
     */
    private static GoodsInfo mGoodsInfo;

    private Items mItems;
    private MultiTypeAdapter multiTypeAdapter;
    private GoodsZuheListBinder mGoodsZuheListBinder;
    private GoodsZuheBottomBtnBinder mGoodsZuheBottomBtnBinder;

    private GoodsZuheInfo mGoodsZuheInfo;
    private List<GoodsZuheInfoInfo> mGoodsZuheInfoList;
    /**
     * One record per combo group, in group order, holding the goods currently picked in that
     * group; filled in initZuheGoodsData and changed only in function_addGoods.
     */
    private List<GoodsZuheSelectInfo> mGoodsZuheSelectList = new ArrayList<>();

    public static ComboSuitFragment newInstance(GoodsInfo goodsInfo) {
        ComboSuitFragment fragment = new ComboSuitFragment();
        mGoodsInfo = new GoodsInfo(goodsInfo);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_combosuit);
        // Binds idTopbar and idRv to the content view just set; both must be bound before initView
        // or initBinder touches them.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initRecyclerView();
    }

    private void initTopBar() {
        setBackTopBar(idTopbar, mGoodsInfo.goodsname);
    }

    private void initRecyclerView() {
        setDefaultLine(getContext(), idRv);
        setRecyclerNoAnimator(idRv);
    }

    @Override
    public void initData() {
        super.initData();
        initBinder();
        initZuheGoodsData();
    }

    /**
     * The list and button binders are kept in fields because initListener attaches listeners to
     * them and function_addGoods calls updateList on the list binder. The title and group binders
     * are not needed after registration.
     */
    private void initBinder() {
        mGoodsZuheListBinder = new GoodsZuheListBinder();
        mGoodsZuheBottomBtnBinder = new GoodsZuheBottomBtnBinder();

        mItems = new Items();
        multiTypeAdapter = new MultiTypeAdapter(mItems);
        multiTypeAdapter.register(GoodsZuheInfo.class, new GoodsZuheTitleBinder());
        multiTypeAdapter.register(GoodsZuheInfoInfo.class, new GoodsZuheTypeBinder());
        multiTypeAdapter.register(GoodsZuheListInfo.class, mGoodsZuheListBinder);
        multiTypeAdapter.register(StringInfo.class, mGoodsZuheBottomBtnBinder);
        idRv.setAdapter(multiTypeAdapter);
    }

    /**
     * 初始化组合商品数据
     */
    private void initZuheGoodsData() {
        mGoodsZuheInfo = GoodsUtil.getGoodsZuheInfo(mGoodsInfo.goodsid);
        // Rows go in display order. For a combo with two groups of 3 and 2 goods, the list holds 1
        // title + (1 + 3) + (1 + 2) + 1 button = 9 rows, plus two selection records.
        mItems.add(mGoodsZuheInfo);
        mGoodsZuheInfoList = mGoodsZuheInfo.realmGet$info();
        for (GoodsZuheInfoInfo zuheInfoInfo : mGoodsZuheInfo.realmGet$info()) {
            mItems.add(zuheInfoInfo);
            mItems.addAll(zuheInfoInfo.realmGet$list());

            mGoodsZuheSelectList.add(function_getGoodsZuheSelectInfo(zuheInfoInfo));
        }
        mItems.add(new StringInfo(getResources().getString(R.string.dialog_sure)));
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        // Relies on initData having already created both binders; called before it, these calls
        // would hit null fields.
        super.initListener();
        mGoodsZuheListBinder.setOnGoodsZuheItemClickListener(this);
        mGoodsZuheBottomBtnBinder.setOnGoodsZuheButtonClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts an OrderStartBusInfo with an empty GoodsInfo on every destroy, whether or not
        // anything was added.
        AppBus.getInstanse().post(new OrderStartBusInfo(true, new GoodsInfo()));
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    public void onItemClick(int index, GoodsZuheListInfo zuheListInfo) {
        function_addGoods(zuheListInfo, index);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm-button binder gets this listener, so any click here is the confirm
        // action.
        functionAddgoodstoshopcar();
    }

    /**
     * Builds the package list and the total price from the current picks. A required group
     * (isselect 1) with fewer picks than its selectnum stops the whole action with a tip naming
     * that group. Pricetype 1 takes the goods' own price, pricetype 2 sums the picks' addprice
     * values, and any other type leaves the price at 0. Example: with pricetype 2, picks priced 3
     * and 5 give 8, and minus a combo price of 2 that becomes 6.
     */
    private void functionAddgoodstoshopcar() {
        int pricetype = mGoodsZuheInfo.realmGet$pricetype();
        int gzisselect = mGoodsZuheInfo.realmGet$isselect();
        double gzprice = mGoodsZuheInfo.realmGet$price();

        List<PackageDefaultInfo> packageDefaultList = new ArrayList<>();
        double price = 0.0;
        boolean allGroupsComplete = true;
        for (GoodsZuheSelectInfo selectInfo : mGoodsZuheSelectList) {
            //选中的数量
            int selectnum = selectInfo.selectnum;
            //组合item名称
            String gziname = selectInfo.gziname;
            //选中的list
            List<GoodsZuheListInfo> mList = selectInfo.list;
            if (selectInfo.isselect == 1
                    && mList.size() != selectnum) {
                TipDialog.showInfoTip(getContext(), gziname + getResources().getString(R.string.ComboSuitFragment_goodsno_insufficient_tip));
                return;
            }
            // allGroupsComplete stays true only if every group, optional ones included, is
            // complete.
            if (mList.size() != selectnum){
                allGroupsComplete = false;
            }

            for (GoodsZuheListInfo info : mList) {
                PackageDefaultInfo packageDefaultInfo = new PackageDefaultInfo();
                packageDefaultInfo.realmSet$goodsid(info.realmGet$goodsid());
                packageDefaultInfo.realmSet$goodsno(1);
                packageDefaultInfo.realmSet$goodsname(GoodsUtil.getGoodsNmae(info.realmGet$goodsid()));
                packageDefaultInfo.realmSet$addprice(info.realmGet$addprice());

                packageDefaultList.add(packageDefaultInfo);

                if (pricetype == 1) {
                    // The price is assigned, not added, so several picks still give just the
                    // goods' own price; with no picks at all the price stays 0.
                    price = mGoodsInfo.price;
                } else if (pricetype == 2) {
                    price = CalculationUtil.add(price, info.realmGet$addprice());
                }

                // The addprice is reset to 0 after its value has gone into price, so the package
                // list leaves with zero add-on prices.
                packageDefaultInfo.realmSet$addprice(0);
            }
        }

        // When gzisselect is 1, the combo price is subtracted only if every group, optional ones
        // too, has exactly selectnum picks; otherwise it is always subtracted. Example: pricetype
        // 1, goods price 20, gzprice 5, gzisselect 1 gives 15 when all groups are full, and 20
        // when one optional group is short.
        if (gzisselect == 1){
            if (allGroupsComplete){
                price = CalculationUtil.sub(price, gzprice);
            }
        }else {
            price = CalculationUtil.sub(price, gzprice);
        }

        // A negative total, such as 8 - 10 = -2, shows a tip and adds nothing; zero is allowed.
        if (price < 0){
            TipDialog.showInfoTip(getContext(), getResources().getString(R.string.ComboSuitFragment_price_lt_tip));
            return;
        }

        // The total goes into a copy, so a second confirm still starts from the goods' own price.
        GoodsInfo goodsInfo = new GoodsInfo(mGoodsInfo);
        goodsInfo.price = price;
        OrderUtil.function_addGoods(getContext(), goodsInfo, getFragmentManager(), packageDefaultList);
    }

    /**
     * 增加item到已经选择的集合
     *
     * @param zuheListInfo 添加的class
     * @param position     点击条目的索引（选中或者取消选中）
     */
    private void function_addGoods(GoodsZuheListInfo zuheListInfo, int position) {

        // The clicked goods' group is found by goods id. When no group holds it, the method
        // returns without refreshing the list binder.
        GoodsZuheInfoInfo infoInfo = function_getGoodsZuheInfoInfo(zuheListInfo);

        if (infoInfo == null){
            return;
        }

        for (GoodsZuheSelectInfo selectInfo : mGoodsZuheSelectList) {
            // Records are matched by name, zuhenum, selectnum and isselect rather than by
            // reference, so groups alike in all four fields match the same records.
            if (infoInfo.realmGet$gziname().equals(selectInfo.gziname)
                    && infoInfo.realmGet$zuhenum() == selectInfo.zuhenum
                    && infoInfo.realmGet$selectnum() == selectInfo.selectnum
                    && infoInfo.realmGet$isselect() == selectInfo.isselect ){

                List<GoodsZuheListInfo> mList = selectInfo.list;
                boolean removed = false;
                // A pick that is already in the group is removed, so clicking a row toggles it. A
                // removal does not stop the outer loop; an add or a refused add does.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).realmGet$goodsid() == zuheListInfo.realmGet$goodsid()){
                        mList.remove(i);
                        removed = true;
                        break;
                    }
                }
                if (!removed){
                    // A full group refuses a new pick with a tip instead of replacing one.
                    // Example: with selectnum 2 and picks [A, B], clicking C shows the tip and
                    // leaves [A, B], while clicking A leaves [B].
                    if (mList.size() == selectInfo.selectnum) {
                        TipDialog.showInfoTip(getContext(), getString(R.string.ComboSuitFragment_exceed_tip_first) + selectInfo.selectnum + getString(R.string.ComboSuitFragment_exceed_tip_last));
                        break;
                    } else {
                        mList.add(zuheListInfo);
                        break;
                    }
                }
            }
        }

        // Runs after every click whose group was found, whether the pick was added, removed or
        // refused.
        mGoodsZuheListBinder.updateList(mGoodsZuheSelectList, position);
    }

    /**
     * 根据组合商品分组创建选择信息
     *
     * @param infoInfo 组合商品数据
     */
    private GoodsZuheSelectInfo function_getGoodsZuheSelectInfo(GoodsZuheInfoInfo infoInfo) {
        GoodsZuheSelectInfo goodsZuheSelectInfo = new GoodsZuheSelectInfo();
        goodsZuheSelectInfo.gziname = infoInfo.realmGet$gziname();
        goodsZuheSelectInfo.zuhenum = infoInfo.realmGet$zuhenum();
        goodsZuheSelectInfo.selectnum = infoInfo.realmGet$selectnum();
        goodsZuheSelectInfo.isselect = infoInfo.realmGet$isselect();
        goodsZuheSelectInfo.ordering = infoInfo.realmGet$ordering();
        goodsZuheSelectInfo.list = new ArrayList<>();
        return goodsZuheSelectInfo;
    }

    /**
     * 获取组合商品中item对应的组合商品列表
     * @param mItem 组合商品中item类
     */
    private GoodsZuheInfoInfo function_getGoodsZuheInfoInfo(GoodsZuheListInfo mItem){
        // Linear search over all groups. The first group holding the goods id wins, and the result
        // is null when no group holds it.
        for (GoodsZuheInfoInfo infoInfo : mGoodsZuheInfoList) {
            for (GoodsZuheListInfo zuheListInfo : infoInfo.realmGet$list()) {
                if (zuheListInfo.realmGet$goodsid() == mItem.realmGet$goodsid()){
                    return infoInfo;
                }
            }
        }
        return null;
    }


    /**
     * Closes this fragment whenever a GoodsNoBusInfo event is delivered through Otto.
     */
    @Subscribe
    public void popself(GoodsNoBusInfo info) {
        pop();
    }
}
