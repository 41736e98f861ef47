/*
 * Tints an activity's status bar by passing the color to StatusBarUtil.setColor with a fixed alpha
 * argument of 0.
 */
package com.teldano.app.utils;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;

import com.jaeger.library.StatusBarUtil;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, @ColorInt int statusColor, @IntRange(from = 0, to = 255) int statusAlpha) {
        StatusBarUtil.setColor(activity, statusColor, 0);
    }
}
