// Stand-in for com.zhihu.matisse.internal.ui.widget.CropImageView (Matisse library, not served by any reachable registry): only its crop shape.
package com.zhihu.matisse.internal.ui.widget;

public class CropImageView {
    public enum Style {
        CIRCLE
    }
}
