/*
 * Shows a table settings screen with a read-only switch for the intranet model flag and a top-bar
 * button that opens a server-address dialog. The switch only mirrors XinyiApp.settTable at the
 * moment the list is built. The dialog starts from the device's own IP and any saved XinyiApp.IP.
 * A non-empty address entered there is saved through TableUtil.updateTableSett, and a
 * LoginServiceBusInfo event is posted on AppBus.
 */
package com.example.lala.qingshouyin_phone.ui.function_table;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseBackFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.common.util.CommonUtil;
import com.example.lala.qingshouyin_phone.common.widget.IPEditor;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginServiceBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class TableSettFragment extends BaseBackFragment{
    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_group_lv)
    QMUIGroupListView idGroupLv;

    private QMUICommonListItemView itemWithSwitch;

    public static TableSettFragment newInstance() {
        return new TableSettFragment();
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

    private void initTopBar() {
        setBackTopBar(idTopbar, getString(R.string.tablesettfragment_topbar_title));
        setTopBarRightStyle(idTopbar, getResources().getString(R.string.loginlogin_helper_tableurl), R.id.topbar_right_tableipsett_button, v -> {
            showIpDialog();
        });
    }

    private void initGroupListView() {
        itemWithSwitch = idGroupLv.createItemView(getString(R.string.tablesettfragment_item_intranetmodel));
        itemWithSwitch.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // Disabled so the user cannot flip the flag here; it only shows the stored value, and this
        // switch writes nothing.
        itemWithSwitch.setEnabled(false);
        itemWithSwitch.getSwitch().setChecked(XinyiApp.settTable.realmGet$sett_select_intranetModel());

        QMUIGroupListView.newSection(getContext())
                .addItemView(itemWithSwitch , v -> {

                })
                .addTo(idGroupLv);
    }

    private void showIpDialog() {
        // getIPAddress returning an empty string is taken as having no network: a failure tip is
        // shown and no dialog opens.
        String ip = CommonUtil.getIPAddress(getActivity());
        if(ip.equals("")){
            TipDialog.showFailedTip(getActivity(),"当前无任何网络连接");
            return;
        }
        IPEditor ipEditor = new IPEditor(getActivity());
        ipEditor.setMyIp(ip);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(ipEditor)
                .setMessage("设置完成将返回登录界面重连服务！")
                .create();
        // Not cancelable, so the dialog closes only through the editor's action listener below.
        dialog.setCancelable(false);
        dialog.show();
        // Prefills the last server address only when XinyiApp.IP holds one.
        if(!TextUtils.isEmpty(XinyiApp.IP)){
            ipEditor.setServerIp(XinyiApp.IP);
        }
        // The dialog closes on any action. An empty serverIp saves nothing and posts no event.
        ipEditor.setActionListener((isLocal,serverIp) -> {
            dialog.dismiss();
            if(!serverIp.equals("")){
                // The editor's isLocal value is not used; updateTableSett always receives true
                // from this screen.
                TableUtil.updateTableSett(true,serverIp);
                AppBus.getInstanse().post(new LoginServiceBusInfo());
            }
        });
    }
}
