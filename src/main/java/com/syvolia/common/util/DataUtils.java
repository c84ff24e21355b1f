/*
 * Date helpers: turn an epoch-millisecond string into a relative Chinese label, week and weekday
 * numbers from a day count, and a "yy年MM月dd日 周x" string. The relative label first checks for the
 * same local calendar day, then falls back to day counts.
 */
package com.syvolia.common.util;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间
 */
public class DataUtils {


  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own yyyy-MM-dd formatter.
   */
  private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd");
    }
  };


  /**
   * 格式化时间
   */
  public static String friendly_time(String time) {
    // The input must be epoch milliseconds as a decimal string; any other input gives null and the
    // label "Unknown".
    Date ndate = toDate(time);

    if (ndate == null) {
      return "Unknown";
    }

    String ftime = "";
    Calendar cal = Calendar.getInstance();
    // 判断是否是同一天
    String curDate = dateFormater2.get().format(cal.getTime());
    String paramDate = dateFormater2.get().format(ndate);

    if (curDate.equals(paramDate)) {
      // Whole hours by integer division, so 90 minutes ago gives 1 and "1小时前".
      int hour = (int) ((cal.getTimeInMillis() - ndate.getTime()) / 3600000);
      if (hour == 0) {
        long minute = (cal.getTimeInMillis() - ndate.getTime()) / 60000;
        // The clamp lifts anything under 2 minutes, including future times, to 1, which shows
        // "刚刚".
        minute = Math.max(minute, 1);
        if (minute == 1) {
          ftime = "刚刚";
        } else {
          ftime = Math.max((cal.getTimeInMillis() - ndate.getTime()) / 60000, 1) + "分钟前";
        }

      }
      else {
        ftime = hour + "小时前";
      }
      L.d("MinFragment", ftime);
      return ftime;
    }

    // These day numbers divide epoch milliseconds, so day edges fall at UTC midnight, not local
    // midnight. A different local date can still give days 0 here, and a future time gives a
    // negative count, which matches no branch and returns an empty string.
    long lt = ndate.getTime() / 86400000;
    long ct = cal.getTimeInMillis() / 86400000;
    int days = (int) (ct - lt);
    if (days == 0) {
      int hour = (int) ((cal.getTimeInMillis() - ndate.getTime()) / 3600000);
      if (hour == 0) {
        ftime = Math.max((cal.getTimeInMillis() - ndate.getTime()) / 60000, 1) + "分钟前";
      }
      else
        ftime = hour + "小时前";
    }
    else if (days == 1) {
      ftime = "昨天";
    }
    else if (days == 2) {
      ftime = "前天";
    }
    else if (days > 2 && days <= 10) {
      ftime = days + "天前";
    }
    else if (days > 10) {
      ftime = dateFormater2.get().format(ndate);
    }
    return ftime;
  }

  /**
   * 字符串转时间
   */
  public static Date toDate(String sdate) {
    try {
      // Builds a java.sql.Date from the parsed milliseconds; a null or non-numeric string throws
      // inside the try and returns null.
      return new Date(Long.parseLong(sdate));
    } catch (Exception e) {
      return null;
    }
  }

  public static String getweek(String time) {
    // Rounds the day count up to whole weeks: "8" gives 2周, "14" gives 2周, "15" gives 3周;
    // non-numeric input throws NumberFormatException.
    int day = Integer.parseInt(time) % 7;
    if (day == 0) {
      return Integer.parseInt(time) / 7 + "周";
    } else {
      return Integer.parseInt(time) / 7 + 1 + "周";
    }
  }

  public static String getday(String time) {
    // Maps a day count to a position 1 to 7 in its week: "14" gives "7" and "8" gives "1"; a
    // negative count keeps Java's negative remainder.
    int day = Integer.parseInt(time) % 7;
    if (day == 0) {
      return "7";
    } else {
      return day + "";
    }
  }

  /**
   * 将日期转换为“xx年xx月xx日  周x”的格式
   */
  public static String getMonthDayAndWeek(String date) {

    StringBuffer sb = new StringBuffer();
    try {

      Calendar c = Calendar.getInstance();
      // If the input does not parse as yyyy-MM-dd, the exception is caught below and the method
      // returns an empty string.
      c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
      // Two-digit year, zero-padded month and day; the weekday is appended after two spaces.
      sb.append(new SimpleDateFormat("yy年MM月dd日", Locale.getDefault()).format(c.getTime()));

      switch (c.get(Calendar.DAY_OF_WEEK)) {
        case 1:
          sb.append("  周日");
          break;
        case 2:
          sb.append("  周一");
          break;
        case 3:
          sb.append("  周二");
          break;
        case 4:
          sb.append("  周三");
          break;
        case 5:
          sb.append("  周四");
          break;
        case 6:
          sb.append("  周五");
          break;
        case 7:
          sb.append("  周六");
          break;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }
}
