/*
 * Static fields pass the request from a caller to the running service: sService is set in onCreate
 * and cleared in onDestroy, and sUrl is cleared once a download takes it. The fetch runs on a
 * worker thread, while notification updates and the final step are posted through mHandler to the
 * main thread, where mBuilder is updated and mDownloading is reset.
 */
package cn.cytadex.ddd.artery.lib.common.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import cn.cytadex.ddd.artery.consigner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本: started with startService; downNewFile(url, notifyId, appName) says what to fetch.
 * Whichever comes second starts the download, which runs on its own thread into the app's files
 * dir and shows its progress in a notification. The whole file goes to the installer, at once and
 * from the finished notification. The service stops itself when it is done.
 */
public class DownloadService extends Service {

    /**
     * Non-null only between onCreate and onDestroy; it lets downNewFile start a download in a
     * service that is already running.
     */
    private static DownloadService sService;

    private static String sUrl;
    private static int sNotifyId;
    private static String sAppName;

    private boolean mDownloading;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private Handler mHandler;

    public static void downNewFile(String url, int notifyId, String appName) {
        sUrl = url;
        sNotifyId = notifyId;
        sAppName = appName;
        // If the service is not running yet, the values wait in the static fields until
        // onStartCommand calls download.
        if (sService != null) {
            sService.download();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
        mHandler = new Handler(Looper.getMainLooper());
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        download();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sService = null;
    }

    private void download() {
        // sUrl is null when nothing is pending or the request was already taken; mDownloading
        // blocks a second start while one runs, e.g. when downNewFile and onStartCommand both call
        // download.
        if (sUrl == null || mDownloading) {
            return;
        }
        mDownloading = true;
        final String url = sUrl;
        final int notifyId = sNotifyId;
        // Cleared so a later call does not fetch the same request again.
        sUrl = null;
        // The builder is kept so every later update changes the same notification; it must exist
        // before notifyProgress is first called.
        mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(sAppName)
                .setOngoing(true);
        notifyProgress(notifyId, getString(R.string.update_downloading, 0));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file goes into internal app storage under a name taken from the URL.
                File file = new File(getFilesDir(), fileName(url));
                boolean succ = fetch(url, file, notifyId);
                finish(notifyId, file, succ);
            }
        }).start();
    }

    private static String fileName(String url) {
        // A URL ending in /app.apk?v=2 gives "app.apk"; a URL ending in "/" gives an empty name
        // and so "update.apk".
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        return name.length() == 0 ? "update.apk" : name;
    }

    private boolean fetch(String url, File file, int notifyId) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 10 s connect and read timeouts; a timeout throws and ends in the catch.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // No file has been created yet, so nothing needs deleting here.
                return false;
            }
            long total = conn.getContentLength();
            long count = 0;
            int lastPercent = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    count += len;
                    // An unknown length (-1) keeps percent at 0 and posts nothing. With total
                    // 1,000,000, count 8,192 gives 0 and count 16,384 gives 1.
                    int percent = total > 0 ? (int) (count * 100 / total) : 0;
                    // Posting only on a rise limits updates to about one per percent instead of
                    // one per read.
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        // The text is built on the worker thread; only the notify call is posted
                        // to the main thread.
                        final String text = getString(R.string.update_downloading, percent);
                        final int id = notifyId;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyProgress(id, text);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (Exception e) {
            // Drops a partial file, so a failure leaves nothing behind for the installer.
            file.delete();
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void finish(final int notifyId, final File file, final boolean succ) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ends the ongoing state so the user can clear the notification, which also goes
                // away when tapped.
                mBuilder.setOngoing(false).setAutoCancel(true);
                if (succ) {
                    // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the FileProvider
                    // content Uri; FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                    // service.
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(DownloadService.this,
                                    "cn.cytadex.ddd.artery.consigner.provider", file),
                                    "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The same install intent is attached to the notification, keyed by notifyId,
                    // so the installer can be opened again from there.
                    mBuilder.setContentIntent(PendingIntent.getActivity(DownloadService.this, notifyId, install,
                            PendingIntent.FLAG_UPDATE_CURRENT));
                    startActivity(install);
                }
                notifyProgress(notifyId, getString(succ ? R.string.update_download_succ : R.string.update_download_fail));
                // Reset before stopSelf so a later download call on this instance is not blocked.
                mDownloading = false;
                stopSelf();
            }
        });
    }

    private void notifyProgress(int notifyId, String text) {
        mBuilder.setContentText(text);
        // Reusing the same id replaces the existing notification instead of adding another.
        mNotificationManager.notify(notifyId, mBuilder.getNotification());
    }
}
