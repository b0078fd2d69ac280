/*
 * Shows a GoodsZuheInfoInfo as a combo group header with two text views. The first holds the group
 * name plus, in parentheses, zuhenum, a resource string and selectnum. The second tells whether
 * choosing from the group is mandatory.
 */
package com.example.lala.qingshouyin_phone.ui.order.binder;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheInfoInfo;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsZuheTypeBinder extends ItemViewBinder<GoodsZuheInfoInfo, GoodsZuheTypeBinder.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindViews({R.id.id_goodstype,R.id.id_ismandatory})
        List<TextView> tvList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_goodszuhetype, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsZuheInfoInfo item) {
        // Values are concatenated with no separators, e.g. name "Drinks", zuhenum 3, resource text
        // X and selectnum 1 give "Drinks (3X1)".
        holder.tvList.get(0).setText(item.realmGet$gziname()+" ("+item.realmGet$zuhenum()+(holder.tvList.get(0)).getResources().getString(R.string.comboSuitFragment_titlebinder_choice)+item.realmGet$selectnum()+")");
        TextView view = holder.tvList.get(1);
        Resources resources = holder.tvList.get(0).getContext().getResources();
        // Only isselect 0 selects the not-mandatory string; every other value shows the mandatory
        // one.
        view.setText(item.realmGet$isselect() == 0 ?resources.getString(R.string.comboSuitFragment_titlebinder_unmandatory):resources.getString(R.string.comboSuitFragment_titlebinder_mandatory));
    }
}
