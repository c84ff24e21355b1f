/*
 * Builds today's date with its weekday as a Chinese string, always read in the fixed GMT+8 zone
 * and not the device zone. Each part is stored in a static field, then the weekday number is
 * mapped to a character before the parts are joined.
 */
package com.syvolia.common.util;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 返回当前系统日期及星期
 */
public class DataString {
    /**
     * These static fields are overwritten on every call and keep only the parts from the most
     * recent call.
     */
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    private static String mWay;


    public static String StringData() {
        final Calendar c = Calendar.getInstance();
        // Setting the zone after getInstance makes the year, month, day and weekday fields below
        // come out in GMT+8.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR));
        // Calendar months start at 0, hence the +1; months and days are not zero-padded, so month
        // index 2 becomes "3".
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

        // DAY_OF_WEEK 1 is Sunday, mapped to "天" so the result reads "星期天".
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        return (mYear + "年" + mMonth + "月" + mDay + "日" + " 星期" + mWay);
    }
}
