package com.teldano.app.utils;

import android.net.Uri;
import android.os.Environment;

import com.teldano.app.app.MyApp;

import java.io.File;

/**
 * file:// targets for TakePhoto: a new file named by the current time, whose folder exists.
 */
public class ImageUriUtils {

    /** In the app's cache folder. */
    public static Uri createImageUri() {
        return newImage(new File(MyApp.appContext.getCacheDir(), "images"));
    }

    /** In the app's external pictures folder (the cache folder when there is no external storage). */
    public static Uri createCaptureUri() {
        File dir = MyApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return newImage(dir != null ? dir : new File(MyApp.appContext.getCacheDir(), "images"));
    }

    public static Uri getImageUri() {
        return createImageUri();
    }

    private static Uri newImage(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
