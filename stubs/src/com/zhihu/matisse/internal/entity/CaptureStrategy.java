// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse library, not served by any reachable registry): where camera shots would
// be stored (public or private, and the FileProvider authority exposing them).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
