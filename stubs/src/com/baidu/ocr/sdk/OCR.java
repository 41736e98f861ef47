// Stand-in for the Baidu OCR SDK (not served): there is no OCR cloud, so every recognition answers with an error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeBusinessLicense(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        File file = params.getImageFile();
        final OCRError error = file == null || !file.isFile()
                ? new OCRError("image file not found")
                : new OCRError("OCR service unavailable");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every call ends here: no request is made and onResult is never called, unlike
                // the real SDK.
                listener.onError(error);
            }
        });
    }
}
