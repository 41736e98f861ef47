/*
 * Opens the library's image viewer on imageList at position index, with the download button
 * hidden.
 */
package com.teldano.app.utils;

import android.content.Context;

import cc.shinichi.library.ImagePreview;

import java.util.List;

/**
 * 大图浏览帮助类
 */
public class ImagePreviewHelper {


    public static void showImagePreview(Context context, List<String> imageList, int index) {
        // The settings are made on a shared library instance before start is called.
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
                .setImageList(imageList)
                .setShowDownButton(false)
                .start();
    }
}
