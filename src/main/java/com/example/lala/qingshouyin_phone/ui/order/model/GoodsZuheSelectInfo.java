/*
 * Public-field holder for one combination group: its name, a count, selection and ordering
 * numbers, and its linked GoodsZuheListInfo entries.
 */
package com.example.lala.qingshouyin_phone.ui.order.model;

import com.example.lala.qingshouyin_phone.ui.authorize_store.model.GoodsZuheListInfo;

import java.util.List;

public class GoodsZuheSelectInfo {
    public String gziname;//组合名称
    public int zuhenum;


    public int isselect;//是否选择可以不用到
    public int ordering;//排序可以不用到
    public int selectnum;//选择可以不用到

    public List<GoodsZuheListInfo> list;//关联商品

}
