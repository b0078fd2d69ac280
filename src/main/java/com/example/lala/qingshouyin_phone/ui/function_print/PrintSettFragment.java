/*
 * Top-level print settings list with two chevron rows, one for PrintQianTaiFragment and one for
 * PrintHouChuFragment. Tapping a row posts a new instance of the matching fragment on the AppBus
 * singleton, and what happens to the posted fragment is left to whatever receives it from the bus.
 * Layout and view binding happen in onCreate, and initView then sets the top bar title and builds
 * the list.
 */
package com.example.lala.qingshouyin_phone.ui.function_print;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class PrintSettFragment extends BaseBackFragment {

    @BindView(R.id.id_topbar)
    QMUITopBar id_topbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView id_group_lv;

    public static PrintSettFragment newInstance() {
        return new PrintSettFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_grouplist);
        // Binding after setContentView lets ButterKnife find id_topbar and id_group_lv in this
        // layout.
        ButterKnife.bind(this, getContentView());
    }
    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initGroupListView();
    }


    private void initTopBar() {
       setBackTopBar(id_topbar, getString(R.string.printsettfragment_topbar_title));
    }


    private void initGroupListView() {
        QMUICommonListItemView qiantai_item = id_group_lv.createItemView(getString(R.string.printsettfragment_item_qiantaiprint));
        qiantai_item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView houchu_item = id_group_lv.createItemView(getString(R.string.printsettfragment_topbar_houchuprint));
        houchu_item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUIGroupListView.newSection(getContext())
                .addItemView(qiantai_item, view -> {
                    // A new fragment is created on every tap, so each post carries a fresh
                    // instance with no state from earlier visits.
                    AppBus.getInstanse().post(PrintQianTaiFragment.newInstance());
                })
                .addItemView(houchu_item, view -> {
                    AppBus.getInstanse().post(PrintHouChuFragment.newInstance());
                })
                .addTo(id_group_lv);
    }
}
