/*
 * Network layer of the image cache. It downloads a URL on a new thread and saves the bitmap into
 * the disk and memory caches given to the constructor. It then posts to the main thread to show
 * the bitmap in the given ImageView. A failed download leaves the view untouched.
 */
package com.cn.ElriTor.util.ImageCacheUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络缓存：后台线程下载图片，在主线程显示，并存入本地和内存缓存
 */
public class NetCacheUtils {
    private final LocalCacheUtils mLocalCacheUtils;
    private final MemoryCacheUtils mMemoryCacheUtils;
    /**
     * Bound to the main looper, so posted work runs on the UI thread, where the ImageView may be
     * touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public NetCacheUtils(LocalCacheUtils localCacheUtils, MemoryCacheUtils memoryCacheUtils) {
        mLocalCacheUtils = localCacheUtils;
        mMemoryCacheUtils = memoryCacheUtils;
    }

    public void getBitmapFromNet(final ImageView ivPic, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // Null covers timeouts, non-200 responses, IO errors and bodies that cannot be
                // decoded. In those cases nothing is cached or shown.
                if (bitmap == null) return;
                mLocalCacheUtils.setBitmapToLocal(url, bitmap);
                mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ivPic.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    private Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Any status other than 200 counts as failure. The stream is closed before the finally
            // block disconnects the connection.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
