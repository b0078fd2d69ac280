/*
 * Shows each PayTypeInfo as a text-only row of the item_paytype layout and reports a tap on the
 * row to the listener set through setOnPayTypeItemClickListener. onBindViewHolder hides the icon
 * and writes the name. It attaches a click handler only if the listener field is already set when
 * the row is bound, so the setter has to run before binding.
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
import com.example.lala.qingshouyin_phone.common.interfaces.OnPayTypeItemClickListener;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.PayTypeInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import me.drakeet.multitype.ItemViewBinder;

public class PayTypeListBinder extends ItemViewBinder<PayTypeInfo, PayTypeListBinder.ViewHolder> implements View.OnClickListener {
    /**
     * Null until the setter is called; while null, bound rows get no click handler from this
     * binder.
     */
    private OnPayTypeItemClickListener onPayTypeItemClickListener;

    @Override
    public void onClick(View v) {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_paytype, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull PayTypeInfo payTypeInfo) {
        // GONE removes the icon from the layout, so the name takes the icon's space in this shared
        // row layout. The online list binder, by contrast, loads an icon into the same view.
        viewHolder.id_paytype_image.setVisibility(View.GONE);

        viewHolder.id_paytype_name.setText(payTypeInfo.realmGet$pname());
        if (onPayTypeItemClickListener != null) {
            // Captures this row's payTypeInfo, so rebinding a recycled holder replaces the
            // listener and a click reports the item now shown.
            viewHolder.id_main.setOnClickListener(v -> onPayTypeItemClickListener.onPayTypeItemClick(payTypeInfo));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_main)
        View id_main;
        @BindView(R.id.id_paytype_image)
        SimpleDraweeView id_paytype_image;
        @BindView(R.id.id_paytype_name)
        TextView id_paytype_name;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnPayTypeItemClickListener(OnPayTypeItemClickListener onPayTypeItemClickListener) {
        this.onPayTypeItemClickListener = onPayTypeItemClickListener;
    }
}
