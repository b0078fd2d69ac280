/*
 * Lists goods categories in a RecyclerView, marking the selected one with a checked background and
 * bold coloured text. Each row also carries a badge with the total quantity in the current table's
 * shop car of goods whose first-level type id equals the category's id. setSelection remembers the
 * previous and current selection and asks for a redraw of only those rows, and onBindViewHolder
 * styles each row by comparing its position with both. Taps are passed to an OnItemClickListener
 * with the position.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.XinyiApp;
import com.example.lala.qingshouyin_phone.common.interfaces.OnItemClickListener;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsTypeInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.GoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.model.ShopCarGoodsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.ViewHolder> implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;
    private List<GoodsTypeInfo> mGoodsTypeList;
    /**
     * -1 means no row was selected; both indexes start with no selection.
     */
    private int mLastClickItem = -1;
    private int mClickItem = -1;

    public GoodsTypeAdapter(List<GoodsTypeInfo> list) {
        mGoodsTypeList = list;
    }

    @Override
    public GoodsTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodstype, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsTypeInfo goodsTypeInfo = mGoodsTypeList.get(position);
        holder.idTyppeName.setText(goodsTypeInfo.realmGet$gtname());
        //初始化角标
        initGoodsNo(holder, goodsTypeInfo);
        //设置点击之间item背景颜色及文字风格
        if (mClickItem == position) {
            holder.idMain.setBackgroundResource(R.color.order_goodstype_checked_bg);
            setTextBold(holder.idTyppeName);
        } else {
            holder.idMain.setBackgroundResource(R.color.order_goodstype_bg);
            setTextNormal(holder.idTyppeName);
        }
        // The previously selected row, when it differs from the current one, is drawn in the
        // normal style.
        if (mLastClickItem == position && mLastClickItem != mClickItem) {
            holder.idMain.setBackgroundResource(R.color.order_goodstype_bg);
            setTextNormal(holder.idTyppeName);
        }
        //判断是否设置了监听器
        if (null != onItemClickListener) {
            holder.idMain.setOnClickListener(view -> onItemClickListener.onItemClick(position, holder.idMain));
        }
    }

    @Override
    public int getItemCount() {
        return mGoodsTypeList == null ? 0 : mGoodsTypeList.size();
    }

    /**
     * 更新列表数据
     */
    public void updateList(List<GoodsTypeInfo> list) {
        // Replaces the list reference and redraws all rows; the selection indexes are kept as they
        // were.
        this.mGoodsTypeList = list;
        notifyDataSetChanged();
    }

    /**
     * Selecting 2 then 5 leaves last at 2 and click at 5, so rows 2 and 5 are redrawn, one normal
     * and one bold; selecting 5 again makes both 5, so only row 5 is redrawn.
     */
    public void setSelection(int clickItem) {
        mLastClickItem = mClickItem;
        mClickItem = clickItem;
        if (mLastClickItem == mClickItem) {
            notifyItemChanged(mClickItem);
        } else {
            notifyItemChanged(mLastClickItem);
            notifyItemChanged(mClickItem);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
    }

    private void setTextBold(TextView textView) {
        // Fake bold is set on the paint, so the typeface itself is unchanged.
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.order_goodstype_tv_checked_color));
    }

    private void setTextNormal(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.order_goodstype_tv_unchecked_color));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_main)
        View idMain;
        @BindView(R.id.id_typpe_name)
        TextView idTyppeName;

        Badge mBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This badge sits at the top-right of the content area, unlike the top-left badge in
            // the goods list.
            mBadge = new QBadgeView(idMain.getContext())
                    .bindTarget(itemView.findViewById(R.id.id_content));
            mBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
            mBadge.setShowShadow(false);
            mBadge.setGravityOffset(5, true);
            mBadge.setBadgeTextSize(8, true);
            mBadge.setBadgePadding(5, true);
        }
    }

    /**
     * Each row walks the whole shop car and looks up every entry's goods, so the cost per bind
     * grows with the number of shop car entries.
     */
    private void initGoodsNo(ViewHolder holder, GoodsTypeInfo goodsTypeInfo) {
        int sum = 0;
        for (ShopCarGoodsInfo goodsInfo : XinyiApp.mCurrentTable.shop_car_goods) {
            GoodsInfo mGood = GoodsUtil.getGoods(goodsInfo.goodsid);
            //判断商品是否属于同一类别
            if (mGood.gtid1 == goodsTypeInfo.realmGet$gtid()) {//初始化并取和
                sum += goodsInfo.goodsno;
                Log.d("initGoodsNo", "");
            }
        }
        holder.mBadge.setBadgeNumber(sum);
    }
}
