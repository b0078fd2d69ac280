/*
 * Lets the user type a keyword, reruns a goods search by name or id on every edit, and adds a
 * tapped result to the order by routing on the item's package and weighing flags. onTextChanged
 * replaces mGoodsList with the GoodsUtil result and passes it to GoodsListAdapter, and click
 * positions from the adapter index into that list. Combination packages are posted as an
 * OrderStartBusInfo event on AppBus, and weighed items go through WeightDialog. Spec packages and
 * single items with garnish share one AlertDialog: it is built in onStart and refilled by
 * showJardDialog, whose confirm button turns the chosen spec and garnish counts into
 * PackageDefaultInfo entries for OrderUtil.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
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
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 关键词搜索商品界面
public class GoodsSearchFragment extends BaseBackFragment
        implements TextWatcher, OnGoodsClickListener{

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_search)
    EditText idSearch;
    @BindView(R.id.id_empty)
    QMUIEmptyView idEmpty;
    @BindView(R.id.id_goods)
    RecyclerView idGoods;

    /**
     * Holds the latest search result. Each text change replaces it, and addGoods reads positions
     * from it, so it must match what the adapter last received.
     */
    private List<GoodsInfo> mGoodsList;
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * The TextView, RecyclerView and Button fields below are looked up in this dialog's content
     * view by initDialog, so they stay null until onStart has run.
     */
    private AlertDialog dialog;
    private TextView tvSpec;
    private TextView jardiniere;
    private TextView tvGoodsname,remark;
    private RecyclerView rlvRemark;
    private RecyclerView rlvSpec;
    private GrideViewScroll rlvJardiniere;
    private Button dialogOneBtn;

    public static GoodsSearchFragment newInstance(){
        return new GoodsSearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goodssearch);
        // Binding right after setting the content view sets the four @BindView fields before any
        // method here reads them.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden only when it is still up, so a fragment closed by finish, which
        // already hid it, is not hidden again.
        if(QMUIKeyboardHelper.isKeyboardVisible(getActivity())){
            QMUIKeyboardHelper.hideKeyboard(idSearch);
        }
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();
        initSearchBar();
        initEmptyView();
        initRecyclerView();
    }

    private void initTopBar() {
        // The back arrow goes through finish, which closes the keyboard before popping the
        // fragment.
        idTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());

        Button searchBtn = idTopbar.addRightTextButton(
                getResources().getString(R.string.goodssearchfragment_searchbar_right_text),
                R.id.topbar_right_goodssearch_button);
        searchBtn.setTextColor(getResources().getColor(R.color.app_config_color_white));
        searchBtn.setTextSize(14);
        searchBtn.setOnClickListener(view -> {

        });
    }

    private void initSearchBar() {
        idSearch.setHint(getString(R.string.goodssearchfragment_searchbar_hint));
        // The keyboard opens at once so typing can start without tapping the field.
        QMUIKeyboardHelper.showKeyboard(idSearch,true);
        // Every edit then calls onTextChanged, which reruns the search.
        idSearch.addTextChangedListener(this);
    }

    private void initEmptyView() {
        // Shown at start and again whenever a search returns no goods.
        idEmpty.show(getString(R.string.goodsfragment_emptyview_title_text), getString(R.string.goodsfragment_emptyview_detail_text));
    }

    private void initRecyclerView(){
        setDefaultLine(getContext(), idGoods);
    }

    /**
     * Cleared after the first showJardDialog call widens the dialog window. Because the dialog is
     * reused, the width only needs setting once, e.g. 0.9 × 1080 px = 972 px.
     */
    private boolean isFirst = true;

    @Override
    public void onStart() {
        super.onStart();
        // The spec/garnish dialog and its child views are built on the first start and kept, so
        // a dialog left open while the app was in the background still closes itself.
        if (dialog == null) {
            initDialog();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter starts with an empty list; onTextChanged supplies real results.
        mGoodsList = new ArrayList<>();
        mGoodsListAdapter = new GoodsListAdapter(mGoodsList);
        idGoods.setAdapter(mGoodsListAdapter);
        // Registering this fragment routes both item taps and add-button taps to addGoods.
        mGoodsListAdapter.setOnGoodsClickListener(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back key after the same keyboard-and-pop path as the top bar
        // arrow.
        finish();
        return true;
    }

    private void finish(){
        QMUIKeyboardHelper.hideKeyboard(idSearch);
        pop();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the whole field rather than the changed range and trims it, so typing " 12 "
        // searches for "12".
        String key = idSearch.getText().toString().trim();
        mGoodsList = GoodsUtil.getGoodsListForNameOrId(key);
        // The empty view is hidden only when at least one item matched and is shown again for zero
        // matches.
        if(mGoodsList.size() > 0){
            idEmpty.hide();
        }else{
            initEmptyView();
        }
        // The adapter receives the new list together with the key that produced it.
        mGoodsListAdapter.updateSearchResultList(mGoodsList,key);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view, int position) {
        // Tapping the row and tapping its add button lead to the same addGoods path.
        addGoods(position);
    }

    @Override
    public void onAddClick(View view, int position) {
        addGoods(position);
    }

    /**
     * Any GoodsNoBusInfo event redraws the whole list; the event's contents are not read.
     */
    @Subscribe
    public void updateGoodsListAdapter(GoodsNoBusInfo busInfo){
        mGoodsListAdapter.notifyDataSetChanged();
    }

    /**
     * Routes an item by its flags. suitflag 1 with suitflagtype 2 is a combination package, 3 is a
     * spec package, and any other value is a general package. Otherwise wstatus 1 means weighed, a
     * garnish entry means the garnish dialog, and anything else is added directly. Example:
     * goodsid 57, suitflag 0, wstatus 0, with key "57" in XinyiApp.goodsGranishInfo, opens
     * showJardDialog with type 0.
     */
    private void addGoods(int position){
        // The keyboard is closed before any dialog or tip appears.
        QMUIKeyboardHelper.hideKeyboard(idTopbar);

        GoodsInfo mGoodsInfo = mGoodsList.get(position);
        if(mGoodsInfo.suitflag == 1) {
            if (mGoodsInfo.suitflagtype == 2) {   //组合套餐
                //查询该商品是否有配置组合套餐
                GoodsZuheInfo goodsZuheInfo = GoodsUtil.getGoodsZuheInfo(mGoodsInfo.goodsid);
                // The combination package is opened only when its configured info list exists and
                // has at least one entry; otherwise a failure tip is shown and nothing is added.
                if(goodsZuheInfo.realmGet$info()!=null && goodsZuheInfo.realmGet$info().size()>0) {
                    //跳转套餐详情
                    AppBus.getInstanse().post(new OrderStartBusInfo(false, mGoodsInfo));
                }else{
                    TipDialog.showFailedTip(getContext(),getString(R.string.goodslistfragment_goods_unsuit_tip));
                }

            }else if(mGoodsInfo.suitflagtype == 3){   //规格套餐
                showJardDialog(mGoodsInfo,1);
            }else{
                //一般套餐
                OrderUtil.function_addGoods(getContext(), mGoodsInfo, getFragmentManager());
            }
        }else{
            if(mGoodsInfo.wstatus == 1){     //称重商品（需要输入重量）
                showInputWeightDialog(mGoodsInfo);
            }else{
                // The garnish map is keyed by the goods id as a string, so the int id is converted
                // first.
                if(XinyiApp.goodsGranishInfo.containsKey(String.valueOf(mGoodsInfo.goodsid))){     //是否配菜
                    showJardDialog(mGoodsInfo,0);
                }else{      //非称重普通单品
                    OrderUtil.function_addGoods(getContext(), mGoodsInfo, getFragmentManager());
                }
            }
        }
    }

    private void showInputWeightDialog(GoodsInfo mGoodsInfo) {
        // The confirm callback passes the entered weight to OrderUtil.function_addWeightGoods, and
        // cancel adds nothing.
        WeightDialog weightDialog = new WeightDialog(getActivity(),mGoodsInfo.guid);
        weightDialog.setDialogActionListener(new WeightDialog.DialogActionListener() {
            @Override
            public void doComfirm(double weight) {
                OrderUtil.function_addWeightGoods(getContext(), mGoodsInfo, weight, getFragmentManager());
            }

            @Override
            public void doCancel() {}
        });
        weightDialog.show();
    }

    private void initDialog(){
        // Inflated once; the dialog and its child views are reused by every showJardDialog call.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_jard, null, false);
        dialog = new AlertDialog.Builder(getContext())
                .setView(contentView)
                .create();
        // Touching outside does not close it; the iv_back arrow and a successful confirm dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        tvSpec = contentView.findViewById(R.id.tv_spec);
        jardiniere = contentView.findViewById(R.id.jardiniere);
        remark = contentView.findViewById(R.id.remark);
        rlvSpec = contentView.findViewById(R.id.rlv_spec);
        rlvJardiniere = contentView.findViewById(R.id.rlv_jardiniere);
        rlvRemark = contentView.findViewById(R.id.rlv_remark);
        dialogOneBtn = contentView.findViewById(R.id.btn_dialog_one);
        tvGoodsname = contentView.findViewById(R.id.tv_goodsname);
        contentView.findViewById(R.id.iv_back)
                .setOnClickListener(v -> dialog.dismiss());
        rlvSpec.setAnimation(null);
        rlvRemark.setAnimation(null);
    }

    /*
     * @param mGoodsInfo 商品信息
     * @param type 商品类型 type=0:非称重类普通单品   =1:规格类套餐
     * */
    private void showJardDialog(GoodsInfo mGoodsInfo,int type){
        // Fills the shared dialog for one item and shows it only when there is something to pick.
        // Type 1 lists the item's specs and the garnish of the chosen spec, and type 0 lists only
        // the item's own garnish. Where no data is found, a tip is shown and the dialog stays
        // closed.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        // Done here rather than in initDialog, on the first call only.
        if(isFirst){
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth()*0.9);
            dialog.getWindow().setAttributes(layoutParams);
            isFirst = false;
        }
        tvGoodsname.setText(mGoodsInfo.goodsname);

        // Both lists are new on each call and are captured by the listeners set below. Since those
        // listeners are replaced on every call, the confirm button always works on the lists of
        // the latest call.
        List<SpecificationsInfo> specList = new ArrayList<>();
        List<GoodsGranishInfo> garnishList = new ArrayList<>();
        if(type == 1){
            if(XinyiApp.goodsSpecificationsInfo.containsKey(String.valueOf(mGoodsInfo.goodsid))){
                // The list is new, but its elements are the same SpecificationsInfo objects held
                // in XinyiApp.goodsSpecificationsInfo, so a choice left by an earlier dialog is
                // cleared below before the defaults are marked.
                specList.addAll(XinyiApp.goodsSpecificationsInfo.get(String.valueOf(mGoodsInfo.goodsid)));
                // The spec title and list are hidden when the stored spec list is empty.
                int visi = specList.isEmpty() ? View.GONE : View.VISIBLE;
                tvSpec.setVisibility(visi);
                rlvSpec.setVisibility(visi);
                SpecificationAdapter specAdapter = new SpecificationAdapter(getContext(),specList);
                // Every spec's choice is reset, then each spec with defaultX 1 is marked and its
                // garnish loaded. Example: specs [A default 0, B default 1] leave B chosen, old
                // position 1, and B's garnish listed. If several specs are defaults, each adds its
                // garnish and the old position ends at the last one.
                for (int j = 0; j < specList.size(); j++) {
                    SpecificationsInfo specInfo = specList.get(j);
                    Log.d("showJardDialog",""+specInfo.getDefaultX());
                    specInfo.setChoice(false);
                    if(specInfo.getDefaultX() == 1){     //默认选中当前规格
                        specInfo.setChoice(true);
                        specAdapter.setOldPosition(j);
                        if(XinyiApp.goodsGranishInfo.containsKey(String.valueOf(specInfo.getGoodsid()))){   //该规格是否有配菜
                            garnishList.addAll(XinyiApp.goodsGranishInfo.get(String.valueOf(specInfo.getGoodsid())));
                        }else{
                            // Shown when a default spec has no garnish entry; the dialog still
                            // opens with the garnish section hidden.
                            TipDialog.showFailedTip(getContext(),"没有可选配菜");
                        }
                    }
                }
                rlvSpec.setAdapter(specAdapter);
                // The garnish title and list are visible only when the default specs contributed
                // at least one garnish.
                visi = garnishList.isEmpty() ? View.GONE : View.VISIBLE;
                jardiniere.setVisibility(visi);
                rlvJardiniere.setVisibility(visi);
                GarnishAdapter garnishAdapter = new GarnishAdapter(getContext(), garnishList);
                rlvJardiniere.setAdapter(garnishAdapter);

                specAdapter.setOnItemClickListener((adp, view, pos) -> {
                    SpecificationsInfo specInfo = specList.get(pos);
                    // A disabled spec shows a tip and leaves the current selection and garnish
                    // list unchanged.
                    if(!specInfo.isGoodsEnable()){
                        TipDialog.showFailedTip(getContext(),"商品缺失");
                        return;
                    }
                    specAdapter.resetOldPositionSelection(pos);
                    // The list is refilled in place so the existing garnishAdapter, which holds
                    // it, shows the new spec's garnish after the notify below.
                    garnishList.clear();
                    if(XinyiApp.goodsGranishInfo.containsKey(String.valueOf(specInfo.getGoodsid()))){
                        garnishList.addAll(XinyiApp.goodsGranishInfo.get(String.valueOf(specInfo.getGoodsid())));
                    }else{
                        TipDialog.showFailedTip(getContext(),"没有可选配菜");
                    }
                    int vi = garnishList.isEmpty() ? View.GONE : View.VISIBLE;
                    jardiniere.setVisibility(vi);
                    rlvJardiniere.setVisibility(vi);
                    // The tapped spec is marked chosen; the confirm button later takes the first
                    // chosen spec in list order.
                    specInfo.setChoice(true);
                    adp.notifyDataSetChanged();
                    garnishAdapter.notifyDataSetChanged();
                });
                // Shown only after the spec list and its listener are in place.
                dialog.show();
            }else{
                //规格套餐，没有获取到商品规格
                TipDialog.showFailedTip(getContext(),"未找到商品规格信息，请同步数据后重试");
            }
        }else{
            // Single items have no specs, so the spec section is always hidden here.
            tvSpec.setVisibility(View.GONE);
            rlvSpec.setVisibility(View.GONE);
            if(XinyiApp.goodsGranishInfo.containsKey(String.valueOf(mGoodsInfo.goodsid))){
                //非规格商品，单品但具有配菜
                garnishList.addAll(XinyiApp.goodsGranishInfo.get(String.valueOf(mGoodsInfo.goodsid)));
                int vi = garnishList.isEmpty() ? View.GONE : View.VISIBLE;
                rlvJardiniere.setVisibility(vi);
                jardiniere.setVisibility(vi);
                GarnishAdapter garnishAdapter = new GarnishAdapter(getContext(), garnishList);
                rlvJardiniere.setAdapter(garnishAdapter);
                dialog.show();
            }else{
                //普通单品
                TipDialog.showFailedTip(getContext(),"没有可选配菜");
            }
        }

        // Builds packList from the first chosen spec, then from each garnish with a number above
        // zero. Example: spec B chosen and garnish X at 2 give [B, X]. Each garnish count is reset
        // to 0 as it is read, so the next opening starts from zero.
        dialogOneBtn.setOnClickListener(v -> {
            List<PackageDefaultInfo> packList = null;
            if (specList.size()>0) {
                packList = new ArrayList<>();
                for (SpecificationsInfo specInfo : specList) {
                    if(specInfo.isChoice()){
                        packList.add(GoodsUtil.parseToPackInfo(specInfo));
                        // Only the first chosen spec is taken. Its choice flag is cleared; the
                        // next dialog clears the others on opening.
                        specInfo.setChoice(false);
                        break;
                    }
                }
            }
            if(garnishList.size()>0){
                if(packList==null){
                    packList = new ArrayList<>();
                }
                for (GoodsGranishInfo garnishInfo : garnishList) {
                    if(garnishInfo.getNumber()>0){
                        packList.add(GoodsUtil.parseToPackInfo(garnishInfo));
                        garnishInfo.setNumber(0);
                    }
                }
            }
            // Spec packages (type == 1) need at least one chosen spec or garnish. Single items with
            // garnish may be confirmed with nothing picked, which adds the item alone.
            if ((packList!=null&&!packList.isEmpty())||type!=1) {
                // A single item is added once, together with each pack entry found by goods id.
                if (mGoodsInfo.suitflag != 1){     //单品
                    List<GoodsInfo> goodsList = new ArrayList<>();
                    goodsList.add(mGoodsInfo);
                    // Maps goods id to quantity; a later entry with the same id overwrites the
                    // earlier count.
                    Map<Integer, Integer> goodsMap = new HashMap<>();
                    goodsMap.put(mGoodsInfo.goodsid, 1);
                    if (packList != null) {
                        for(PackageDefaultInfo packInfo:packList){
                            GoodsInfo garnishGoods = GoodsUtil.findGoodsById(packInfo.realmGet$goodsid());
                            // Pack entries whose goods id is not found are skipped rather than
                            // failing the whole add.
                            if(garnishGoods ==null){
                                continue;
                            }
                            // The add-on price is set on the new GoodsInfo built from the found
                            // one, so the found object itself is not given that price.
                            garnishGoods = new GoodsInfo(garnishGoods);
                            garnishGoods.price = packInfo.realmGet$addprice();
                            goodsList.add(garnishGoods);
                            // The quantity comes from the pack entry's goodsno, while the main
                            // item keeps quantity 1.
                            goodsMap.put(garnishGoods.goodsid,packInfo.realmGet$goodsno());
                        }
                    }
                    OrderUtil.function_addGoodsList(getContext(),goodsList,goodsMap, getFragmentManager());
                }else{
                    //规格套餐
                    OrderUtil.function_addGoods(getContext(), mGoodsInfo, getFragmentManager(), packList);
                }
                specList.clear();
                garnishList.clear();
                // Dismissed only after a successful add; on the failure branch the dialog stays
                // open for another choice.
                dialog.dismiss();
            }else{
                // This tip applies only to spec packages, because the condition above always
                // passes when type != 1.
                TipDialog.showFailedTip(getContext(),"请选择商品规格");
            }
        });

    }

}
