/*
 * Glide transformation that first center-crops the source to the requested size through the
 * CenterCrop parent and then hands the result to CommonUtils.blurBitmap. Identity is fixed: the
 * cache key, equals and hashCode all derive from one constant. Glide therefore treats every
 * instance as the same transformation, whatever context it holds.
 */
package com.teldano.app.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.teldano.app.utils.CommonUtils;

import java.security.MessageDigest;

/**
 * 图片模糊处理
 */

public class BlurTransformation extends CenterCrop {

    private static final String ID = "com.teldano.app.utils.view.BlurTransformation";
    /**
     * CHARSET is inherited from Glide's Key interface, so the bytes match what Glide expects when
     * hashing keys.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // The blur receives 25f and half of each requested dimension, truncated, so a 301x200
        // target passes 150 and 100.
        return CommonUtils.blurBitmap(context, bitmap, 25f, (int) ((outWidth * 0.5)), (int) (outHeight * 0.5));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the constant is written, so the disk cache key ignores the context and the
        // requested sizes.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores the context field, which keeps it consistent with the constant-based
        // hashCode.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
