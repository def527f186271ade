// Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (ConvenientBanner library, not served by
// any reachable registry): a FrameLayout over an androidx ViewPager with a page indicator, item
// clicks and timed turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends android.widget.FrameLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL(Gravity.CENTER_HORIZONTAL);

        final int gravity;

        PageIndicatorAlign(int gravity) {
            this.gravity = gravity;
        }
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private List<T> mData = new ArrayList<>();
    private int[] mIndicatorRes;
    private OnItemClickListener mOnItemClickListener;
    private long mTurnMs;

    /**
     * Keeps posting itself until stopTurning; the library also stops turning while the banner is
     * touched and starts again on release, which this stub does not do.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (!mData.isEmpty()) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            }
            postDelayed(this, mTurnMs);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int pad = dp(8);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator<? extends Holder<T>> creator, List<T> data) {
        mData = data;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Counts only the real pages, so swiping stops at the first and last page; the
                // library's loop pager reports many copies of the pages, so swiping there wraps
                // around.
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, mData.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /** res[0] marks the other pages, res[1] the current one. */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        mIndicatorRes = res;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | align.gravity;
        mIndicator.requestLayout();
        return this;
    }

    public void setPointViewVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Narrows the pager by side margins so the neighbouring pages show at both edges. */
    public void setMargin() {
        LayoutParams lp = (LayoutParams) mViewPager.getLayoutParams();
        lp.leftMargin = lp.rightMargin = dp(30);
        mViewPager.setLayoutParams(lp);
        setClipChildren(false);
    }

    /** Turns to the next page every ms milliseconds, after the last back to the first. */
    public void startTurning(long ms) {
        stopTurning();
        mTurnMs = ms;
        postDelayed(mTurn, ms);
    }

    public void stopTurning() {
        removeCallbacks(mTurn);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mIndicatorRes == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(3), 0, dp(3), 0);
            mIndicator.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorRes == null) {
            return;
        }
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            int res = mIndicatorRes[i == mViewPager.getCurrentItem() ? 1 : 0];
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(res);
        }
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
