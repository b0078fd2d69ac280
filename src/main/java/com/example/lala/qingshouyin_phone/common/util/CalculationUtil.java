/*
 * Money arithmetic and formatting for the app's prices. add, sub, mul and div route doubles
 * through BigDecimal built from their decimal strings, and the rounding methods build on them:
 * values are scaled by a power of ten, floored, ceiled or rounded, divided back, and formatted
 * with blxs_1 or DecimalFormat. set_moling, set_order_discount_rounding_price and
 * set_order_rounding_price read their mode and precision from XinyiApp.storeConfig, so they depend
 * on initAllRealmData having loaded it; when a setting cannot be read they fall back to a plain or
 * two-decimal string instead of throwing.
 */
package com.example.lala.qingshouyin_phone.common.util;

import com.example.lala.qingshouyin_phone.XinyiApp;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalculationUtil {
    //提供精确的加法运算。
    public static Double add(Double v1, Double v2) {
        // Building from v1.toString() uses the shortest decimal form of the double, so 0.1 + 0.2
        // returns 0.3 rather than 0.30000000000000004; a null argument throws
        // NullPointerException.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.add(b2).doubleValue();
    }
    //提供精确的减法运算。
    public static Double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }
    //提供精确的乘法运算。
    public static Double mul(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.multiply(b2).doubleValue();
    }
    // 提供（相对）精确的除法运算
    // scale=10
    // roundingMode=BigDecimal.ROUND_HALF_UP
    public static Double div(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        // The quotient keeps 10 decimal places, half up, before converting back; 1.0 / 3.0 gives
        // 0.3333333333. A zero divisor throws ArithmeticException.
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 抹零
     * @param value 值
     * @return String
     */
    public static String set_moling(double value){
        // Double.toString(value) is the result for mode 3, for any unlisted mode, and, through the
        // catch, when reading the setting throws, for example with a null storeConfig.
        String realmoney = Double.toString(value);
        try{
            int moling = Integer.valueOf(XinyiApp.storeConfig.realmGet$order_rounding_moling());
            if(moling==3){
                realmoney = Double.toString(value);
            }else if(moling==2){
                // Mode 2 rounds half up to two decimals, then drops the second: 12.378 -> 12.38 ->
                // 12.3, formatted as "12.30". new BigDecimal(value) takes the exact binary value,
                // unlike the string-based helpers.
                double money = new BigDecimal(value).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                realmoney = blxs_1(2,money);
            }else if(moling==1){
                // Mode 1 drops all decimals toward zero: 12.97 -> 12, formatted as "12.00".
                realmoney = blxs_1(2,new BigDecimal(value).setScale(0, BigDecimal.ROUND_DOWN).doubleValue());
            }
        }catch (Exception e){
            realmoney = Double.toString(value);
        }
        return realmoney;
    }

    //优惠舍入
    public static String set_order_discount_rounding_price(double value){
        String result = Double.toString(value);
        try{
            // Precision 2 or 3 keeps one or two decimals, and anything else keeps none. Mode 1
            // floors, 2 ceils, 3 rounds. Example: 12.345 with precision 2 and mode 2 gives 123.45
            // -> 124 -> "12.4". Results are not zero-padded. Another mode returns
            // Double.toString(value), a missing precision or mode gives one decimal, and any
            // exception gives two decimals.
            if(XinyiApp.storeConfig.realmGet$dazhe_rounding_precision() == null || XinyiApp.storeConfig.realmGet$dazhe_rounding() == null){
                //如果为空，默认保留1位小数
                result = blxs_1(1,value)+"0";
            }else{
                int dazhe_rounding_precision = Integer.valueOf(XinyiApp.storeConfig.realmGet$dazhe_rounding_precision());
                //舍入方式
                int dazhe_rounding = Integer.valueOf(XinyiApp.storeConfig.realmGet$dazhe_rounding());
                double bs = 1;
                if(dazhe_rounding_precision==2){
                    bs = 10;
                }else if(dazhe_rounding_precision==3){
                    bs = 100;
                }
                //小数位是否有精度溢出 111111.0699999999999999
                String jinzhi = value*bs+"";
                // When the plain product's string reaches 16 characters, the product from mul is
                // first rounded to two decimals by round() and only then floored, ceiled or
                // rounded, so with floor a product such as 1106.996 becomes 1107.0 and stays 1107,
                // not 1106; shorter products go straight to floor, ceil or round.
                if(dazhe_rounding==1){
                    //直接抹掉多余小数位
                    if(jinzhi.length()<16){
                        result = Math.floor(CalculationUtil.mul(value,bs))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }else{
                        //除一下精度溢出
                        result = Math.floor(CalculationUtil.round(CalculationUtil.mul(value,bs)))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }
                }else if(dazhe_rounding==2){
                    if(jinzhi.length()<16){
                        result = Math.ceil(CalculationUtil.mul(value,bs))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }else{
                        //除一下精度溢出
                        result = Math.ceil(CalculationUtil.round(CalculationUtil.mul(value,bs)))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }
                }else if(dazhe_rounding==3){
                    if(jinzhi.length()<16){
                        result = Math.round(CalculationUtil.mul(value,bs))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }else{
                        //除一下精度溢出
                        result = Math.round(CalculationUtil.round(CalculationUtil.mul(value,bs)))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }
                }
            }
        }catch (Exception e){
            result = blxs_1(2,value);
        }
        return result;
    }

    /**
     * 按门店配置的精度和方式对订单金额舍入
     * @param value  数值
     * @return String
     */
    public static String set_order_rounding_price(double value){

        // Same steps as set_order_discount_rounding_price but driven by order_rounding_precision
        // and order_rounding. Example: 18.76 with precision 1 (any value other than 2 or 3 keeps
        // bs at 1) and mode 3 gives Math.round(18.76) = 19, then 19 / 1 -> "19.0". An unlisted
        // mode returns Double.toString(value) unchanged.
        String result = Double.toString(value);
        try{
            // A missing precision or mode formats one decimal and appends "0": 12.34 -> "12.3" ->
            // "12.30".
            if(XinyiApp.storeConfig.realmGet$order_rounding_precision() == null || XinyiApp.storeConfig.realmGet$order_rounding() == null){
                //如果为空，默认保留1位小数
                result = blxs_1(1,value)+"0";
            }else{
                int order_rounding_precision = Integer.valueOf(XinyiApp.storeConfig.realmGet$order_rounding_precision());
                //舍入方式
                int order_rounding = Integer.valueOf(XinyiApp.storeConfig.realmGet$order_rounding());
                double bs = 1;
                if(order_rounding_precision==2){
                    bs = 10;
                }else if(order_rounding_precision==3){
                    bs = 100;
                }
                //小数位是否有精度溢出 111111.0699999999999999
                String jinzhi = value*bs+"";
                if(order_rounding==1){
                    //直接抹掉多余小数位
                    if(jinzhi.length()<16){
                        result = Math.floor(CalculationUtil.mul(value,bs))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }else{
                        //除一下精度溢出
                        result = Math.floor(CalculationUtil.round(CalculationUtil.mul(value,bs)))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }
                }else if(order_rounding==2){
                    if(jinzhi.length()<16){
                        result = Math.ceil(CalculationUtil.mul(value,bs))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }else{
                        //除一下精度溢出
                        result = Math.ceil(CalculationUtil.round(CalculationUtil.mul(value,bs)))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }
                }else if(order_rounding==3){
                    if(jinzhi.length()<16){
                        result = Math.round(CalculationUtil.mul(value,bs))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }else{
                        //除一下精度溢出
                        result = Math.round(CalculationUtil.round(CalculationUtil.mul(value,bs)))+"";
                        result = CalculationUtil.div(Double.valueOf(result),bs)+"";
                    }
                }
            }
        }catch (Exception e){
            // Any exception, such as a null storeConfig, falls back to two decimals: 7.5 ->
            // "7.50".
            result = blxs_1(2,value);
        }
        return result;
    }


    /**
     * data保留temp 位小数
     *
     * @param data 例如：123456.7890
     * @param temp 保留后几位小数,没有传值默认为两位
     *
     *  println (round(455.448) 	-> 455.45
     *  println (round(455.448,2) 	-> 455.45
     *  println (round(455.448,3) 	->455.448
     */
    public static double round(double data,double...temp ){
        // A missing or zero temp means two places; for a fractional temp the loop runs ceil(temp)
        // times, and jz is 10 raised to that count.
        double requestedPlaces = temp.length >0 ? temp[0]:0;
        double places = (requestedPlaces == 0d ? 2 : requestedPlaces);
        double jz = 1;
        for (int i = 0; i< places; i++){
            jz *= 10;
        }
        double val = 0;
        //小数位是否有精度溢出 111111.0699999999999999
        String jinzhi = String.valueOf(data*jz);
        // Both branches scale with mul, so round(1.005) becomes 100.5 -> 101 -> 1.01, whereas the
        // plain product 1.005 * 100 is 100.49999999999999; that plain product's string length only
        // picks the branch.
        if(jinzhi.length()<16){
            val = CalculationUtil.div(Double.valueOf(Math.round(CalculationUtil.mul(data,jz))),jz);
        }else{
            //除一下精度溢出
            val = CalculationUtil.div(Double.valueOf(Math.round(Math.round(CalculationUtil.mul(data,jz)))),jz);
        }
        String value = blxs_1((int) places,val);
        return Double.valueOf(value);
    }

    /*四舍五入保留两位*/
    public static String RoundingPrice(double mon){
        double factor = 100;

        // Scales by 100 with mul, rounds half up and divides back: 3.145 -> 314.5 -> 315 -> 3.15.
        // Concatenating the Double drops trailing zeros, so 3.1 yields "3.1", not "3.10".
        return ""+CalculationUtil.div( (double) Math.round( Math.round( CalculationUtil.mul(mon,factor) ) ), factor);
    }


    /***
     * 取小数点后几位
     * @param len 保留的小数位 例如0.000000 传入6
     * @param data 例如：123456.7890
     * @return String
     */
    public static String blxs_1(int len,double data){
        // Builds len zeros, keeping at least one when len is 0 or negative, so len 3 gives the
        // pattern "#######0.000" and formats 5.5 as "5.500"; extra digits are rounded half-even,
        // DecimalFormat's default.
        String zeros = "0";
        for(int i=1;i<len;i++){
            zeros = zeros+"0";
        }

        DecimalFormat df = new DecimalFormat("#######0."+zeros);
        return df.format(data);
    }
    /**
     * 保留两位小数
     */
    public static String KeepTwo(double num){
        // Always two decimals and at least one integer digit: 0.5 -> "0.50", 1234.567 ->
        // "1234.57".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(num);
    }
}
