// Stand-in for Tiny (not served): the image source of a compression, a file or a bitmap.
package com.zxy.tiny.core;

import android.graphics.Bitmap;

public class CompressEngine {
    private final String source;
    private final Bitmap bitmap;

    public CompressEngine(String source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(source, bitmap);
    }
}
