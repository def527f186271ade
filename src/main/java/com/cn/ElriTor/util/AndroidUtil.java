/*
 * Compares dotted version strings numerically, one segment at a time.
 */
package com.cn.ElriTor.util;

public class AndroidUtil {

    /**
     * 按数字逐段比较点分版本号，如 1.0.9 < 1.0.10；缺的段算 0。
     * 返回负数、0、正数分别表示 v1 低于、等于、高于 v2。
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing segments count as 0, so 1.2 against 1.2.0 gives 0. A non-numeric segment
            // makes parseInt throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
