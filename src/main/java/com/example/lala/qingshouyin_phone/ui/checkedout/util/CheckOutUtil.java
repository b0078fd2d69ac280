/*
 * Checkout helpers that work on shared app state in XinyiApp: the cached pay-type lists, the
 * logged-in user and the current table. A payment-amount dialog checks what is typed and, once the
 * amount is accepted, merges it into the current order's pay lines before telling the caller.
 * Goods data for an online payment is flattened from the table's cart. function_CheckOut closes
 * the table by adding any leftover as one more pay line, setting its checkout and print flags and
 * handing it to TableUtil. XinyiApp.mCurrentTable and its order must be set before the dialog,
 * goods or checkout helpers run.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.util;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.interfaces.OnCompleteListener;
import com.example.lala.qingshouyin_phone.common.util.CalculationUtil;
import com.example.lala.qingshouyin_phone.common.util.EditTextUtil;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.OnlinePayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.example.lala.qingshouyin_phone.ui.table.util.TableUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutUtil {
    public static final String PARAM_PAYTYPEINFO = "mPayTypeBean";
    public static final String PARAM_ONLINEPAYRESULTINFO = "mOnlinePayResultInfo";
    public static final String PARAM_ONLINEPAY_RESULT = "mOnlinePayResult";
    public static final String PARAM_ONLINEPAYQRCODE = "mQrcode";

    //启动在线支付二维码识别扫描界面 请求码
    public static final int REQUESTCODE_STARTQRCODE = 1;
    //在线支付界面扫码返回的code
    public static final int RESULTCODE_ONLINEPAY = 2;

    // 在线支付接口状态
    public static final int PSTATUS_1 = 1;
    public static final int PSTATUS_2 = 2;
    public static final int PSTATUS_3 = 3;
    public static final int PSTATUS_4 = 4;
    public static final int PSTATUS_5 = 5;
    //生成在线支付
    public static final int FUNCTION_CREATEONLINEPAY = 6;
    //获取在线支付状态
    public static final int FUNCTION_GETPAYTYPESTATUS = 7;
    /**
     * The FUNCTION_ codes run from 6 to 8, above PSTATUS_ 1 to 5, so no function code equals a
     * status code.
     */
    public static final int FUNCTION_CANCELPAYTYPE = 8;

    /**
     * Returns the first cached entry with this ptid, or a new empty PayTypeInfo instead of null
     * when none matches.
     */
    public static PayTypeInfo getPayType(int ptid) {
        for (PayTypeInfo currentPayTypeInfo : XinyiApp.paytypeList) {
            if (currentPayTypeInfo.realmGet$ptid() == ptid) {
                return currentPayTypeInfo;
            }
        }
        return new PayTypeInfo();
    }

    public static OnlinePayTypeInfo getOnlinePayType(int ptid) {
        for (OnlinePayTypeInfo currentOnlinePayTypeInfo : XinyiApp.onlinePayTypeList) {
            // Integer.valueOf boxes the stored ptid and == unboxes it against the int argument, so
            // this is a numeric comparison, not an identity check.
            if (Integer.valueOf(currentOnlinePayTypeInfo.realmGet$ptid()) == ptid) {
                return currentOnlinePayTypeInfo;
            }
        }
        return new OnlinePayTypeInfo();
    }

    public static void showPayTypeDialog(Context context, PayTypeInfo mPayTypeInfo, double mRemain, OnCompleteListener onCompleteListener) {
        QMUIDialog.EditTextDialogBuilder editTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(context);
        EditText editText = editTextDialogBuilder.getEditText();
        editTextDialogBuilder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setKeyListener(DigitsKeyListener.getInstance(context.getString(R.string.price_edittext_digits)));
        //设置金额点后两位
        EditTextUtil.setPricePoint(editText);
        // Prefills the whole remaining amount only when morenquankuan is 1; for example, mRemain
        // 12.5 shows "12.5", while 12 shows "12.0".
        if (mPayTypeInfo.realmGet$morenquankuan() == 1) {
            editText.setText(String.valueOf(mRemain));
        }

        editTextDialogBuilder.setTitle(mPayTypeInfo.realmGet$pname())
                .setPlaceholder(context.getString(R.string.checkoutfragment_paytypedialog_edittext_hint) + mRemain)
                .addAction(context.getString(R.string.dialog_cancel), (dialog, index) -> {
                    dialog.dismiss();
                }).addAction(context.getString(R.string.dialog_sure), (dialog, index) -> {
            String amountText = editTextDialogBuilder.getEditText().getText().toString();
            // Empty text just closes the dialog with nothing added.
            if (!TextUtils.isEmpty(amountText)) {
                try {
                    double pay = Double.valueOf(amountText);
                    // Exactly zero, such as "0.00", shows a tip and keeps the dialog open; with
                    // mRemain 30, typing 30.01 hits the next branch, while 30 itself is accepted.
                    if (pay == 0.0) {
                        TipDialog.showInfoTip(context, context.getString(R.string.checkoutfragment_paytypedialog_zero_tip));
                    } else if (pay > mRemain) {
                        TipDialog.showInfoTip(context, context.getString(R.string.checkoutfragment_paytypedialog_gt_tip));
                    } else {
                        // The amount is recorded and reported before the dialog closes, and every
                        // tip branch leaves the dialog open for another try.
                        function_AddPayType(mPayTypeInfo, pay, onCompleteListener);
                        dialog.dismiss();
                    }
                } catch (NumberFormatException e) {
                    TipDialog.showFailedTip(context, context.getString(R.string.checkoutfragment_paytypedialog_error_tip));
                }
            } else {
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * The lists match only with the same size and the same price at each index, compared with
     * exact double equality; ptid is ignored and order counts, so prices [10.0, 5.0] and [5.0,
     * 10.0] differ.
     */
    public static <T extends Comparable<T>> boolean payTypeCompare(List<TableInfo.OrderBean.PayTypeBean> paytype, List<TableInfo.OrderBean.PayTypeBean> speed_paytype) {
        if (paytype.size() != speed_paytype.size()) {
            return false;
        }
        for (int i = 0; i < paytype.size(); i++) {
            if (paytype.get(i).price != speed_paytype.get(i).price) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each cart item becomes one object with xiaoxiang 0, followed right away by its suit children
     * with xiaoxiang 1 when suitflag is 1, so children sit directly after their parent.
     */
    public static JSONArray function_getOnlinePayGoodsData() {
        JSONArray data = new JSONArray();
        for (ShopCarGoodsInfo currentShopCarGoodsInfo : XinyiApp.mCurrentTable.shop_car_goods) {
            JSONObject goodsItem = new JSONObject();
            try {
                goodsItem.put("goodsid", currentShopCarGoodsInfo.goodsid);
                goodsItem.put("goodsname", currentShopCarGoodsInfo.getGoodsname());
                goodsItem.put("price", currentShopCarGoodsInfo.price);
                goodsItem.put("goodsno", currentShopCarGoodsInfo.goodsno);
                goodsItem.put("xiaoxiang", 0);
                // The parent is in the array before its children are built, so a JSONException on
                // a child keeps the parent, drops that item's remaining children, and moves on to
                // the next cart item.
                data.put(goodsItem);
                //套餐子项
                if (currentShopCarGoodsInfo.suitflag == 1) {
                    for (ShopCarGoodsInfo.SuitdataBean currentSuitdataBean : currentShopCarGoodsInfo.suitdata) {
                        JSONObject suitItem = new JSONObject();
                        suitItem.put("goodsid", currentSuitdataBean.goodsid);
                        suitItem.put("goodsname", currentSuitdataBean.goodsname);
                        suitItem.put("price", currentSuitdataBean.price);
                        suitItem.put("goodsno", currentSuitdataBean.goodsno);
                        suitItem.put("xiaoxiang", 1);
                        data.put(suitItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Merges by ptid: only the first line with the same ptid gets the amount through
     * CalculationUtil.add, so a 20 line plus 15 becomes 35. With no match, a new line with del 1
     * and paytype 0 is appended.
     */
    private static void function_AddPayType(PayTypeInfo mPayTypeInfo, double pay, OnCompleteListener onCompleteListener) {
        boolean isPayTypeContain = false;
        for (TableInfo.OrderBean.PayTypeBean currentPayType : XinyiApp.mCurrentTable.order.paytype) {
            if (currentPayType.ptid == mPayTypeInfo.realmGet$ptid()) {
                currentPayType.price = CalculationUtil.add(currentPayType.price, pay);
                isPayTypeContain = true;
                break;
            }
        }
        if (!isPayTypeContain) {
            TableInfo.OrderBean.PayTypeBean payTypeBean = new TableInfo.OrderBean.PayTypeBean();
            payTypeBean.del = 1;
            payTypeBean.uid = Integer.valueOf(XinyiApp.user.realmGet$uid());
            payTypeBean.ptid = mPayTypeInfo.realmGet$ptid();
            payTypeBean.paytype = 0;
            payTypeBean.pname = mPayTypeInfo.realmGet$pname();
            payTypeBean.price = pay;
            // isonline comes from the cached list, so a ptid missing there takes it from a new
            // empty PayTypeInfo.
            payTypeBean.isonline = CheckOutUtil.getPayType(payTypeBean.ptid).realmGet$isonline();
            XinyiApp.mCurrentTable.order.paytype.add(payTypeBean);
        }
        // The listener gets only the amount just added, not the line's new total.
        onCompleteListener.onComplete(pay);
    }

    /**
     * A positive mEachPrice is always appended as a new ptid 1 line, never merged, so an order
     * that already has a ptid 1 line ends up with two; zero or less adds nothing. JSONException is
     * not caught here.
     */
    public static void function_CheckOut(Context context, Handler handler, double mEachPrice) throws JSONException {
        if (mEachPrice > 0.0) {
            TableInfo.OrderBean.PayTypeBean payTypeBean = new TableInfo.OrderBean.PayTypeBean();
            payTypeBean.uid = Integer.valueOf(XinyiApp.user.realmGet$uid());
            payTypeBean.ptid = 1;
            payTypeBean.pname = context.getString(R.string.checkoutfragment_paytype_carsh);
            payTypeBean.price = mEachPrice;
            payTypeBean.isonline = CheckOutUtil.getPayType(payTypeBean.ptid).realmGet$isonline();
            XinyiApp.mCurrentTable.order.paytype.add(payTypeBean);
        }

        //设置已结账
        XinyiApp.mCurrentTable.ischeckout = 1;
        //设置已打印
        XinyiApp.mCurrentTable.isprint = 1;
        XinyiApp.mCurrentTable.printyujie = 0;
        XinyiApp.mCurrentTable.source = TableUtil.TABLE_SOURCE;
        //提交订单到桌台
        TableInfo currentTableInfo = XinyiApp.mCurrentTable;
        int yujie = currentTableInfo.yujie;
        int nowpeople = currentTableInfo.nowpeople;
        int status = currentTableInfo.status;
        TableUtil.function_updateOrderTable(context, handler, currentTableInfo, status, yujie, nowpeople, TableUtil.MSGTYPE_UPDATETABLE, () -> {
        });
    }
}
