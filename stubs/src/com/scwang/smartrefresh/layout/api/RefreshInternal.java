// Stand-in for SmartRefreshLayout 1.x (not served): what a header or footer offers the layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    @NonNull
    View getView();

    /**
     * colors[0] is the background, colors[1] (if given) the foreground.
     */
    void setPrimaryColors(@ColorInt int... colors);
}
