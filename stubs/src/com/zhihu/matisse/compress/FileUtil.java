// Stand-in for com.zhihu.matisse.compress.FileUtil (Matisse library, not served by any reachable registry): file helpers.
package com.zhihu.matisse.compress;

import java.io.File;

public class FileUtil {
    public static File getFileByPath(String path) {
        return new File(path);
    }
}
