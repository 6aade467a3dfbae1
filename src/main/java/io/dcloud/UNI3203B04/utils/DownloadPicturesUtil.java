/*
 * Streams a file from a URL into mSavePath on OkHttp's background thread and reports back through
 * DownloadI, with each report posted to the main looper. setSavePath must be called before
 * download, because the response handler builds the target folder from mSavePath. On success,
 * DownloadI sees startDownload once, then scheduleMonitoring zero or more times with a rising
 * percentage, then finishDownload once.
 */
package io.dcloud.UNI3203B04.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture by its address into a folder (setSavePath), reporting the size, the
 * progress and the end through DownloadI on the main thread.
 */
public class DownloadPicturesUtil {

    public interface DownloadI {
        void startDownload(long sumSize);

        void scheduleMonitoring(double sum);

        void finishDownload();
    }

    /**
     * Shared by every instance, so all downloads reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSavePath;

    public void setSavePath(String savePath) {
        mSavePath = savePath;
    }

    /** "http://host/a/b.png" → {"http://host/a", "b.png"}. */
    public static String[] splitFileName(String url) {
        int i = url.lastIndexOf('/');
        // With no slash, i is -1 and Math.max keeps substring(0, 0) valid, so "b.png" gives {"",
        // "b.png"}.
        return new String[]{url.substring(0, Math.max(i, 0)), url.substring(i + 1)};
    }

    public void download(String url, final String fileName, final DownloadI downloadI) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logs; no DownloadI method is called, so the caller hears nothing about a
                // network failure.
                Log.e("DownloadPicturesUtil", "download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is logged and dropped before startDownload, again without any
                // DownloadI call.
                if (!response.isSuccessful()) {
                    Log.e("DownloadPicturesUtil", "download failed: HTTP " + response.code());
                    response.close();
                    return;
                }
                // contentLength is -1 when the server sends no length; that value goes to
                // startDownload as is and turns off the progress reports below.
                final long total = response.body().contentLength();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadI.startDownload(total);
                    }
                });
                File dir = new File(mSavePath);
                // Creates the folder when it is missing; if that fails, startDownload has already
                // been posted but finishDownload never will be.
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    Log.e("DownloadPicturesUtil", "cannot create " + dir);
                    response.close();
                    return;
                }
                InputStream in = response.body().byteStream();
                // FileOutputStream truncates an existing file of that name, so a second download
                // with the same name replaces the first.
                OutputStream out = new FileOutputStream(new File(dir, fileName));
                try {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // Copied into a final local for each chunk so each posted Runnable
                            // reports the value of its own moment; with total 20000, reads
                            // totalling 16384 bytes give 16384 × 100 / 20000 = 81.92.
                            final double percent = done * 100.0 / total;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadI.scheduleMonitoring(percent);
                                }
                            });
                        }
                    }
                } finally {
                    // Runs even when a read or write throws and closes both the file and the
                    // response body; the exception then leaves onResponse, and finishDownload is
                    // not posted.
                    out.close();
                    response.close();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadI.finishDownload();
                    }
                });
            }
        });
    }
}
