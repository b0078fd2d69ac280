/*
 * Orders String keys: when both contain "car_goods", the text left after removing it is parsed as
 * an int and compared numerically, so car_goods10 sorts after car_goods9; otherwise plain
 * String.compareTo decides.
 */
package com.example.lala.qingshouyin_phone.common.util;

import java.util.Comparator;

/**
 * 两个 car_goods 键按其后的序号升序排列，其余按字符串比较
 */
public class ComparatorMap implements Comparator{

    @Override
    public int compare(Object o1, Object o2) {
        String xid = (String) o1;
        String yid = (String) o2;
        int ret = 0;
        if((xid.indexOf("car_goods")>-1) && (yid.indexOf("car_goods")>-1)){
            int x = Integer.parseInt(xid.replace("car_goods",""));
            int y = Integer.parseInt(yid.replace("car_goods",""));
            if(x>y){
                ret = 1;
            }
            if(x<y){
                ret = -1;
            }
        }else{
            ret = xid.compareTo(yid);
        }
        return ret;
    }
}
