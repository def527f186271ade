/*
 * Puts content on the system clipboard as a plain-text clip under a fixed label, using the
 * activity's clipboard service, and then shows tips as a short toast so the user can see that the
 * copy happened.
 */
package com.cn.ElriTor.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    /**
     * 复制到粘贴板
     */
    public static void setClipboard(Activity mActivity, String content, String tips) {
        ClipboardManager mClipboardManager;
        mClipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtil.showShort(tips);
    }
}
