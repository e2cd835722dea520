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
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** 当前时间，yyyy-MM-dd HH:mm */
    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERNS[1], Locale.CHINA).format(new Date());
    }

    /** 把 yyyy-MM-dd[ HH:mm[:ss]] 形式的时间转成 Timestamp，无法识别时为 null */
    public static Timestamp toTimestamp(String time) {
        if (StringUtils.isBlank(time)) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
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
        return second.getTime() - first.getTime();
    }
}
