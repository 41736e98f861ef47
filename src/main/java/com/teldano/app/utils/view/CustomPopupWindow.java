package com.teldano.app.utils.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：内容、宽高等由调用方在创建后设置。修正Android 7.0起showAsDropDown在高度为
 * MATCH_PARENT时盖住锚点的问题
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow() {
        super();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From Android 7.0 a full-height dropdown is laid out from the top of the screen. The
        // height is cut to the space below the anchor so the popup opens under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
