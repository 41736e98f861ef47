/*
 * A ViewPager that ignores swipes. It neither intercepts nor handles touches, so pages change only
 * through setCurrentItem, which always jumps without the scroll animation.
 */
package com.teldano.app.utils.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止左右滑动的ViewPager：只能通过setCurrentItem（标签点击）切换页面
 */
public class NoScallViewPager extends ViewPager {

    public NoScallViewPager(Context context) {
        super(context);
    }

    public NoScallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are neither consumed nor intercepted, so the pages' own views still get them.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The two-argument setCurrentItem is not overridden, so a caller can still ask for a smooth
     * scroll.
     */
    @Override
    public void setCurrentItem(int item) {
        // 切换标签时不做滑动动画
        super.setCurrentItem(item, false);
    }
}
