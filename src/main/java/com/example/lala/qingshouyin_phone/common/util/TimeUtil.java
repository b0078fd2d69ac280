/*
 * Reads the system clock two ways: whole seconds since the epoch, with the fraction truncated, and
 * local date-time text in the default time zone.
 */
package com.example.lala.qingshouyin_phone.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    //当前时间戳（秒）
    public static int getApiCurrentTimeStamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    //当前时间 yyyy-MM-dd HH:mm:ss
    public static String getCurrentDataTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
