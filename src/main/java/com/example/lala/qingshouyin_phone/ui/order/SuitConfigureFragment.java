/*
 * Shows a dialog for editing the cooking-method remarks of each sub-item in a package cart entry.
 * newInstance stores the entry and a Gson JSON snapshot of it in static fields, so the values from
 * the latest call are the ones every instance uses. Row edits change the live entry in place. The
 * sure button keeps those edits and posts GoodsNoBusInfo. The cancel button and a dialog cancel
 * both hand the snapshot to GoodsConfigureUtil.restoredata.
 */
package com.example.lala.qingshouyin_phone.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseDialogFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsRemarkinfo;
import com.example.lala.qingshouyin_phone.ui.order.bus.GoodsNoBusInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsConfigureUtil;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;
import com.example.lala.qingshouyin_phone.ui.order.util.OrderUtil;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.util.ArrayList;
import java.util.List;

public class SuitConfigureFragment extends BaseDialogFragment {
    /**
     * The field is static; newInstance sets it and the instance methods read it.
     */
    private static ShopCarGoodsInfo mShopCarGoodsInfo;
    /**
     * This is the entry's JSON at the moment the dialog was opened, and it is the state the entry
     * is rolled back to.
     */
    private static String mShopCarCopyData;//从Gson处拿到的当前购物车信息拷贝

    @BindView(R.id.id_dialog_title)
    TextView idDialogTitle;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;
    @BindViews({R.id.id_btn_cancel,R.id.id_btn_sure})
    List<TextView> btnList;

    public static SuitConfigureFragment newInstance(ShopCarGoodsInfo shopCarGoodsInfo){
        SuitConfigureFragment fragment = new SuitConfigureFragment();
        Gson gson = new Gson();
        // The snapshot is taken in newInstance, before the dialog allows any edit.
        mShopCarCopyData = gson.toJson(shopCarGoodsInfo,ShopCarGoodsInfo.class);
        mShopCarGoodsInfo = shopCarGoodsInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_goodsconfigure);
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTitleView();
        initSuitGoodsGroupView();
    }

    private void initTitleView(){
        idDialogTitle.setText(getContext().getString(R.string.suitconfigfragment_title));
    }

    /*
     * 配置套餐赠品的GroupView,只可以配置做法,这里直接添加点击事件监听
     * 配置的数据直接写入mShopCarGoodsInfo
     * */
    private void initSuitGoodsGroupView(){
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext())
                .setTitle(getString(R.string.goodsconfigfragment_section_suitgoods));
        // There is one row per suitdata entry. Its detail text lists the remarks currently chosen
        // for that sub-item.
        for(int k=0;k<mShopCarGoodsInfo.suitdata.size();k++){
            ShopCarGoodsInfo.SuitdataBean item = mShopCarGoodsInfo.suitdata.get(k);
            QMUICommonListItemView itemView = idGroupLv.createItemView(item.goodsname);
            itemView.setDetailText(getRemarkItemText(item));
            itemView.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
            // Remark options are looked up by the sub-item's goodsid. When there are none, a tip
            // is shown instead of the choice dialog.
            section.addItemView(itemView,v->{
                List<GoodsRemarkinfo> remakList = GoodsUtil.getGoodsRemakrList(item.goodsid);
                if(remakList.size()>0)
                    showGoodsRemakrsDialog(remakList,item,itemView);
                else
                    TipDialog.showInfoTip(getContext(),getString(R.string.goodsconfigfragment_goodsnoremakrs_tip));
            });
        }
        section.addTo(idGroupLv);
    }

    @Override
    public void initListener() {
        super.initListener();
        // btnList follows the @BindViews id order: index 0 is cancel and index 1 is sure.
        btnList.get(0).setOnClickListener(v->{
            GoodsConfigureUtil.restoredata(mShopCarGoodsInfo,mShopCarCopyData);
            dismiss();
        });
        btnList.get(1).setOnClickListener(v->{
            // The in-place edits are kept, and the event lets bus subscribers such as
            // OrderGoodsFragment.updateGoodsNo redraw their lists.
            AppBus.getInstanse().post(new GoodsNoBusInfo());
            dismiss();
        });
    }

    /**
     * remarks holds remark ids as strings. Each is parsed with Integer.valueOf, which throws on a
     * non-numeric value, and looked up for its title. The titles are joined with commas and no
     * trailing comma; for example, ids "3" and "7" give "title3,title7". An empty list gives the
     * no-remarks text.
     */
    private String getRemarkItemText(ShopCarGoodsInfo.SuitdataBean info){
        if(info.remarks.size()<=0)
            return getString(R.string.goodsconfigfragment_unremakrs);
        else{
            StringBuilder builder = new StringBuilder();
            for(int k=0;k<info.remarks.size();k++){
                builder.append(GoodsUtil.getGoodsRemarkInfo(Integer.valueOf(info.remarks.get(k))).realmGet$title());
                if(k!=info.remarks.size()-1)
                    builder.append(",");
            }
            return builder.toString();
        }
    }

    /*
     * 显示修改套餐赠品的做法弹框
     * */
    private void showGoodsRemakrsDialog(List<GoodsRemarkinfo> remarkinfos,
                                              ShopCarGoodsInfo.SuitdataBean suitItem,
                                              QMUICommonListItemView view){
        // items is parallel to remarkinfos, so a checked index maps straight back to its
        // GoodsRemarkinfo.
        String[] items = new String[remarkinfos.size()];
        for(int k=0;k<remarkinfos.size();k++){
            items[k] = remarkinfos.get(k).realmGet$title();
        }
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(getActivity())
                .setCheckedItems(OrderUtil.getRemakeChecked(suitItem.remarks,remarkinfos))
                .addItems(items,(dialog,which)->{});
        builder.addAction(getResources().getString(R.string.dialog_cancel),(dialog,index)->dialog.dismiss());
        builder.addAction(getResources().getString(R.string.dialog_sure), (dialog, index) -> {
            // Remarks are replaced only when sure is pressed, and each new remark is stored as its
            // grid value turned into a string. Checking nothing gives an empty list, which then
            // shows the no-remarks text.
            suitItem.remarks = new ArrayList<>();
            for(int k=0;k<builder.getCheckedItemIndexes().length;k++){
                suitItem.remarks.add(""+remarkinfos.get(builder.getCheckedItemIndexes()[k]).realmGet$grid());
            }
            view.setDetailText(getRemarkItemText(suitItem));
            dialog.dismiss();
        });
        builder.show();
    }

    /*
     * 拦截dialog的OnCancel点击事件
     * 将当前购物车的数据更新为打开Fragment时的数据
     * */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        GoodsConfigureUtil.restoredata(mShopCarGoodsInfo,mShopCarCopyData);
    }
}
