/*
 * Image view that is forced square from its width and scaled with centre crop.
 */
package com.cn.ElriTor.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形图片：高度等于宽度，图片居中裁剪
 */
public class SquareCenterImageView extends AppCompatImageView {

    public SquareCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec measures both sides against the width. The
        // measured width is then applied to both sides, so the view is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
