// Stand-in for TakePhoto 4.x (not served): there is no camera or gallery; a pick writes a one-colour JPEG and reports it.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int SIZE = 64;

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(outPutUri, null, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromGallery() {
        take(null, null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options, TImage.FromType.OTHER);
    }

    /**
     * Empty here, while the real TakePhotoImpl restores its pending options from the bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Empty here, while the real one saves its pending options into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is started for a result, so there is nothing to handle.
    }

    private Context context() {
        return activity != null ? activity : fragment.getContext();
    }

    /** Writes the "picture" to the target file (a cache file when there is none) and reports it on the main thread. */
    private void take(Uri target, CropOptions crop, TImage.FromType fromType) {
        File file;
        if (target != null && "file".equals(target.getScheme()) && target.getPath() != null) {
            file = new File(target.getPath());
        } else {
            file = new File(context().getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        }
        int width = SIZE;
        int height = SIZE;
        // No crop screen is shown, unlike the real library; the options only size the picture, so
        // aspect 16:9 with no output size gives 64 by 64*9/16 = 36 pixels.
        if (crop != null) {
            if (crop.getOutputX() > 0 && crop.getOutputY() > 0) {
                width = crop.getOutputX();
                height = crop.getOutputY();
            } else if (crop.getAspectX() > 0 && crop.getAspectY() > 0) {
                height = SIZE * crop.getAspectY() / crop.getAspectX();
            }
        }
        final TResult result = TResult.of(TImage.of(file.getPath(), fromType));
        String error = null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            error = e.getMessage();
        } finally {
            bitmap.recycle();
        }
        final String msg = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (msg == null) {
                    listener.takeSuccess(result);
                } else {
                    listener.takeFail(result, msg);
                }
            }
        });
    }
}
