/*
 * Downloads a URL to a file on a new thread per call and reports progress, success or failure to a
 * listener on the main thread. The threads share only the Handler; each download call is otherwise
 * independent.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：在后台线程下载，回调在主线程
 */
public class PDFDownloadUtil {

    /**
     * Bound to the main Looper, so every listener callback runs on the UI thread whichever thread
     * posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(String msg);
    }

    /**
     * @param url 下载地址
     * @param path 保存的文件路径
     * @param listener 下载监听
     */
    public static void download(final String url, final String path, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 is thrown so it lands in the same catch and
                    // reaches onDownloadFailed with a message such as "HTTP 404".
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new Exception("HTTP " + conn.getResponseCode());
                    }
                    // getContentLength is -1 when the server gives no length; progress is then
                    // skipped and only success or failure is reported.
                    long total = conn.getContentLength();
                    File file = new File(path);
                    // If path has no parent directory, getParentFile is null and the resulting
                    // exception is reported as a failure.
                    file.getParentFile().mkdirs();
                    InputStream is = conn.getInputStream();
                    OutputStream os = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    try {
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Computed in long: 4096 of 8192 bytes gives 409600 / 8192 = 50. A
                                // post follows every read, so the same percentage can be reported
                                // many times.
                                final int progress = (int) (sum * 100 / total);
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Both streams are closed before success is posted, so the file is
                        // complete when onDownloadSuccess runs.
                        os.close();
                        is.close();
                    }
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (final Exception e) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed(e.getMessage());
                        }
                    });
                } finally {
                    if (conn != null) {
                        // Runs after both success and failure.
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
