package com.example.lala.qingshouyin_phone.ui.function_about;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class LocalInformationFragment extends BaseBackFragment {

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;

    public static LocalInformationFragment newInstance(){
        return new LocalInformationFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grouplist);
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initGroupListView();
    }

    private void initTopBar() {
        setBackTopBar(idTopbar,getString(R.string.aboutfragment_item_localinformation));
    }

    private void initGroupListView() {
        //门店编号
        QMUICommonListItemView itemWithDetail = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_storeno));
        itemWithDetail.setDetailText(XinyiApp.store.realmGet$code()+"");

        //门店名称
        QMUICommonListItemView itemWithDetail2 = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_storename));
        itemWithDetail2.setDetailText(XinyiApp.store.realmGet$name());

        //终端名称
        QMUICommonListItemView itemWithDetail3 = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_terminalname));
        itemWithDetail3.setDetailText(XinyiApp.terminal.realmGet$terminalname());

        //是否服务器
        QMUICommonListItemView itemWithDetail4 = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_ishost));
        itemWithDetail4.setDetailText(XinyiApp.terminal.realmGet$ishost()==0?getString(R.string.no_cn):getString(R.string.yes_cn));

        //是否联机下单
        QMUICommonListItemView itemWithDetail5 = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_networkorder));
        itemWithDetail5.setDetailText(XinyiApp.terminal.realmGet$networkorder()==0?getString(R.string.no_cn):getString(R.string.yes_cn));

        //品牌名称
        QMUICommonListItemView itemWithDetail6 = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_brandname));
        itemWithDetail6.setDetailText(XinyiApp.store.realmGet$bname());

        QMUIGroupListView.newSection(getContext())
                .addItemView(itemWithDetail, onClickListener -> {

                })
                .addItemView(itemWithDetail2, onClickListener -> {

                })
                .addItemView(itemWithDetail3, onClickListener -> {

                })
                .addItemView(itemWithDetail4, onClickListener -> {

                })
                .addItemView(itemWithDetail5, onClickListener -> {

                })
                .addItemView(itemWithDetail6, onClickListener -> {

                })
                .addTo(idGroupLv);
    }
    
}
