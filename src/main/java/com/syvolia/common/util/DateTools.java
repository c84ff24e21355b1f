package com.syvolia.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Server times and the countdown text.
 */
public class DateTools {

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" in milliseconds since the epoch; 0 if it is null or does
     * not parse.
     */
    public static long convertTimeToLong(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A remaining time as "H小时M分钟"; a negative time counts as none left.
     */
    public static String getTimeStrLong(long millis) {
        long minutes = Math.max(millis, 0) / 60000;
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
