/*
 * Shows the goods of one category, sorted by ordering, and turns a tap into an order entry.
 * addGoods picks the path from the goods' flags: straight add, a weight prompt, a combo event on
 * the bus, or the shared spec/garnish dialog. That dialog is built once in onStart and refilled by
 * showJardDialog for each goods. Its confirm button turns the chosen spec and garnish counts into
 * PackageDefaultInfo items before handing them to OrderUtil.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.interfaces.OnGoodsClickListener;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.common.widget.dialog.WeightDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PackageDefaultInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SpecificationsInfo;
import com.example.lala.qingshouyin_phone.ui.order.adapter.GarnishAdapter;
import com.example.lala.qingshouyin_phone.ui.order.adapter.GoodsListAdapter;
import com.example.lala.qingshouyin_phone.ui.order.adapter.SpecificationAdapter;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.OrderStartBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.example.lala.qingshouyin_phone.ui.order.widget.GrideViewScroll;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */

public class GoodsListFragment extends BaseFragment implements OnGoodsClickListener{

    @BindView(R.id.id_rv)
    RecyclerView idRv;

    /**
     * Set false after the first showJardDialog, so the dialog window width is set only once.
     */
    private boolean isFirst=true;
    /**
     * Filled once in initData and sorted; adapter positions index straight into it, so it must
     * keep the adapter's order.
     */
    private List<GoodsInfo> mGoodsList;
    private GoodsListAdapter mGoodsListAdapter;

