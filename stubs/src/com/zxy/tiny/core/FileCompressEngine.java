// Stand-in for Tiny (not served): decodes, scales down and writes the image as a JPEG, off the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCompressEngine {
    private static final int DEFAULT_MAX_SIZE = 1280;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String source;
    private final Bitmap bitmap;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(String source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public void compress(final FileCallback callback) {
        run(new Result() {
            @Override
            public void deliver(boolean ok, Bitmap bitmap, String outfile, Throwable t) {
                callback.callback(ok, outfile, t);
            }
        });
    }

    public void compress(final FileWithBitmapCallback callback) {
        run(new Result() {
            @Override
            public void deliver(boolean ok, Bitmap bitmap, String outfile, Throwable t) {
                callback.callback(ok, bitmap, outfile, t);
            }
        });
    }

    private interface Result {
        void deliver(boolean ok, Bitmap bitmap, String outfile, Throwable t);
    }

    /**
     * Compresses on a worker thread and calls back on the main thread: (true, bitmap, path) or
     * (false, null, null, error).
     */
    private void run(final Result result) {
        final File cacheDir = new File(Tiny.getInstance().getApplication().getCacheDir(), "tiny");
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String outfile = null;
                Throwable error = null;
                try {
                    bitmap = decode();
                    outfile = write(bitmap, cacheDir);
                } catch (Throwable t) {
                    bitmap = null;
                    outfile = null;
                    error = t;
                }
                final boolean ok = error == null;
                final Bitmap b = bitmap;
                final String out = outfile;
                final Throwable e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.deliver(ok, b, out, e);
                    }
                });
            }
        });
    }

    private Bitmap decode() throws IOException {
        if (bitmap != null) {
            return scale(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
        if (source == null || !new File(source).isFile()) {
            throw new IOException("No image file at " + source);
        }
        int maxWidth = options.width > 0 ? options.width : DEFAULT_MAX_SIZE;
        int maxHeight = options.height > 0 ? options.height : DEFAULT_MAX_SIZE;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (decode.inSampleSize * 2) >= maxHeight) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, decode);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        return scale(bitmap);
    }

    /** Scales down to the largest width and height of the options. */
    private Bitmap scale(Bitmap bitmap) {
        int maxWidth = options.width > 0 ? options.width : DEFAULT_MAX_SIZE;
        int maxHeight = options.height > 0 ? options.height : DEFAULT_MAX_SIZE;
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private String write(Bitmap bitmap, File cacheDir) throws IOException {
        File out;
        if (options.outfile != null) {
            out = new File(options.outfile);
        } else {
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
                throw new IOException("Cannot create " + cacheDir);
            }
            out = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", cacheDir);
        }
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                throw new IOException("Cannot write " + out);
            }
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }
}
