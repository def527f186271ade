// Stand-in for com.zhihu.matisse.Matisse (Matisse library, not served by any reachable registry):
// forResult opens the platform's image picker; obtainPathResult turns its answer into file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {
    // Settings of the last forResult, applied when its answer is read.
    private static Context sContext;
    private static int sMaxSelectable = 1;
    private static OnSelectedListener sListener;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * mediaTypeExclusive is ignored; in Matisse it decides whether images and videos may be picked
     * together.
     */
    public SelectionCreator choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        return new SelectionCreator(mActivity, types);
    }

    /** file: uris give their path; content: uris are copied into the cache and give that copy's path. */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse reads the path list its own activity puts in the result; here the uris come from
        // the chooser's clip data, or from its data uri for a single pick.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The platform picker has no upper limit: extra picks are dropped.
        while (uris.size() > sMaxSelectable) {
            uris.remove(uris.size() - 1);
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            try {
                paths.add(copyToCache(uri));
            } catch (IOException e) {
                Log.w("Matisse", "can not read " + uri, e);
            }
        }
        // The platform picker reports the selection once, when it returns.
        if (sListener != null) {
            // A uri that could not be copied has no path, so these two lists can differ in length,
            // unlike Matisse's, which match.
            sListener.onSelected(uris, paths);
            sListener = null;
        }
        return paths;
    }

    private static String copyToCache(Uri uri) throws IOException {
        ContentResolver resolver = sContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(sContext.getCacheDir(), "matisse");
        dir.mkdirs();
        // Named after the uri, so reading the same answer again overwrites the same file.
        File file = new File(dir, "pick_" + Integer.toHexString(uri.toString().hashCode()) + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return file.getPath();
    }

    public static class SelectionCreator {
        private final Activity mActivity;
        private final Set<MimeType> mTypes;
        private int mMaxSelectable = 1;
        private OnSelectedListener mListener;

        SelectionCreator(Activity activity, Set<MimeType> types) {
            mActivity = activity;
            mTypes = types;
        }

        public SelectionCreator maxSelectable(int max) {
            mMaxSelectable = max;
            return this;
        }

        public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
            mListener = listener;
            return this;
        }

        // These shape Matisse's own grid, camera and cropper; the platform picker has its own.
        public SelectionCreator showSingleMediaType(boolean single) { return this; }
        public SelectionCreator countable(boolean countable) { return this; }
        public SelectionCreator capture(boolean enable) { return this; }
        public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }
        public SelectionCreator isCrop(boolean crop) { return this; }
        public SelectionCreator cropStyle(CropImageView.Style style) { return this; }
        public SelectionCreator isCropSaveRectangle(boolean rectangle) { return this; }
        public SelectionCreator gridExpectedSize(int size) { return this; }
        public SelectionCreator restrictOrientation(int orientation) { return this; }
        public SelectionCreator originalEnable(boolean enable) { return this; }
        public SelectionCreator maxOriginalSize(int mb) { return this; }
        public SelectionCreator thumbnailScale(float scale) { return this; }
        public SelectionCreator imageEngine(GlideEngine engine) { return this; }

        public void forResult(int requestCode) {
            String[] mimes = new String[mTypes.size()];
            int i = 0;
            for (MimeType t : mTypes) {
                mimes[i++] = t.mime;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimes)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
            sContext = mActivity.getApplicationContext();
            sMaxSelectable = mMaxSelectable;
            sListener = mListener;
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
