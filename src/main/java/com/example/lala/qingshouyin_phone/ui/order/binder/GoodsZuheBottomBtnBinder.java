/*
 * Renders a StringInfo row as a single button in a MultiType list. onCreateViewHolder inflates
 * item_goodszuhebottombtn, and onBindViewHolder writes the item's text onto the button. If a
 * listener is set, onBindViewHolder also forwards the button's clicks to it, passing the button
 * itself.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.interfaces.OnGoodsZuheButtonClickListener;
import com.example.lala.qingshouyin_phone.common.model.StringInfo;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsZuheBottomBtnBinder extends ItemViewBinder<StringInfo, GoodsZuheBottomBtnBinder.ViewHolder> implements View.OnClickListener{
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.id_btn_sure)
        Button id_btn_sure;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills id_btn_sure through the generated ViewHolder_ViewBinding, so the field is
            // usable right after construction.
            ButterKnife.bind(this,itemView);
        }
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_goodszuhebottombtn, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StringInfo item) {
        holder.id_btn_sure.setText(item.getmText());

        // The null check runs at bind time, so a listener set after a row was bound reaches that
        // row only once it is bound again.
        if (onGoodsZuheButtonClickListener != null) {
            holder.id_btn_sure.setOnClickListener(v -> onGoodsZuheButtonClickListener.onClick(holder.id_btn_sure));
        }
    }


    @Override
    public void onClick(View view) {


    }

    /**
     * Shared by all rows of this binder, and the click lambda reads it when the click happens, so
     * replacing the listener also redirects clicks from rows already bound.
     */
    private OnGoodsZuheButtonClickListener onGoodsZuheButtonClickListener;

    public void setOnGoodsZuheButtonClickListener(OnGoodsZuheButtonClickListener onGoodsZuheButtonClickListener) {
        this.onGoodsZuheButtonClickListener = onGoodsZuheButtonClickListener;
    }
}
