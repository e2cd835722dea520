package com.galvovex.diyijiaoyu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化
 */
public class DateUtils {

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
            return formatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time), "HH:mm");
        } catch (ParseException e) {
            return null;
        }
    }
}
