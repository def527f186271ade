/*
 * Sets up a ConvenientBanner carousel from a list of banner beans. The constructor copies the
 * list, configures the pager, indicator and scale transition, and registers a holder creator. The
 * banner then uses NetworkImageHolderView instances for its pages: each inflates the image layout
 * in createView and loads a bean's image with Glide in UpdateUI.
 */
package com.cn.ElriTor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.transformer.ScaleInTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.ElriTor.R;
import com.cn.ElriTor.model.response.IndexBean;

import java.util.ArrayList;
import java.util.List;

public class TakeTurn {
    private List<IndexBean.BannerBean> mBannerInfoBeanList = new ArrayList<>();

    public TakeTurn(Context context, List<IndexBean.BannerBean> mBannerInfoBeen, ConvenientBanner mBanner, OnItemClickListener mOnItemClickListener) {
        // The banner is handed this internal list, not the caller's, so later changes to the
        // caller's list do not reach it; a null argument leaves the banner with no pages.
        mBannerInfoBeanList.clear();
        if (mBannerInfoBeen != null) {
            mBannerInfoBeanList.addAll(mBannerInfoBeen);
        }
        final int number = 0;
        // number is 0, so the pages sit with no margin between them.
        mBanner.getViewPager().setPageMargin(DensityUtil.dip2px(context, number));
        // Keeps two pages on each side of the current one alive instead of recreating them on each
        // swipe.
        mBanner.getViewPager().setOffscreenPageLimit(2);
        // The indicator array pairs the normal dot with the focused dot, and the dots are centered
        // horizontally.
        mBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, mBannerInfoBeanList)
                .setOnItemClickListener(mOnItemClickListener)
        //设置指示器的方向
        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        ;

        mBanner.setPointViewVisible(true);
        // true draws pages in reverse order while ScaleInTransformer scales them during a swipe.
        mBanner.getViewPager().setPageTransformer(true, new ScaleInTransformer());
    }

    /**
     * Holder for one page. createView stores the inflated ImageView in a field that UpdateUI then
     * fills, so both calls must reach the same holder in that order.
     */
    class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<IndexBean.BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {

            View view =  LayoutInflater.from(context).inflate(R.layout.layout_take_turns, null);
            imageView = view.findViewById(R.id.take_turns_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, IndexBean.BannerBean data) {
            // Loads the value returned by getTitle() as the image source and caches it on disk
            // with the ALL strategy. fitCenter scales the image, and the FIT_XY scale type set in
            // createView then stretches the result to fill the view.
            Glide.with(context)
                    .load(data.getTitle())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imageView);
        }
    }
}
