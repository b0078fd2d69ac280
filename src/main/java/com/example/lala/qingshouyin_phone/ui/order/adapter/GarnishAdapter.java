/*
 * Shows garnish options as list rows, each with a name, a surcharge and a red badge counting how
 * many of that garnish are chosen. getView reuses rows through a ViewHolder kept in the view's
 * tag, so each row's badge is created only once, when the row is first inflated. Availability from
 * GoodsUtil.goodsIsUsing decides whether a row shows its count and surcharge or a missing-goods
 * label, and whether taps change the count or raise a failure tip. Each change to a count is
 * written straight into the list item, and notifyDataSetChanged then redraws every row from the
 * model.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.common.widget.dialog.TipDialog;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsGranishInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GarnishAdapter extends DefaultAdapter<GoodsGranishInfo> {
    private Context context;

    public GarnishAdapter(Context context, List<GoodsGranishInfo> list) {
        super(list);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing false keeps the inflated row detached; the list attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_garish, parent, false);
            holder = new ViewHolder(convertView);
            // The badge is bound to the row's outer layout only here, so a recycled row keeps its
            // badge and only its number changes below.
            holder.badge = new QBadgeView(context).bindTarget(holder.llItem).setBadgeBackgroundColor(context.getResources().getColor(R.color.red)).setBadgeTextSize(14, true).setShowShadow(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsGranishInfo result = getList().get(position);
        holder.tvGoodsName.setText(result.getGoodsname());
        // Computed at bind time and captured by the three click listeners, so a tap acts on the
        // availability found when the row was last drawn.
        boolean is_available = GoodsUtil.goodsIsUsing(result.getGoodsid());
        if (is_available) {
            holder.badge.setBadgeNumber(result.getNumber());
            holder.tvGoodsPrice.setText("加价￥ " + result.getAddprice());
        } else {
            // A recycled row may still carry the count of the item it showed before.
            holder.badge.setBadgeNumber(0);
            holder.tvGoodsPrice.setText("商品缺失");
        }

        // Listeners are set again on every bind so they point at the item now in this row,
        // replacing those left from the item it showed before.
        holder.rlvTop.setOnClickListener(view -> {
            if (is_available) {
                // Tapping the top area adds one, just like the increase control; the badge picks
                // up the new count on the redraw.
                result.setNumber(result.getNumber() + 1);
                notifyDataSetChanged();
            } else {
                TipDialog.showFailedTip(context, "商品缺失");
            }
        });
        holder.tvDecrease.setOnClickListener(view -> {
            if (is_available) {
                // Keeps the count from going negative: at 0 a tap on decrease does nothing, and at
                // 3 it drops to 2 and redraws.
                if (result.getNumber() > 0) {
                    result.setNumber(result.getNumber() - 1);
                    notifyDataSetChanged();
                }
            } else {
                TipDialog.showFailedTip(context, "商品缺失");
            }
        });
        holder.tvIncrease.setOnClickListener(view -> {
            if (is_available) {
                result.setNumber(result.getNumber() + 1);
                notifyDataSetChanged();
            } else {
                TipDialog.showFailedTip(context, "商品缺失");
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row so getView does not look them up on each bind.
     */
    static class ViewHolder {
        LinearLayout llItem;
        RelativeLayout rlvTop;
        TextView tvGoodsName, tvGoodsPrice, tvIncrease, tvDecrease;
        Badge badge;

        public ViewHolder(View convertView) {
            this.llItem = convertView.findViewById(R.id.ll_item);
            this.rlvTop = convertView.findViewById(R.id.rlv_top);
            this.tvGoodsName = convertView.findViewById(R.id.tv_goodsname);
            this.tvGoodsPrice = convertView.findViewById(R.id.tv_goodprice);
            this.tvIncrease = convertView.findViewById(R.id.tv_jia);
            this.tvDecrease = convertView.findViewById(R.id.tv_jian);
        }
    }
}
