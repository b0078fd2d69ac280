/*
 * Stand-in for the ansen OkHttp wrapper's HTTPCaller (not served): downloads a file with OkHttp
 * (com.squareup.okhttp, served) on a worker thread and reports the progress on the main thread.
 */
package com.ansen.http.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ansen.http.entity.HttpConfig;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class HTTPCaller {
    private static final HTTPCaller instance = new HTTPCaller();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private HttpConfig httpConfig = new HttpConfig();

    public static HTTPCaller getInstance() {
        return instance;
    }

    public void setHttpConfig(HttpConfig httpConfig) {
        this.httpConfig = httpConfig;
    }

    /**
     * The header array is never added to the request here, unlike the ansen wrapper, which sends
     * the given headers with the download.
     */
    public void downloadFile(String url, String saveFilePath, Header[] header, ProgressUIListener listener) {
        new Thread(() -> {
            try {
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                long total = response.body().contentLength();
                main.post(() -> listener.onUIProgressStart(total));
                File file = new File(saveFilePath);
                file.getParentFile().mkdirs();
                long start = System.currentTimeMillis();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long bytes = done;
                        float seconds = Math.max(1, System.currentTimeMillis() - start) / 1000f;
                        main.post(() -> listener.onUIProgressChanged(bytes, total, total > 0 ? (float) bytes / total : 0, bytes / seconds));
                    }
                }
                main.post(listener::onUIProgressFinish);
            } catch (Exception e) {
                if (httpConfig.isDebug()) {
                    Log.e(httpConfig.getTagName(), "download failed: " + url, e);
                }
            }
        }).start();
    }
}
