/*
 * Disk layer of the image cache. Bitmaps are stored as PNG files in a cache subdirectory, each
 * named by the MD5 of its URL, and are read back by the same key.
 */
package com.cn.ElriTor.util.ImageCacheUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cn.ElriTor.base.GlobalApp;
import com.cn.ElriTor.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地缓存：图片存在应用缓存目录 images/ 下，文件名是 url 的 MD5
 */
public class LocalCacheUtils {
    private final File mDir = new File(GlobalApp.getAppContext().getCacheDir(), "images");

    public Bitmap getBitmapFromLocal(String url) {
        File file = new File(mDir, MD5Util.getMD5(url));
        // Returns null on a miss.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public void setBitmapToLocal(String url, Bitmap bitmap) {
        // mkdirs creates the directory on the first write. IO errors are only printed, so a failed
        // save goes unnoticed by the caller.
        mDir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(mDir, MD5Util.getMD5(url)));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
