package com.teldano.app.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page in the middle at full size; pages moving out shrink towards MIN_SCALE.
 */
public class ScalePagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    public ScalePagerTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        // position: 0 in the middle, -1 / 1 one page to the left / right.
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
