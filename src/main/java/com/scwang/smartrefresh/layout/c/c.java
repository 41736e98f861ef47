/*
 * Binds AppBarLayout scroll offsets to a callback when the content view is a CoordinatorLayout.
 * The public method calls e(false) on the controller returned by layout.a(), then scans the
 * content's direct children. On every AppBarLayout it finds, it registers a listener that reports
 * two flags to the given callback on each offset change.
 */
package com.scwang.smartrefresh.layout.c;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.a;

public class c {
    /**
     * 内容为CoordinatorLayout时绑定AppBarLayout的偏移监听
     * @param content 内容布局
     * @param layout 刷新布局
     * @param listener 偏移回调
     */
    public static void a(View content, h layout, final a listener){
        // Any Throwable raised while binding is swallowed, so the content is simply left without
        // listeners.
        try {
            // Other content types are ignored entirely, and neither e(false) nor any binding
            // happens for them.
            if (content instanceof CoordinatorLayout) {
                layout.a().e(false);
                final i controller = layout.a();
                a((ViewGroup) content, controller, listener);
            }
        } catch (Throwable e ){}
    }

    /**
     * 绑定滚动偏移量监听
     * @param group ViewGroup
     * @param controller 刷新控制
     * @param listener 偏移回调
     */
    private static void a(ViewGroup group, final i controller, final a listener) {
        // Only direct children are examined, from last to first, and each AppBarLayout found gets
        // its own listener.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {//绑定滚动
            View child = group.getChildAt(i);

            if (child instanceof AppBarLayout) {
                AppBarLayout appbar = (AppBarLayout) child;
                appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // verticalOffset is 0 when the bar is fully expanded and goes negative as
                        // it collapses.
                        boolean atTop = verticalOffset >= 0;
                        // With a scroll range of 200 and an offset of -200, the sum is 0, so the
                        // second flag is true only if controller.l() also returns true.
                        boolean noMoreData = controller.l() && appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                        listener.a(atTop, noMoreData);
                    }
                });
            }
        }
    }
}
