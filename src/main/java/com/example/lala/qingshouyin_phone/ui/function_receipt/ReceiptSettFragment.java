/*
 * Shows a settings screen with two switches that toggle the keyong and houchu flags of the stored
 * ReceiptSettInfo row. initData loads the first ReceiptSettInfo from Realm into mReceiptSett, and
 * initView builds the top bar and the switch list. Each switch shows its starting state from
 * XinyiApp.receiptSett, but every change goes through updateSett. updateSett writes mReceiptSett
 * inside a transaction and then points XinyiApp.receiptSett at that same object.
 */
package com.example.lala.qingshouyin_phone.ui.function_receipt;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.function_receipt.model.ReceiptSettInfo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * 票据设置界面
 */
public class ReceiptSettFragment extends BaseBackFragment{
    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView id_group_lv;

    /**
     * updateSett edits this row, so it must be set by initData before a switch changes; findFirst
     * gives null when no ReceiptSettInfo row is stored.
     */
    private ReceiptSettInfo mReceiptSett;

    /**
     * Switch identifiers passed to updateSett: POSITION_ONE for the keyong item and POSITION_TWO
     * for the houchu item.
     */
    private final int POSITION_ONE = 0;
    private final int POSITION_TWO = 1;

    public static ReceiptSettFragment newInstance() {
        return new ReceiptSettFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grouplist);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initGroupListView();
    }

    @Override
    public void initData() {
        super.initData();
        mReceiptSett = AppRealm.getInstanse().where(ReceiptSettInfo.class).findFirst();
    }

    private void initTopBar() {
        setBackTopBar(id_topbar, getString(R.string.receiptsettfragment_topbar_title));
    }

    private void initGroupListView() {
        QMUICommonListItemView keyongItem = id_group_lv.createItemView(getString(R.string.receiptsettfragment_item_keyong));
        keyongItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // The starting state is read from the app-wide XinyiApp.receiptSett, not from
        // mReceiptSett; after the first updateSett both refer to the same object.
        keyongItem.getSwitch().setChecked(XinyiApp.receiptSett.realmGet$sett_select_keyongalias());
        keyongItem.getSwitch().setOnCheckedChangeListener((buttonView,isChecked) -> {
            updateSett(POSITION_ONE, isChecked);
        });
        QMUICommonListItemView houchuItem = id_group_lv.createItemView(getString(R.string.receiptsettfragment_item_houchu));
        houchuItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        houchuItem.getSwitch().setChecked(XinyiApp.receiptSett.realmGet$sett_select_houchualias());
        houchuItem.getSwitch().setOnCheckedChangeListener((buttonView,isChecked) -> {
            updateSett(POSITION_TWO, isChecked);
        });
        // The section's click handlers are empty; only the switch listeners above change the
        // settings.
        QMUIGroupListView.newSection(getContext())
                .addItemView(keyongItem, v -> {

                })
                .addItemView(houchuItem, v -> {

                })
                .addTo(id_group_lv);
    }

    /**
     * Writes one flag inside a Realm transaction. position picks the field; any other value
     * leaves the flags as they are but still saves the row.
     */
    private void updateSett(int position,boolean isChecked) {
        AppRealm.getInstanse().executeTransaction((realm) -> {
            switch (position) {
                case POSITION_ONE:
                    mReceiptSett.realmSet$sett_select_keyongalias(isChecked);
                    break;
                case POSITION_TWO:
                    mReceiptSett.realmSet$sett_select_houchualias(isChecked);
                    break;
            }
            // mReceiptSett came from a Realm query, so the setter above already changed it inside
            // this transaction; this call then saves it by its primary key.
            realm.copyToRealmOrUpdate(mReceiptSett);
            // Sharing the object keeps XinyiApp.receiptSett, which the switches read at setup, in
            // step with what was saved.
            XinyiApp.receiptSett = mReceiptSett;
        });
    }
}
