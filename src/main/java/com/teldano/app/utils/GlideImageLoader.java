/*
 * Supplies the banner library with its image loader: Glide fetches each picture into its
 * ImageView, showing a loading picture meanwhile and an error picture if the load fails.
 */
package com.teldano.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldano.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the home banner's pictures; HomeFragment passes full image URLs.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.loading_img)
                .error(R.drawable.error_img)
                .into(imageView);
    }
}
