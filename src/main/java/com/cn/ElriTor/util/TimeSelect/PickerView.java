/*
 * Custom vertical wheel that draws list items around a selected index, with the middle row as the
 * selection. Dragging builds up a pixel offset, and moveBy turns it into index changes every half
 * row, wrapping when looping or stopping at the ends otherwise. On release, settle animates the
 * offset back to zero and reports the item. Subclasses supply display text through textOf.
 */
package com.cn.ElriTor.util.TimeSelect;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：显示5行，中间一行为选中项。拖动后回弹到最近一项并回调选中的数据。
 * AdressPickerView 和 TameAndStatePickerView 继承它，CustomDatePicker 直接用它显示字符串。
 */
public class PickerView<T> extends View {
    private static final int VISIBLE = 5;
    private List<T> mData = new ArrayList<>();
    private int mSelected;
    /**
     * moveBy keeps this between minus half a row and plus half a row, so the selected item stays
     * nearest the centre.
     */
    private float mOffset;      // 拖动偏移，像素
    private float mLastY;
    private boolean mLoop = true;
    private boolean mCanScroll = true;
    private ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    protected OnPickListener<T> mPickListener;

    public interface OnPickListener<T> {
        void onPick(T item);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 子类决定每一项显示的文字 */
    protected String textOf(T item) {
        return String.valueOf(item);
    }

    public void setOnPickListener(OnPickListener<T> listener) {
        mPickListener = listener;
    }

    /** 换数据后默认选中第 size/4 项 */
    public void setData(List<T> data) {
        mData = data;
        // Callers that need a particular item call setSelected afterwards, as CustomDatePicker
        // does.
        mSelected = data.size() / 4;
        mOffset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        mSelected = index;
        mOffset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        mLoop = isLoop;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mData.size();
        if (size == 0) return;
        float h = itemHeight();
        float cy = getHeight() / 2f;
        // Draws one extra row beyond each edge (i runs from -3 to 3), so rows sliding in during a
        // drag are already painted.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = mSelected + i;
            if (mLoop) {
                // The double modulo keeps negative indices in range: -1 with 10 items becomes 9.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = cy + i * h + mOffset;
            // 离中间越远字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(y - cy) / (cy + h));
            mPaint.setTextSize(mTextSize * (0.7f + 0.3f * scale));
            mPaint.setColor(scale > 0.9f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(textOf(mData.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when the wheel is disabled or empty lets the touch pass to parent views.
        if (!mCanScroll || mData.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running snap-back, so dragging continues from the current
                // offset.
                if (mAnimator != null) mAnimator.cancel();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    /** 偏移超过半行就换到相邻一项；不循环时到头就不再移动 */
    private void moveBy(float dy) {
        float h = itemHeight();
        mOffset += dy;
        while (mOffset > h / 2) {
            // Without looping, the offset is capped at half a row on the first item, so further
            // dragging has no effect.
            if (!mLoop && mSelected == 0) { mOffset = h / 2; break; }
            // A downward drag (positive offset) moves to the previous item, and each step
            // subtracts a full row: an offset of 0.7h becomes -0.3h with the index one lower.
            mSelected = mLoop ? (mSelected - 1 + mData.size()) % mData.size() : mSelected - 1;
            mOffset -= h;
        }
        while (mOffset < -h / 2) {
            if (!mLoop && mSelected == mData.size() - 1) { mOffset = -h / 2; break; }
            mSelected = mLoop ? (mSelected + 1) % mData.size() : mSelected + 1;
            mOffset += h;
        }
        invalidate();
    }

    /** 松手后回弹到中间，然后回调选中项 */
    private void settle() {
        mAnimator = ValueAnimator.ofFloat(mOffset, 0f).setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // The listener fires at once with the final index, before the animation ends. The index
        // does not change during the snap-back.
        if (mPickListener != null) mPickListener.onPick(mData.get(mSelected));
    }
}
