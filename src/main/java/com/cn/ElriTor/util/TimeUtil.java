/*
 * Date string helpers built on SimpleDateFormat with the Chinese locale.
 */
package com.cn.ElriTor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /** 按 pattern 解析时间，返回毫秒；解析不了返回 0 */
    public static long convertTimeToLong10(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Because failure returns 0, getMyDate4 formats the epoch instant, in the local zone,
            // for input it cannot parse.
            return 0;
        }
    }

    /** yyyy-MM-dd HH:mm 转成只显示日期的 yyyy-MM-dd */
    public static String getMyDate4(String time) {
        // Builds a new formatter on each call, so no formatter instance is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(convertTimeToLong10(time, "yyyy-MM-dd HH:mm"));
    }
}
