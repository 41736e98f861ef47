/*
 * Image view whose measured height follows the drawable's aspect ratio at the width offered by the
 * parent. Without a drawable it measures as a plain ImageView.
 */
package com.teldano.app.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 根据图片适应宽度
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // The width spec's size is taken whatever its mode, and the height spec is ignored.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A 400 pixel width with a 200x100 drawable gives 400*100/200 = 200; a fractional
            // result is rounded up.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
