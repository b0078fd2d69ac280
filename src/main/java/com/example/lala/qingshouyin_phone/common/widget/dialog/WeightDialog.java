/*
 * Shows an AlertDialog where the user types the weight of a priced item, with a label naming the
 * price unit that GoodsUtil derives from the type given at construction. Each show() call inflates
 * a new view and replaces the dialog and input fields, and the shared ActionListener routes the
 * cancel and confirm buttons. On confirm, the text is parsed, checked, rounded to two decimals and
 * passed to the DialogActionListener. Both buttons close the dialog on every path.
 */
package com.example.lala.qingshouyin_phone.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;

import java.math.BigDecimal;

/**
 * 计价商品输入重量的dialog
 */
public class WeightDialog {
    private Context mContext;
    private AlertDialog dialog;
    private DialogActionListener listener;
    /**
     * Fixed at construction; the gram check on confirm compares against this name.
     */
    private final String unitName;

    private EditText weightInput;

    public void setDialogActionListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public WeightDialog(Context context, int type) {
        mContext = context;
        unitName = GoodsUtil.getGoodsUnitName(type);
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_weight, null);
        builder.setView(view);
        dialog = builder.create();
        view.findViewById(R.id.id_btn_cancel).setOnClickListener(new ActionListener());
        view.findViewById(R.id.id_btn_sure).setOnClickListener(new ActionListener());
        String priceUnitText = "单价单位:" + unitName;
        SpannableStringBuilder style = new SpannableStringBuilder(priceUnitText);
        // Index 4 skips the four-character label before the colon, so the colon and the unit name
        // are drawn in red.
        style.setSpan(new ForegroundColorSpan(Color.RED), 4, priceUnitText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView unitLabel = view.findViewById(R.id.label_price_unit);
        unitLabel.setText(style);

        weightInput = view.findViewById(R.id.input_weight);
        dialog.show();
        return dialog;
    }

    private class ActionListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.id_btn_cancel:
                    if (listener != null) {
                        listener.doCancel();
                    }
                    dialog.dismiss();
                    break;
                case R.id.id_btn_sure:
                    // With no listener set, confirm skips parsing and validation and only closes
                    // the dialog.
                    if (listener != null) {
                        String weight = weightInput.getText().toString().trim();
                        if (weight.isEmpty()) {
                            // An empty entry shows a fail tip and closes the dialog without
                            // calling the listener, so the caller gets neither doComfirm nor
                            // doCancel.
                            TipDialog.showFailedTip(mContext,"请输入商品重量");
                            dialog.dismiss();
                            return;
                        }
                        // Text that is no number, such as a lone ".", is treated as empty input.
                        BigDecimal entered;
                        try {
                            entered = new BigDecimal(weight);
                        } catch (NumberFormatException e) {
                            TipDialog.showFailedTip(mContext,"请输入商品重量");
                            dialog.dismiss();
                            return;
                        }
                        double enteredWeight = entered.doubleValue();
                        // For the gram unit, values below 1 are rejected: "0.5" fails, while "1"
                        // passes.
                        if(unitName.equals("克")){
                            if(enteredWeight<1){
                                TipDialog.showFailedTip(mContext,"单位为[克]的商品请输入大于1的重量");
                                dialog.dismiss();
                                return;
                            }
                        }
                        // Rounding is done half up to two places on the exact BigDecimal before
                        // conversion to double: "2.345" becomes 2.35 and "2.344" becomes 2.34.
                        double roundedWeight = entered.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        listener.doComfirm(roundedWeight);
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }

    }

    public interface DialogActionListener {
        void doCancel();

        void doComfirm(double weight);
    }
}
