/*
 * Holds bitmaps in memory keyed by URL, evicting the least recently used ones once their summed
 * byte sizes exceed one eighth of the VM's maximum heap.
 */
package com.cn.ElriTor.util.ImageCacheUtils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCacheUtils {
    private LruCache<String, Bitmap> mMemoryCache;

    public MemoryCacheUtils() {
        //将最大内存的1/8用来存储图片，超出会从中移出一部分
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Example: a 256 MB heap limit gives a 32 MB budget, and the budget and each entry's size
        // are both counted in bytes.
        int size = (int) (maxMemory / 8);
        mMemoryCache = new LruCache<String, Bitmap>(size) {
            //自动调用，获取每个Bitmap的大小
            @Override
            protected int sizeOf(String key, Bitmap value) {
                int byteCount = value.getByteCount();
                return byteCount;//返回值的单位应该和最大内存的单位一致
            }
        };
    }

    public Bitmap getBitmapFromMemory(String url) {
        Bitmap bitmap = mMemoryCache.get(url);
        return bitmap;
    }

    public void setBitmapToMemory(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }


}
