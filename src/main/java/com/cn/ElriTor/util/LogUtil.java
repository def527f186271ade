/*
 * Wraps android.util.Log for five levels and splits long messages into chunks of at most
 * LOG_MAXLENGTH characters, one log call per chunk. Every level runs the same loop, and the
 * one-argument forms use the tag LogUtil. Each chunk's tag gets its index appended, so one message
 * appears under tag0, tag1 and so on, and isPrintLog turns all output on or off.
 */
package com.cn.ElriTor.util;

import android.util.Log;

public class LogUtil {
    private static boolean isPrintLog = true;                //是否打印log
    private static int LOG_MAXLENGTH = 20000;              //log 最大长度

    public static void v(String content) {
        v("LogUtil", content);
    }

    /**
     * Works over half-open ranges [start, end). A 45,000-character message logs [0,20000) as tag0,
     * [20000,40000) as tag1 and [40000,45000) as tag2, then stops. An empty message logs one empty
     * chunk under tag0, and a null message throws NullPointerException at length().
     */
    public static void v(String tag, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // The loop caps the count at 100 chunks, so text past 100 × 20000 = 2,000,000
            // characters is not logged.
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于LOG_MAXLENGTH
                if (strLength > end) {
                    Log.v(tag + i, content.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    // The last chunk runs to strLength, so a message of exactly 20000 characters
                    // takes this branch and logs as the single chunk tag0.
                    Log.v(tag + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void d(String content) {
        d("LogUtil", content);
    }

    /**
     * Same chunking as v, logged at debug level.
     */
    public static void d(String tag, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于LOG_MAXLENGTH
                if (strLength > end) {
                    Log.d(tag + i, content.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(tag + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void i(String content) {
        i("LogUtil", content);
    }

    /**
     * Same chunking as v, logged at info level.
     */
    public static void i(String tag, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于LOG_MAXLENGTH
                if (strLength > end) {
                    Log.i(tag + i, content.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(tag + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void w(String content) {
        w("LogUtil", content);
    }

    /**
     * Same chunking as v, logged at warning level.
     */
    public static void w(String tag, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于LOG_MAXLENGTH
                if (strLength > end) {
                    Log.w(tag + i, content.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.w(tag + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void e(String content) {
        e("LogUtil", content);
    }

    /**
     * Same chunking as v, logged at error level.
     */
    public static void e(String tag, String content) {
        if (isPrintLog) {
            int strLength = content.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                //剩下的文本还是大于LOG_MAXLENGTH
                if (strLength > end) {
                    Log.e(tag + i, content.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag + i, content.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