    public static GoodsListFragment newInstance(){
        return new GoodsListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goodslist);
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is built on the first start and kept, so a dialog left open while the app
        // was in the background still closes itself; showJardDialog needs it to exist, so it can
        // be used only after onStart.
        if (dialog == null) {
            initDialog();
        }
    }

    @Override
    public void initView() {
        super.initView();

        initRecyclerView();
    }

    private void initRecyclerView(){
        setRecyclerNoAnimator(idRv);
        setDefaultLine(getContext(),idRv);
    }

    @Override
    public void initData() {
        super.initData();
        // newInstance sets no arguments, so the creator must attach a Bundle first; a Bundle
        // without "gtid" yields 0.
        int gtid=getArguments().getInt("gtid");
        mGoodsList= OrderUtil.getGoodsList(gtid);
        // Sorts highest ordering first: goods with ordering 5 and 2 come out as 5, then 2.
        Collections.sort(mGoodsList, (goodsInfo, t1) -> t1.ordering-goodsInfo.ordering);
        mGoodsListAdapter=new GoodsListAdapter(mGoodsList);
        idRv.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setOnGoodsClickListener(this);
    }

    @Override
    public void onClick(View view, int position) {
        addGoods(position);
    }

    @Override
    public void onAddClick(View mView, int mPosition) {
        addGoods(mPosition);
    }

    /**
     * Otto handler: any GoodsNoBusInfo posted on the bus redraws every row, as no position is
     * carried.
     */
    @Subscribe
    public void updateGoodsListAdapter(GoodsNoBusInfo mGoodsNoBusInfo){
        mGoodsListAdapter.notifyDataSetChanged();
    }

    /**
     * Both row taps and add-button taps end here, so one tap can open a dialog instead of adding
     * at once.
     */
    private void addGoods(int position){
        GoodsInfo mGoodsInfo= mGoodsList.get(position);
        if (mGoodsInfo.suitflag==1){    //是套餐
            if (mGoodsInfo.suitflagtype==2){       //组合套餐
                // A combo set is started over the bus only if its combo info has at least one
                // entry; an empty one only shows a tip.
                GoodsZuheInfo mGoodsZuheInfo=GoodsUtil.getGoodsZuheInfo(mGoodsInfo.goodsid);
                if (mGoodsZuheInfo.realmGet$info()!=null&&mGoodsZuheInfo.realmGet$info().size()>0){
                    AppBus.getInstanse().post(new OrderStartBusInfo(false,mGoodsInfo));
                }else {
                    TipDialog.showFailedTip(getContext(),getString(R.string.goodslistfragment_goods_unsuit_tip));
                }
            }else if (mGoodsInfo.suitflagtype==3){     //自定义套餐
                showJardDialog(mGoodsInfo,1);
            }else {    //固定套餐
                OrderUtil.function_addGoods(getContext(),mGoodsInfo,getFragmentManager());
            }
        }else {
            // Weighed goods always go through the weight prompt, even if garnishes exist for them.
            if (mGoodsInfo.wstatus==1){       //称重商品
                showInputWeightDialog(mGoodsInfo);
            }else {
                // Garnishes are looked up by the goodsid as a String, the key form used throughout
                // for XinyiApp's maps.
                if (XinyiApp.goodsGranishInfo.containsKey(String.valueOf(mGoodsInfo.goodsid))){        //配菜
                    showJardDialog(mGoodsInfo,0);
                }else {
                    OrderUtil.function_addGoods(getContext(),mGoodsInfo,getFragmentManager());
                }
            }
        }
    }


    private void showInputWeightDialog(GoodsInfo mGoodsInfo) {
        // A new weight dialog is built per tap, so no state carries over between weighed goods.
        WeightDialog dialog = new WeightDialog(getActivity(),mGoodsInfo.guid);
        dialog.setDialogActionListener(new WeightDialog.DialogActionListener() {
            @Override
            public void doComfirm(double weight) {
               // Adds the goods with the weight entered; cancel adds nothing.
               OrderUtil.function_addWeightGoods(getContext(),mGoodsInfo,weight,getFragmentManager());
            }

            @Override
            public void doCancel() {
            }
        });
        dialog.show();
    }


    //-----------------------------已点配菜-----------------------------


    private Button dialogOneBtn;
    private TextView tvGoodsname;
    private RecyclerView rlvSpec;        //规格
    private GrideViewScroll rlvJardiniere;     //配菜   可多选
    private RecyclerView rlvRemark;    //备注
    /**
     * Built once by initDialog and reused, so showJardDialog only refills the views held in the
     * fields above.
     */
    private AlertDialog dialog;
    private TextView tvSpec,jardiniere,remark;
    private void initDialog() {

        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jard, null, false);
        dialog = (new  AlertDialog.Builder(getContext())).setView(v).create();
        // Outside touches don't close it; the back icon or a successful confirm dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        tvSpec=(TextView) v.findViewById(R.id.tv_spec);
        jardiniere=(TextView) v.findViewById(R.id.jardiniere);
         remark=(TextView) v.findViewById(R.id.remark);
        rlvSpec=(RecyclerView)v.findViewById(R.id.rlv_spec);
        rlvJardiniere=(GrideViewScroll) v.findViewById(R.id.rlv_jardiniere);
        rlvRemark=(RecyclerView) v.findViewById(R.id.rlv_remark);
        dialogOneBtn=(Button)v.findViewById(R.id.btn_dialog_one);
        tvGoodsname=(TextView)v.findViewById(R.id.tv_goodsname);
        v.findViewById(R.id.iv_back).setOnClickListener(mView->dialog.dismiss());
        rlvSpec.setAnimation(null);
        rlvRemark.setAnimation(null);
    }

    /**
     * mType 1 shows specs plus the garnishes of the chosen spec; mType 0 shows only the goods' own
     * garnishes. The two lists are new on each call and captured by the listeners set here.
     */
    private void showJardDialog(GoodsInfo mGoodsInfo, int mType) {
        // Closes a dialog left open so the views are refilled from scratch for the new goods.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        if(isFirst){
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Sets the width to 90% of the screen: a 1080-pixel-wide screen gives 972.
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
            dialog.getWindow().setAttributes(params);
            isFirst=false;
        }
        tvGoodsname.setText(mGoodsInfo.goodsname);
        final List<SpecificationsInfo> specList=new ArrayList<>();
        final List<GoodsGranishInfo> garnishList=new ArrayList<>();
        if (mType==1){

            //规格
            if (XinyiApp.goodsSpecificationsInfo.containsKey(String.valueOf(mGoodsInfo.goodsid))){
                // specList holds the map's own objects, so choice flags set in the dialog stay on
                // them.
                specList.addAll(XinyiApp.goodsSpecificationsInfo.get(String.valueOf(mGoodsInfo.goodsid)));
                int visi=(specList.isEmpty()?View.GONE:View.VISIBLE);
               tvSpec.setVisibility(visi);
                rlvSpec.setVisibility(visi);
                final SpecificationAdapter adapter=new SpecificationAdapter(getContext(),specList);
                // Preselects every spec whose defaultX is 1 and clears any choice an earlier
                // dialog left on these shared objects. Each default adds its own garnishes, so
                // several defaults pile their lists together and oldPosition ends on the last one.
                for(int i=0;i<specList.size();i++){
                    SpecificationsInfo mInfo=specList.get(i);
                    Log.d("showJardDialog", "" + mInfo.getDefaultX());
                    mInfo.setChoice(false);
                    if (mInfo.getDefaultX()==1){
                        mInfo.setChoice(true);
                        adapter.setOldPosition(i);
                        if (XinyiApp.goodsGranishInfo.containsKey(String.valueOf(mInfo.getGoodsid()))){
                            garnishList.addAll(XinyiApp.goodsGranishInfo.get(String.valueOf(mInfo.getGoodsid())));
                        }else {
                            TipDialog.showFailedTip(getContext(),"没有可选配菜");
                        }
                    }
                }
                rlvSpec.setAdapter(adapter);
                //配菜
                visi=(garnishList.isEmpty()?View.GONE:View.VISIBLE);
                jardiniere.setVisibility(visi);
                rlvJardiniere.setVisibility(visi);
                final GarnishAdapter mGarnishAdapter=new GarnishAdapter(getContext(),garnishList);
                rlvJardiniere.setAdapter(mGarnishAdapter);

                //选择规格
                adapter.setOnItemClickListener((BaseQuickAdapter mBaseQuickAdapter, View view, int position)->{
                    // A spec whose goods are disabled can't be chosen, and the earlier choice and
                    // garnishes stay.
                    SpecificationsInfo mInfo=specList.get(position);
                    if(!mInfo.isGoodsEnable()){
                        TipDialog.showFailedTip(getContext(),"商品缺失");
                        return;
                    }
                    adapter.resetOldPositionSelection(position);
                    // The list is cleared and refilled in place because mGarnishAdapter holds this
                    // same list, so its notify shows the new spec's garnishes.
                    garnishList.clear();
                    String goodsId=String.valueOf(mInfo.getGoodsid());
                    if (XinyiApp.goodsGranishInfo.containsKey(goodsId)){
                        garnishList.addAll(  XinyiApp.goodsGranishInfo.get(goodsId));
                    }else {
                        TipDialog.showFailedTip(getContext(),"没有可选配菜");
                    }
                    int mVisi=(garnishList.isEmpty()?View.GONE:View.VISIBLE);
                    jardiniere.setVisibility(mVisi);
                    rlvJardiniere.setVisibility(mVisi);
                    mInfo.setChoice(true);
                    mBaseQuickAdapter.notifyDataSetChanged();
                    mGarnishAdapter.notifyDataSetChanged();
                });

                // The dialog opens only when a spec entry exists for the goods; otherwise only the
                // tip appears.
                dialog.show();
            }else {
                TipDialog.showFailedTip(getContext(),"未找到商品规格信息，请同步数据后重试");
            }
        }else {
            tvSpec.setVisibility(View.GONE);
            rlvSpec.setVisibility(View.GONE);
            //配菜
            if (XinyiApp.goodsGranishInfo.containsKey(String.valueOf(mGoodsInfo.goodsid))){
                garnishList.addAll(  XinyiApp.goodsGranishInfo.get(String.valueOf(mGoodsInfo.goodsid)));
                int visi=(garnishList.isEmpty()?View.GONE:View.VISIBLE);
                rlvJardiniere.setVisibility(visi);
                jardiniere.setVisibility(visi);
                GarnishAdapter mGarnishAdapter=new GarnishAdapter(getContext(),garnishList);
                rlvJardiniere.setAdapter(mGarnishAdapter);
                dialog.show();
            }else {
                TipDialog.showFailedTip(getContext(),"没有可选配菜");
            }
        }

        //加入列表
        dialogOneBtn.setOnClickListener(mView->{
            List<PackageDefaultInfo> mPackageList=null;
            // At most one spec goes into the package list: the first chosen one found.
            if (specList.size()>0){
                mPackageList=new ArrayList<>();
                for(SpecificationsInfo mInfo:specList){
                    if (mInfo.isChoice()){
                        mPackageList.add(GoodsUtil.parseToPackInfo(mInfo));
                        // specList holds the same objects as XinyiApp.goodsSpecificationsInfo, so
                        // the flag is cleared here; the next dialog clears the others on opening.
                        mInfo.setChoice(false);
                        break;
                    }
                }
            }
            if (garnishList.size()>0){
                if (mPackageList==null){
                    mPackageList=new ArrayList<>();
                }
                for(GoodsGranishInfo mInfo:garnishList){
                    // Only garnishes with a count above zero are taken; counts are reset to 0 so
                    // the shared objects start empty next time.
                    if (mInfo.getNumber()>0){
                        Log.d("showJardDialog", " " + mInfo.getNumber());
                        mPackageList.add(GoodsUtil.parseToPackInfo(mInfo));
                        mInfo.setNumber(0);
                    }
                }
            }

            // A spec dialog can't confirm with nothing chosen: the tip shows and the dialog stays
            // open. A garnish-only dialog may confirm with no extras.
            if ((mPackageList==null||mPackageList.isEmpty())&&mType==1){
                TipDialog.showFailedTip(getContext(),"请选择商品规格");
                return;
            }


            // Non-set goods are added as a list: the main goods with count 1, then a copy of each
            // extra priced at its addprice.
            if (mGoodsInfo.suitflag!=1){
                List<GoodsInfo> goodsList=new ArrayList<>();
                goodsList.add(mGoodsInfo);
                Map<Integer,Integer> map=new HashMap<>();
                map.put(mGoodsInfo.goodsid, 1);
                if (mPackageList!=null){
                    for (PackageDefaultInfo packageInfo : mPackageList) {
                        GoodsInfo goodsInfo=GoodsUtil.findGoodsById(packageInfo.realmGet$goodsid());
                        if (goodsInfo==null) {
                            // Extras whose goods can't be found are left out of the order.
                            continue;
                        }
                        GoodsInfo newGoodsInfo=new GoodsInfo(goodsInfo);
                        newGoodsInfo.price=packageInfo.realmGet$addprice();
                        goodsList.add(newGoodsInfo);
                        // The count map is keyed by goodsid, so two extras with one goodsid leave
                        // only the later count.
                        map.put(newGoodsInfo.goodsid, packageInfo.realmGet$goodsno());
                    }
                }
                OrderUtil.function_addGoodsList(getContext(),goodsList,map,getFragmentManager());
            }else {
                // A set keeps its extras attached as its package list instead of separate entries.
                OrderUtil.function_addGoods(getContext(),mGoodsInfo,getFragmentManager(),mPackageList);
            }


            // The lists are emptied after the order is handed on, so a second tap on the button
            // adds nothing more.
            if (!specList.isEmpty()){
                specList.clear();
            }
            if (!garnishList.isEmpty()){
                garnishList.clear();
            }
            dialog.dismiss();
        });
    }




}
