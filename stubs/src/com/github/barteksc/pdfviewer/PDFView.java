// Stand-in for AndroidPdfViewer (not served for support; the real one needs native pdfium): checks the file is a PDF, counts its pages, renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Type\\s*/Pages[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages");

    private final Handler handler = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFEEEEEE);
        }
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Page objects counted in the file; when they sit in compressed streams, the page tree's /Count. */
    static int countPages(String pdf) {
        int pages = 0;
        Matcher m = PAGE.matcher(pdf);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher c = COUNT.matcher(pdf);
            while (c.find()) {
                pages = Math.max(pages, Integer.parseInt(c.group(1) != null ? c.group(1) : c.group(2)));
            }
        }
        return pages;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /**
         * The flag is ignored here, while the real view uses it to turn page swiping on or off.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        /** Loads like the real view does: later, on the main thread. */
        public void load() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String pdf;
                    try {
                        pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                    } catch (IOException e) {
                        Log.e(TAG, "load pdf error", e);
                        return;
                    }
                    if (!pdf.startsWith("%PDF")) {
                        Log.e(TAG, "load pdf error: not a PDF file " + file);
                        return;
                    }
                    // Nothing is drawn: the real view renders the pages through pdfium, while this
                    // one only reports the page count and the clamped start page to the listeners.
                    int pageCount = countPages(pdf);
                    int currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(pageCount);
                    }
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageChanged(currentPage, pageCount);
                    }
                }
            });
        }
    }
}
