/*
 * Draws the "add payment type" row for a StringInfo item and forwards taps on that row to an
 * OnAddPayTypeClickListener. The listener must be set before rows are bound: onBindViewHolder
 * reads it at bind time, and setting it later has no effect on rows already on screen until they
 * are bound again.
 */
package com.example.lala.qingshouyin_phone.ui.checkedout.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.interfaces.OnAddPayTypeClickListener;
import com.example.lala.qingshouyin_phone.common.model.StringInfo;

import me.drakeet.multitype.ItemViewBinder;

public class CheckOutAddPayTypeBinder extends ItemViewBinder<StringInfo, CheckOutAddPayTypeBinder.ViewHolder> implements View.OnClickListener{

    private OnAddPayTypeClickListener onAddPayTypeClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_checkoutaddpaytype, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StringInfo item) {
        // The row text comes only from the item's getmText(); the holder keeps no other state.
        holder.id_name.setText(item.getmText());

        // With no listener at bind time no click handler is attached, so a recycled holder keeps
        // whichever handler its earlier bind gave it.
        if(onAddPayTypeClickListener!=null){
            holder.id_main.setOnClickListener(v -> {
                onAddPayTypeClickListener.onAddPayType();
            });
        }
    }

    /**
     * Stores the callback for later binds; it does not update rows that are already bound.
     */
    public void setOnAddPayTypeClickListener(OnAddPayTypeClickListener onAddPayTypeClickListener) {
        this.onAddPayTypeClickListener = onAddPayTypeClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_name)
        TextView id_name;
        @BindView(R.id.id_main)
        View id_main;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills id_name and id_main through the generated
            // CheckOutAddPayTypeBinder$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
