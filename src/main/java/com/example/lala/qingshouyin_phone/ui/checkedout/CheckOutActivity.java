/*
 * Hosts CheckOutFragment. initData publishes the instance through mInstance and stores a JSON
 * snapshot of the current table's pay types. A back press or a CheckOutPopBusInfo event runs
 * finishResult, which compares that snapshot with the live pay types, sets a result code and
 * finishes with a slide-out animation. initData must run before finishResult, because gson and the
 * snapshot are created there.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.base.BaseActivity;
import com.example.lala.qingshouyin_phone.ui.checkedout.bus.CheckOutPopBusInfo;
import com.example.lala.qingshouyin_phone.ui.checkedout.util.CheckOutUtil;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.util.List;

public class CheckOutActivity extends BaseActivity {
    private Gson gson;
    private String mShopCarPayTypeData;
    private boolean mIsTip;


    /**
     * Static reference set in initData. It points to the most recently initialised instance, and
     * is cleared when that instance is destroyed.
     */
    public static CheckOutActivity mInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
    }

    @Override
    public void initView() {
        super.initView();
        CheckOutFragment fragment = findFragment(CheckOutFragment.class);
        // Adds the root fragment only when none is already attached, so a recreated activity does
        // not stack a second CheckOutFragment.
        if (fragment == null) {
            loadRootFragment(R.id.id_main_fl, CheckOutFragment.newInstance());

        }

    }

    @Override
    public void initData() {
        super.initData();

        mInstance=this;

        initPayTypeData();


    }

    private void initPayTypeData() {

        gson = new Gson();
        // Serialising to a JSON string keeps an independent copy, so later edits to the live
        // paytype list cannot alter the baseline. XinyiApp.mCurrentTable and its order must be
        // non-null here.
        mShopCarPayTypeData = gson.toJson(XinyiApp.mCurrentTable.order.paytype);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance being destroyed after a newer one has been initialised does not clear
        // the newer reference.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onBackPressedSupport() {

        finishResult(mIsTip);
    }

    /**
     * Otto invokes this for each CheckOutPopBusInfo posted while the activity is registered on the
     * bus.
     */
    @Subscribe
    public void pop(CheckOutPopBusInfo info) {
        // Activity处理
        finishResult(mIsTip);
    }


    public void finishResult(boolean isTip) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PayTypeBean objects rather than generic maps.
        List<TableInfo.OrderBean.PayTypeBean> preOrderPayTypeData = gson.fromJson(mShopCarPayTypeData, new TypeToken<List<TableInfo.OrderBean.PayTypeBean>>() {
        }.getType());
        boolean isChange = false;
        try {
            // If the comparison throws, isChange stays false and the RESULTCODE_UPDATETABLE branch
            // is taken.
            isChange = CheckOutUtil.payTypeCompare(preOrderPayTypeData, XinyiApp.mCurrentTable.order.paytype);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Intent intent = new Intent();
        //设置结果并进行传送
        intent.putExtra(TableUtil.PARAM_MSTID, XinyiApp.mCurrentTable.stid);
        // payTypeCompare is true when the pay types are unchanged: result code 2, with mIsTip.
        // Code 4 means they changed. Both carry mStid.
        if (isChange) {
            // Only this branch adds the mIsTip extra; the other result carries just the table id.
            intent.putExtra("mIsTip", isTip);
            setResult(TableUtil.RESULTCODE_UNLUCK, intent);
        } else {
            setResult(TableUtil.RESULTCODE_UPDATETABLE, intent);
        }
        finish();
        // Called right after finish so the exit uses the slide-out animation instead of the
        // default one.
        overridePendingTransition(R.anim.admin_slide_still, R.anim.admin_slide_out_right);

    }


}
