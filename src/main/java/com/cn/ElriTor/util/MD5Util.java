/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase hex
 * characters, or an empty string if either caught exception occurs.
 */
package com.cn.ElriTor.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    // 计算字符串的MD5值，返回大写16进制字符串
    public static String getMD5(String str) {

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");//MessageDigest类用来计算md5的值

            // A null str throws NullPointerException here, which neither catch handles.
            digest.update(str.getBytes("UTF-8"));     //传入参数
            byte[] result = digest.digest();     //调用digest的方法获取结果
            // 编程方式要达到的效果:把每个字节对应的16进制表示的字符写到StringBuffer里面(二进制-->16进制)
            StringBuffer sb = new StringBuffer();
            // Masking with 0xff maps a negative byte into 0–255, so -1 becomes 255, written as
            // "ff" rather than the sign-extended "ffffffff".
            for (int i = 0; i < result.length; i++) {
                // byte-->int
                int num = result[i] & 0xff;
                // int-->hex
                String hex = Integer.toHexString(num);
                // toHexString drops leading zeros, so values below 0x10 give one digit and need a
                // 0 prefix. For example, byte 0x0A gives "a", is appended as "0a", and becomes
                // "0A" after upper-casing.
                if (hex.length() == 1) {
                    sb.append("0");// 只有1位的时候补个 0
                    sb.append(Integer.toHexString(result[i] & 0xff));
                } else {
                    sb.append(Integer.toHexString(result[i] & 0xff));
                }
            }
            return sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            //不会发生
        } catch (UnsupportedEncodingException e) {
            //不会发生
        }
        return "";
    }
}
