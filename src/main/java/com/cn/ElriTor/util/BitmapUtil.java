/*
 * Shrinks an image file in two stages and writes the result to a new timestamped JPEG in the app
 * cache directory. The first stage is power-of-two subsampling while decoding; the second lowers
 * the JPEG quality.
 */
package com.cn.ElriTor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cn.ElriTor.base.GlobalApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final int MAX_SIDE = 1280;       // 长边最多 1280 像素
    private static final int MAX_KB = 200;          // 压到 200KB 以内

    /**
     * 把图片缩小并压成 JPEG，存到缓存目录，返回新文件的路径
     */
    public static String compressImage(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size until the long side fits. For a 4000x3000 image, 4000/2 is 2000
        // and still too big, while 4000/4 is 1000, so sample ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps quality down by 10 from 90 while the output is over 200KB. It stops at 10 even if
        // the output is still larger.
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        File file = new File(GlobalApp.getAppContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file.getPath();
    }
}
