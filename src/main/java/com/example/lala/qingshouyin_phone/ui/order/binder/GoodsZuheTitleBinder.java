/*
 * Shows a GoodsZuheInfo as a header line that explains how the combo price is computed.
 * onBindViewHolder chooses one of four fixed sentences from pricetype and isselect, then appends
 * the price as the reduction amount in yuan.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfo;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsZuheTitleBinder extends ItemViewBinder<GoodsZuheInfo, GoodsZuheTitleBinder.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_title)
        TextView id_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_goodszuhetitle, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsZuheInfo item) {
        int pricetype = item.realmGet$pricetype();
        int isselect = item.realmGet$isselect();
        double price = item.realmGet$price();
        // Stays empty when pricetype is neither 1 nor 2, and the header then shows no text.
        String title ="";
        // pricetype 1 describes pricing by the main item, 2 by the sum of the chosen small items.
        // isselect 1 grants the reduction only once every small item reaches its count; any other
        // value grants it outright. Example: pricetype 2, isselect 0, price 5.0 gives the sum
        // sentence ending in "￥5.0元".
        if(pricetype == 1){
            if(isselect== 1) {
                title ="套餐价格计算方式:套餐主项价格;所有小项都选够数量后享受减免￥"+price+"元";
            }else{
                title ="套餐价格计算方式:套餐主项价格;此套餐可享受减免￥"+price+"元";
            }
        }else if(pricetype == 2){
            if(isselect== 1) {
                title ="套餐价格计算方式:选够小项金额之和;所有小项都选够数量后享受减免￥"+price+"元";
            }else{
                title ="套餐价格计算方式:选够小项金额之和;此套餐可享受减免￥"+price+"元";
            }
        }
        // Always set, even to the empty string, so a recycled holder never keeps a previous title.
        holder.id_title.setText(title);

    }
}
