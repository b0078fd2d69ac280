/*
 * Builds a list with two sections: print-type rows for network and bluetooth printing shown with
 * chevrons, and a single-receipt switch. The switch starts from the shared XinyiApp.settQianTai
 * value. Each toggle writes the new state into the SettQianTaiInfo row in Realm within a
 * transaction, then points XinyiApp.settQianTai at that row so other readers see the change. The
 * layout and bindings are set up in onCreate, before initView fills in the top bar and the list.
 */
package com.example.lala.qingshouyin_phone.ui.function_print;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.function_print.model.SettQianTaiInfo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class PrintQianTaiFragment extends BaseBackFragment {

    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView id_group_lv;

    public static PrintQianTaiFragment newInstance() {
        return new PrintQianTaiFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grouplist);
        // Binds the annotated fields so initTopBar and initGroupListView can use them.
        ButterKnife.bind(this, getContentView());
    }
    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initGroupListView();
    }


    private void initTopBar() {
        setBackTopBar(id_topbar, getString(R.string.printqiantaifragment_topbar_title));
    }

    private void initGroupListView() {
        QMUICommonListItemView netprint_item = id_group_lv.createItemView(getString(R.string.printqiantaifragment_item_netprint));
        netprint_item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView bluetoothprint_item = id_group_lv.createItemView(getString(R.string.printqiantaifragment_item_bluetoothprint));
        bluetoothprint_item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView singlereceipt_item = id_group_lv.createItemView(getString(R.string.printqiantaifragment_item_singlereceipt));
        singlereceipt_item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // The initial checked state is set before the listener is attached, so restoring the
        // stored value does not trigger a write.
        singlereceipt_item.getSwitch().setChecked(XinyiApp.settQianTai.realmGet$sett_select_singlereceipt());
        singlereceipt_item.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppRealm.getInstanse().executeTransaction(realm -> {
                // Relies on a SettQianTaiInfo row already existing; the first such row is updated
                // in place.
                SettQianTaiInfo settQianTaiInfo=realm.where(SettQianTaiInfo.class).findFirst();
                settQianTaiInfo.realmSet$sett_select_singlereceipt(isChecked);
                realm.copyToRealmOrUpdate(settQianTaiInfo);
                // Replaces the shared copy with the updated row, so later reads reflect the
                // toggle.
                XinyiApp.settQianTai=settQianTaiInfo;
            });
        });

        // Items appear in the order they are added, and each titled section is attached to
        // id_group_lv by addTo.
        QMUIGroupListView.newSection(getContext())
                .setTitle(getString(R.string.printqiantaifragment_item_title_printtype))
                .addItemView(netprint_item, view -> {

                })
                .addItemView(bluetoothprint_item, view -> {

                })
                .addTo(id_group_lv);

        QMUIGroupListView.newSection(getContext())
                .setTitle(getString(R.string.printqiantaifragment_item_title_qiantaipeintsett))
                .addItemView(singlereceipt_item, view -> {

                })
                .addTo(id_group_lv);
    }
}
