// Stand-in for com.bigkoo.convenientbanner.transformer.ScaleInTransformer (ConvenientBanner library, not served by any reachable registry): pages away from
// the centre shrink, down to 85% one page away.
package com.bigkoo.convenientbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
