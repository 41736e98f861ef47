// Stand-in for Tiny (not served): image compression to a JPEG in the app's cache dir.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Tiny.getInstance().init(application) was not called");
        }
        return application;
    }

    public CompressEngine source(String file) {
        return new CompressEngine(file, null);
    }

    public CompressEngine source(Bitmap bitmap) {
        return new CompressEngine(null, bitmap);
    }

    public static class BitmapCompressOptions {
        /** Largest width and height of the result; 0 picks 1280. */
        public int width;
        public int height;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        /** JPEG quality, 0 to 100. */
        public int quality = 76;
        /** Where to write; null writes a new file under the cache dir. */
        public String outfile;
    }
}
