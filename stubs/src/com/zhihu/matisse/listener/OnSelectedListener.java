// Stand-in for com.zhihu.matisse.listener.OnSelectedListener (Matisse library, not served by any reachable registry): told which images were picked.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
