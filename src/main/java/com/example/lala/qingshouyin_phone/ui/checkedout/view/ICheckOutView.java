package com.example.lala.qingshouyin_phone.ui.checkedout.view;

import com.example.lala.qingshouyin_phone.ui.checkedout.model.CreateOnlinePayResultInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;

/**
 * 结帐视图接口
 */

public interface ICheckOutView {

    //显示正在加载
    void showLoading();

    //隐藏正在加载
    void hideLoading();

    /**
     * 返回线上支付信息
     * @param info
     * @param qrcode payc_code
     */
    void getCreateOnlinePayResult(CreateOnlinePayResultInfo info, String qrcode);

    //返回线上支付状态
    void getOnlinePayStatusResult(CreateOnlinePayResultInfo info);

    //返回取消线上支付状态
    void getCancelOnlinPayTypeResult(CreateOnlinePayResultInfo bean, TableInfo.OrderBean.PayTypeBean payTypeBean);

    //返回失败信息
    void failed(String msg);
}
