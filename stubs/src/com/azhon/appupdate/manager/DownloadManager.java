// Stand-in for AppUpdate (not served): downloads the new apk with OkHttp into the app's cache dir (no notification, no install).
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    /** When set (e.g. http://127.0.0.1:8080), requests go to this scheme, host and port instead. */
    private static final String SERVER_PROPERTY = "teldano.server";

    private static DownloadManager manager;

    private final Context context;
    private String apkUrl = "";
    private String apkName = "";
    private String downloadPath;
    private int smallIcon = -1;
    private String authorities = "";

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        File dir = this.context.getExternalCacheDir();
        if (dir == null) {
            dir = this.context.getCacheDir();
        }
        downloadPath = dir.getPath();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            synchronized (DownloadManager.class) {
                if (manager == null) {
                    manager = new DownloadManager(context);
                }
            }
        }
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    /**
     * Stored but never read here; the real library shows its download notification with this icon.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Stored but never read here; the real library uses this FileProvider authority to install the
     * apk, which this stub never does.
     */
    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    /**
     * The folder the apk is written to.
     */
    public String getDownloadPath() {
        return downloadPath;
    }

    /**
     * Fetches apkUrl on a background thread into downloadPath/apkName. The file appears under
     * that name only once complete.
     */
    public void download() {
        final HttpUrl url = resolve(apkUrl);
        if (url == null || apkName == null || apkName.isEmpty()) {
            Log.e(TAG, "download: bad apk url or name: " + apkUrl + " " + apkName);
            return;
        }
        final File target = new File(downloadPath, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try {
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        target.getParentFile().mkdirs();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                            sink.writeAll(response.body().source());
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("Cannot move " + part + " to " + target);
                    }
                } catch (IOException e) {
                    part.delete();
                    Log.e(TAG, "download failed", e);
                }
            }
        }, "AppUpdate-download").start();
    }

    private static HttpUrl resolve(String apkUrl) {
        HttpUrl url = apkUrl == null ? null : HttpUrl.parse(apkUrl);
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (url == null || base == null) {
            return url;
        }
        // This redirect is not in the real library: only scheme, host and port are swapped, so the
        // path and query of apkUrl are kept.
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
