/*
 * Shows one payment already applied to an order: a row number, the payment name and the amount,
 * plus a delete icon. Tapping the icon hands the PayTypeBean to an OnOrderPayTypeClickListener,
 * and the item's del value decides whether the icon is shown. The listener must be set before
 * binding for the click to be wired.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.interfaces.OnOrderPayTypeClickListener;
import com.example.lala.qingshouyin_phone.ui.table.model.TableInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CheckOutPayTypeListBinder extends ItemViewBinder<TableInfo.OrderBean.PayTypeBean, CheckOutPayTypeListBinder.ViewHolder> implements View.OnClickListener{


    private OnOrderPayTypeClickListener onOrderPayTypeClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_checkoutpaytypelist, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TableInfo.OrderBean.PayTypeBean item) {
        Context mContext = holder.tvList.get(0).getContext();
        // The number shown is the holder's adapter position, which starts at zero, so the first
        // payment row shows "0".
        holder.tvList.get(0).setText(getPosition(holder)+"");
        holder.tvList.get(1).setText(item.pname);
        holder.tvList.get(2).setText(mContext.getResources().getString(R.string.calculation_price)+item.price);

        if(onOrderPayTypeClickListener!=null){
            // The lambda captures this bind's item, so a recycled holder reports the payment it
            // currently shows.
            holder.id_del.setOnClickListener(v -> onOrderPayTypeClickListener.delPayType(item));
        }

        // With del 0 the icon is INVISIBLE, so it still keeps its space; 1 and 2 both show it. Any
        // other value leaves the visibility from the holder's previous bind.
        switch (item.del){
            case 0:
                holder.id_del.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.id_del.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.id_del.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Must be called before rows are bound; rows bound while it is null get no delete handler.
     */
    public void setOnOrderPayTypeClickListener(OnOrderPayTypeClickListener onOrderPayTypeClickListener) {
        this.onOrderPayTypeClickListener = onOrderPayTypeClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_del)
        SimpleDraweeView id_del;

        @BindViews({R.id.id_no, R.id.id_paytype_name, R.id.id_paytype_price})
        List<TextView> tvList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
