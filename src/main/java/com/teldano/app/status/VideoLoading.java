/*
 * A LoadSir loading state for video that plays audioloading2 into ivProgress and leaves the
 * success content visible underneath.
 */
package com.teldano.app.status;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldano.app.R;
import com.kingja.loadsir.callback.Callback;

public class VideoLoading extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.dialog_layout;
    }

    @Override
    public boolean getSuccessVisible() {
        // Returning true keeps the success content visible while this state is shown.
        return true;
    }

    /**
     * 是否支持重新加载
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected void onViewCreate(Context context, View view) {

        super.onViewCreate(context, view);
        ImageView ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        // Uses the audioloading2 drawable rather than loading; Glide caches nothing on disk for
        // it.
        Glide.with(context)
                .load(R.drawable.audioloading2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivProgress);
    }
}
