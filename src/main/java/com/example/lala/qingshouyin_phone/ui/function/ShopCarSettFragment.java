/*
 * Shows the shop-cart settings page: a back top bar and a single switch for the goods-config
 * option. The switch starts from the value cached in XinyiApp.settShopCar. Each toggle writes the
 * new value to the stored SettShopCarInfo row in a Realm transaction, then replaces the cached
 * object with that row, so the cache and the database hold the same value.
 */
package com.example.lala.qingshouyin_phone.ui.function;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppRealm;
import com.example.lala.qingshouyin_phone.ui.function.model.SettShopCarInfo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 *  更多 -设置 -列表 - 购物车设置
 */

public class ShopCarSettFragment extends BaseBackFragment {


    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;

    @BindView(R.id.id_group_lv)
    QMUIGroupListView id_group_lv;


    public static ShopCarSettFragment newInstance(){
        return new ShopCarSettFragment();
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

    //初始化TopBar
    private void initTopBar(){
        setBackTopBar(id_topbar,getString(R.string.shopcarsettfragment_topbar_title));
    }

    //初始化列表视图
    private void initGroupListView(){
        /** 商品配置 **/
        QMUICommonListItemView goodsConfig = id_group_lv.createItemView(getString(R.string.shopcarsettfragment_item_goodsconfig));
        goodsConfig.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        goodsConfig.getSwitch().setChecked(XinyiApp.settShopCar.realmGet$sett_select_goodsconfig());
        goodsConfig.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppRealm.getInstanse().executeTransaction(realm -> {
                // Takes the first SettShopCarInfo row, so the setting is kept as a single stored
                // row that must already exist; findFirst returns null when there is none.
                SettShopCarInfo carInfo = realm.where(SettShopCarInfo.class).findFirst();
                carInfo.realmSet$sett_select_goodsconfig(isChecked);
                XinyiApp.settShopCar = carInfo;
            });

        });
        // The item's click handler is empty; only the switch changes the setting.
        QMUIGroupListView.newSection(getContext())
                .addItemView(goodsConfig, view -> {

                })
                .addTo(id_group_lv);
    }



}
