/*
 * Declares a chainable contract in which each setter returns the interface type itself, so calls
 * can be strung together, plus a ViewGroup accessor and one boolean query l().
 */
package com.scwang.smartrefresh.layout.a;

import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.view.ViewGroup;

/**
 * 刷新控制接口
 */
public interface i {
    ViewGroup getLayout();

    i c(@ColorRes int... colors);

    /**
     * The annotation restricts rate to 1 through 100 for lint checks only; nothing here enforces
     * the range at runtime.
     */
    i d(@FloatRange(from = 1, to = 100) float rate);

    i d(int height);

    i e(boolean enabled);

    i g(boolean enabled);

    i h(boolean enabled);

    i i(boolean disable);

    i j(boolean enabled);

    boolean l();
}
