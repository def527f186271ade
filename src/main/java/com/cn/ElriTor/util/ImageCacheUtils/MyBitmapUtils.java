/*
 * Loads a bitmap into an ImageView by trying three sources in order: the memory cache, then the
 * local cache, then the network. A local hit is also put into the memory cache, so the next
 * display of the same URL is served from memory. One shared instance is reachable through
 * getInstance, and the network loader is given both caches when it is built.
 */
package com.cn.ElriTor.util.ImageCacheUtils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 缓存工具类：管理3个类（本地、内存、网络）
 */
public class MyBitmapUtils {
    public static volatile MyBitmapUtils myBitmapUtils;

    private MemoryCacheUtils mMemoryCacheUtils;
    private LocalCacheUtils mLocalCacheUtils;
    private NetCacheUtils mNetCacheUtils;

    public MyBitmapUtils() {
        mMemoryCacheUtils = new MemoryCacheUtils();
        mLocalCacheUtils = new LocalCacheUtils();
        mNetCacheUtils = new NetCacheUtils(mLocalCacheUtils, mMemoryCacheUtils);
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls through this method
     * create only one instance.
     */
    public static MyBitmapUtils getInstance() {
        if (myBitmapUtils == null) {
            synchronized (MyBitmapUtils.class) {
                if (myBitmapUtils == null) {
                    myBitmapUtils = new MyBitmapUtils();
                }
            }
        }
        return myBitmapUtils;
    }

    public void disPlay(ImageView ivPic, String url) {
        // A null view or a null URL does nothing.
        if (ivPic != null && url != null) {
            //可以实现内存缓存
            Bitmap bitmap = mMemoryCacheUtils.getBitmapFromMemory(url);
            if (bitmap != null) {
                ivPic.setImageBitmap(bitmap);
                System.out.println("从内存获取图片啦.....");
                return;
            }
            //可以实现本地缓存
            Bitmap bitmap_local = mLocalCacheUtils.getBitmapFromLocal(url);
            if (bitmap_local != null) {
                ivPic.setImageBitmap(bitmap_local);
                System.out.println("从本地获取图片啦.....");
                //将从本地获取到的图片保存在内存里
                mMemoryCacheUtils.setBitmapToMemory(url, bitmap_local);
                return;
            }
            //从网络读取图片
            mNetCacheUtils.getBitmapFromNet(ivPic, url);
        }
    }
}
