/*
 * Lists specification choices as text chips in a BaseQuickAdapter, styling each chip by whether
 * its goods still exist and whether it is chosen. Selection is tracked by oldPosition, which stays
 * -1 until the first selection. resetOldPositionSelection uses it to clear the previous item's
 * choice flag before recording the new position.
 */
package com.example.lala.qingshouyin_phone.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lala.qingshouyin_phone.R;
import com.example.lala.qingshouyin_phone.ui.authorize_store.model.SpecificationsInfo;
import com.example.lala.qingshouyin_phone.ui.order.util.GoodsUtil;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<SpecificationsInfo,BaseViewHolder> {
    private  int oldPosition=-1;
    private Context context;

    public SpecificationAdapter(Context context, @Nullable List<SpecificationsInfo> data) {
        super(R.layout.item_remark, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationsInfo item) {
        TextView textView = helper.getView(R.id.tv_remark);
        // Goods no longer in use are shown with a red missing note, and the item itself is marked
        // disabled, so this flag is set during binding.
        if(GoodsUtil.goodsIsUsing(item.getGoodsid())){
            helper.setText(R.id.tv_remark, item.getGoodsname()+"\n"+"￥"+item.getPrice());
            Log.d(TAG, "convert: "+item.isChoice());
            if(item.isChoice()){
                //选中颜色
                textView.setTextColor(context.getResources().getColor(R.color.orange));
                textView.setBackgroundResource(R.drawable.shape_orange);
            }else {
                //未选择颜色
                textView.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
                textView.setBackgroundResource(R.drawable.shape_corner_line);

            }
        }else {
            //商品找不到
            item.setGoodsEnable(false);
            textView.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            textView.setBackgroundResource(R.drawable.shape_corner_line);
            String str = item.getGoodsname()+"\n商品缺失";
            SpannableString spStr = new SpannableString(str);
            // The span starts one past the name to skip the newline, so it colours only the
            // missing note.
            spStr.setSpan(new ForegroundColorSpan(Color.RED),item.getGoodsname().length()+1,spStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_remark,spStr);
        }
    }

    /**
     * 设置旧点的位置
     * @param position 位置
     */
    public void setOldPosition(int position) {
        this.oldPosition = position;
    }

    /**
     * 当点击位置时，恢复原来旧位置的状态
     * @param position
     */
    public void resetOldPositionSelection(int position){
        // On the first call there is no earlier selection, so the new position is cleared and then
        // recorded; later calls clear the previous item. For example, with oldPosition 3, calling
        // with 5 clears item 3 and stores 5. Views are not refreshed here.
        if(oldPosition==-1){
            oldPosition=position;
        }
        getData().get(oldPosition).setChoice(false);
        oldPosition=position;
    }

    /**
     * 获取旧点的位置
     * @return 位置
     */
    public int getOldPosition(){
        return oldPosition;
    }
}
