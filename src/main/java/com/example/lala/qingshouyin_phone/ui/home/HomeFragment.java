/*
 * Home screen fragment with a top bar that shows the service connection state, a pager holding the
 * table and function child fragments, and a tab segment tied to that pager. The state chosen at
 * creation comes through a static field that newInstance writes and initTopBar reads. Later
 * changes arrive as bus events: updateServiceStatus swaps the status button and opens or closes
 * the disconnect dialog, and startFragment pushes any posted fragment. The tab order, the fragment
 * list and the switch in onPageSelected must all use the same positions.
 */
package com.example.lala.qingshouyin_phone.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.base.BaseFragment;
import com.example.lala.qingshouyin_phone.common.util.AppBus;
import com.example.lala.qingshouyin_phone.ui.function.FunctionFragment;
import com.example.lala.qingshouyin_phone.ui.home.adapter.HomeFragmentAdapter;
import com.example.lala.qingshouyin_phone.ui.home.bus.TableServiceStatusBusInfo;
import com.example.lala.qingshouyin_phone.ui.login.bus.LoginServiceBusInfo;
import com.example.lala.qingshouyin_phone.ui.table.TableFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.id_topbar)
    QMUITopBar idTopbar;
    @BindView(R.id.id_pager)
    QMUIViewPager idPager;
    @BindView(R.id.id_tabs)
    QMUITabSegment idTabs;

    private QMUIDialog mServiceDisCountDialog;
    /**
     * Static, so it is shared by every HomeFragment; the value passed to the latest newInstance
     * call is what initTopBar sees.
     */
    private static boolean mDefaultServiceStatus;

    /**
     * Stores the status in the static field rather than in arguments, then builds a plain
     * instance.
     */
    public static HomeFragment newInstance(boolean serviceStatusModel) {
        mDefaultServiceStatus = serviceStatusModel;
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        // Fills the three @BindView fields from the content view; the init methods dereference
        // them without null checks.
        ButterKnife.bind(this,getContentView());
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        initViewPager();
        initTabs();
    }

    /**
     * The connected icon gets no click handler, while the disconnected icon opens the reconnect
     * dialog; both use the same view id.
     */
    private void initTopBar() {
        setTopBar(idTopbar,getResources().getString(R.string.homefragment_tab_table_title));
        if (mDefaultServiceStatus) {
            idTopbar.addLeftImageButton(R.mipmap.ic_topbar_connected, R.id.topbar_left_service_button);
        }else{
            //服务异常断开重连
            idTopbar.addLeftImageButton(R.mipmap.ic_topbar_disconnected, R.id.topbar_left_service_button).setOnClickListener(v->{
                showServiceDisCountDialog();
            });
        }
    }

    private void initViewPager(){
        idPager.setOnPageChangeListener(this);
    }

    private void initTabs(){
        int normalColor = getResources().getColor(R.color.qmui_config_color_gray_6);
        int selectColor = getResources().getColor(R.color.qmui_config_color_blue);
        idTabs.setDefaultNormalColor(normalColor);
        idTabs.setDefaultSelectedColor(selectColor);

        QMUITabSegment.Tab tableTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_tabbar_component),
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_tabbar_component_selected),
                getString(R.string.homefragment_tab_table_title), false);
        QMUITabSegment.Tab functionTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_tabbar_util),
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_tabbar_util_selected),
                getString(R.string.homefragment_tab_function_title), false);
        // Tab order must match the fragment order in initData: index 0 is the table page and index
        // 1 the function page.
        idTabs.addTab(tableTab)
                .addTab(functionTab);
    }

    @Override
    public void initData() {
        super.initData();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TableFragment.newInstance());
        fragments.add(FunctionFragment.newInstance());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(),fragments);
        idPager.setAdapter(adapter);
        // Passing false keeps the two tabs built in initTabs rather than taking tab titles from
        // the adapter.
        idTabs.setupWithViewPager(idPager,false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the top bar title in step with the page; any position other than 0 or 1 leaves the
     * title unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:
                idTopbar.setTitle(getResources().getString(R.string.homefragment_tab_table_title));
                break;
            case 1:
                idTopbar.setTitle(getResources().getString(R.string.homefragment_tab_function_title));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 服务连接异常，展示对话框
     */
    private void showServiceDisCountDialog() {
        // A dialog still on screen is kept, so the field always holds the one that
        // updateServiceStatus dismisses.
        if (mServiceDisCountDialog != null && mServiceDisCountDialog.isShowing()) {
            return;
        }
        // Cancel only closes the dialog; confirm posts a LoginServiceBusInfo event on AppBus and
        // then closes it, leaving the status button to be changed by a later status event.
        mServiceDisCountDialog  = new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle(getString(R.string.dialog_title))
                .setMessage(getString(R.string.homefragment_servicediscoountdialog_message))
                .addAction(getString(R.string.dialog_cancel), (dialog, index) -> dialog.dismiss())
                .addAction(0, getString(R.string.dialog_sure), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->{
                    AppBus.getInstanse().post(new LoginServiceBusInfo());
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Otto subscriber; all left views are removed first so exactly one status button remains. For
     * example, a false event while the dialog is open replaces the button, and the
     * showServiceDisCountDialog call returns early.
     */
    @Subscribe
    public void updateServiceStatus(TableServiceStatusBusInfo info){
        //移除原有的服务状态按钮
        idTopbar.removeAllLeftViews();
        if (info.getServiceStatus()){
            // The empty listener means tapping the connected icon does nothing.
            idTopbar.addLeftImageButton(R.mipmap.ic_topbar_connected, R.id.topbar_left_service_button).setOnClickListener(v->{});
            //连接成功取消可能存在的弹框
            if (mServiceDisCountDialog != null){
                if (mServiceDisCountDialog.isShowing()){
                    mServiceDisCountDialog.dismiss();
                }
            }
        }else{
            idTopbar.addLeftImageButton(R.mipmap.ic_topbar_disconnected, R.id.topbar_left_service_button).setOnClickListener(v->{
                showServiceDisCountDialog();
            });
            // A disconnect event opens the dialog unless it is already open, in addition to
            // showing the disconnected button.
            showServiceDisCountDialog();
        }
    }

    /**
     * Any SupportFragment posted on the bus is started from this fragment through Fragmentation's
     * start, which pushes it onto the fragment stack.
     */
    @Subscribe
    public void startFragment(SupportFragment fragment){
        start(fragment);
    }
}
