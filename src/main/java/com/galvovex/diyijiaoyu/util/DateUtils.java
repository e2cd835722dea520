/*
 * Formats, parses and compares the date and time strings used across the app. Each call builds its
 * own SimpleDateFormat with Locale.CHINA, so no formatter is shared between calls or threads.
 */
package com.galvovex.diyijiaoyu.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化与比较
 */
public class DateUtils {
    /**
     * Ordered from most to least detailed. toTimestamp tries them in this order, and
     * getCurrentTime uses the second one.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** 当前时间，yyyy-MM-dd HH:mm */
    public static String getCurrentTime() {
        // Minutes are the finest unit, with no seconds.
        return new SimpleDateFormat(PATTERNS[1], Locale.CHINA).format(new Date());
    }

    /** 把 yyyy-MM-dd[ HH:mm[:ss]] 形式的时间转成 Timestamp，无法识别时为 null */
    public static Timestamp toTimestamp(String time) {
        if (StringUtils.isBlank(time)) {
            return null;
        }
        // The first pattern that parses wins. A time with seconds matches the first pattern, and a
        // time with only a date fails the first two and matches the third.
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields instead of rolling them into the
                // next unit.
                format.setLenient(false);
                return new Timestamp(format.parse(time.trim()).getTime());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** second 在 first 之后时大于 0，之前时小于 0；有一个未知时为 0 */
    public static long compareTime(Timestamp first, Timestamp second) {
        if (first == null || second == null) {
            return 0;
        }
        // The result is the gap in milliseconds, so first one minute before second gives 60000.
        return second.getTime() - first.getTime();
    }

    /** 按 pattern 解析时间，无法识别时为 null */
    public static Date parseDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 列表上的发布时间：一分钟内为“刚刚”，一天内为几分钟前、几小时前，更早为日期；无法识别时原样返回 */
    public static String formatPublishTime(String time) {
        Date date = parseDate(time, "yyyy-MM-dd HH:mm");
        if (date == null) {
            return time;
        }
        // Whole minutes, truncated. A time in the future gives a negative count and so "刚刚".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        // For example, 90 minutes gives "1小时前", and 1500 minutes is a day or more and gives the
        // date.
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** from 到 to 相隔的时间，如“2天3小时”“3小时5分钟”“5分钟”，各部分之间用 separator 隔开（null 为不隔开） */
    public static String formatTimeSpan(String separator, Date from, Date to) {
        // Truncated to whole minutes. Only the two largest units are shown, so days drop the
        // minutes.
        long minutes = (to.getTime() - from.getTime()) / 60000;
        String gap = separator == null ? "" : separator;
        if (minutes >= 24 * 60) {
            // For example, 1565 minutes with separator " " gives "1天 2小时": 1565/1440 is 1, and
            // 125/60 is 2.
            return minutes / (24 * 60) + "天" + gap + minutes % (24 * 60) / 60 + "小时";
        } else if (minutes >= 60) {
            return minutes / 60 + "小时" + gap + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    /** 今天，yyyy-MM-dd */
    public static String getCurrentDate() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm:ss 形式的时间中的 HH:mm，无法识别时为 null */
    public static String getHourMinute(String time) {
        try {
            // Input without seconds fails this pattern and returns null.
            return formatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time), "HH:mm");
        } catch (ParseException e) {
            return null;
        }
    }
}
