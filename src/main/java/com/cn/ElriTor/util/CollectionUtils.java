/*
 * Null-safe emptiness check that returns true for a null collection or for one holding no
 * elements.
 */
package com.cn.ElriTor.util;

import java.util.Collection;

/**
 * 
 * 集合空判断工具类
 *
 */
public class CollectionUtils {

    @SuppressWarnings({ "rawtypes" })
    public static boolean isNullOrEmpty(Collection collection) {
        return null == collection || collection.isEmpty();
    }

}
