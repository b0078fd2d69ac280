/*
 * Shows read-only details of the current store and terminal in a grouped list under a top bar with
 * a back button. onCreate inflates the group list layout and binds the views. initView then sets
 * the title and builds six rows whose detail text comes from XinyiApp.store and XinyiApp.terminal.
 * Both static objects are dereferenced directly, so they must be non-null before initView runs.
 */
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
        // This layout must contain id_topbar and id_group_lv, or the binding in the next line
        // throws.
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
        QMUICommonListItemView storeNoItem = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_storeno));
        // Appending "" turns the code value into the String that setDetailText receives.
        storeNoItem.setDetailText(XinyiApp.store.realmGet$code()+"");

        //门店名称
        QMUICommonListItemView storeNameItem = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_storename));
        storeNameItem.setDetailText(XinyiApp.store.realmGet$name());

        //终端名称
        QMUICommonListItemView terminalNameItem = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_terminalname));
        terminalNameItem.setDetailText(XinyiApp.terminal.realmGet$terminalname());

        //是否服务器
        QMUICommonListItemView isHostItem = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_ishost));
        // Only 0 shows "no"; any other value, not just 1, shows "yes".
        isHostItem.setDetailText(XinyiApp.terminal.realmGet$ishost()==0?getString(R.string.no_cn):getString(R.string.yes_cn));

        //是否联机下单
        QMUICommonListItemView networkOrderItem = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_networkorder));
        // Same mapping as the server flag: 0 is "no", anything else "yes".
        networkOrderItem.setDetailText(XinyiApp.terminal.realmGet$networkorder()==0?getString(R.string.no_cn):getString(R.string.yes_cn));

        //品牌名称
        QMUICommonListItemView brandNameItem = idGroupLv.createItemView(getString(R.string.localinformationfragment_item_brandname));
        brandNameItem.setDetailText(XinyiApp.store.realmGet$bname());

        // Every row's click handler is empty, so the rows are display-only; this order sets their
        // on-screen order.
        QMUIGroupListView.newSection(getContext())
                .addItemView(storeNoItem, view -> {

                })
                .addItemView(storeNameItem, view -> {

                })
                .addItemView(terminalNameItem, view -> {

                })
                .addItemView(isHostItem, view -> {

                })
                .addItemView(networkOrderItem, view -> {

                })
                .addItemView(brandNameItem, view -> {

                })
                .addTo(idGroupLv);
    }
    
}
