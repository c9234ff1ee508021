/*
 * Downloads one PDF over HTTP on a background pool and reports progress, success and failure
 * through a Handler. The static downFile queues the transfer on a pool thread, which writes the
 * body to a fixed file name in a folder on external storage and only posts Messages. MyHandler
 * turns those Messages into DownloadListener calls and toasts on the looper captured in onCreate.
 * The service must be created before downFile is called, because the handler it posts to is a
 * static field set in onCreate. All state is static and shared by every call.
 */
package cn.cytadex.ddd.artery.consigner.component.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadPDFService extends Service {

    /**
     * Checked after each read; when true the loop stops, the partly written file is deleted and no
     * success message is sent.
     */
    private static boolean cancelUpdate = false;

    private static Context mContext;

    /**
     * At most five downloads run at once; further calls wait in the pool's queue.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(5);
    /**
     * Set in onCreate and used by every worker thread to post results, so it must exist before any
     * downFile call.
     */
    private static MyHandler myHandler;
    /**
     * Last percent sent for each download key; it is seeded at the start, read to throttle
     * progress messages, and removed by the handler on success or failure.
     */
    private static Map<Integer, Integer> download = new ConcurrentHashMap<Integer, Integer>();

    /**
     * Key into the download map, also sent in arg1 of each message so the handler removes the
     * right entry.
     */
    private static int flag = 1;

    /**
     * Every download is saved under this one name, so a new download into the same folder replaces
     * the previous file.
     */
    private static final String mFileName = "insurance_protocol.pdf";

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is offered.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {


        super.onStart(intent, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // For a service, onCreate runs on the main thread, so this handler and every listener call
        // and toast it makes run there too.
        myHandler = new MyHandler(Looper.myLooper(), DownloadPDFService.this);
        mContext = DownloadPDFService.this;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static DownloadListener mDownloadListener;


    /**
     * state is 3 with a percent from 0 to 100 while reading, 2 with 100 on success, and 4 with -1
     * on failure.
     */
    public interface DownloadListener {
        void onDownload(int state, int progress);
    }

    /**
     * filePath is a folder relative to the external storage root and url is fetched with GET; the
     * call returns at once, and because the listener is static, a later call replaces the listener
     * an earlier running download reports to.
     */
    public static void downFile(final String filePath, final String url, DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
        // Seeding 0 means the first progress message goes out once a whole percent has been read.
        download.put(flag, 0);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                InputStream is;
                long fileSize;

                FileOutputStream fos;
                BufferedOutputStream bos;
                BufferedInputStream bis;
                File tempFile = null;
                try {
                    // Gingerbread and later use HttpURLConnection; older releases use the Apache
                    // client.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        URL url1 = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                        conn.connect();
                        // The length is -1 when the server sends none; the percent then comes out
                        // negative, no progress messages are sent, but success is still reported.
                        fileSize = conn.getContentLength();
                        is = conn.getInputStream();
                    } else {
                        HttpClient client = new DefaultHttpClient();
                        HttpGet get = new HttpGet(url);
                        HttpResponse response = client.execute(get);
                        HttpEntity entity = response.getEntity();
                        fileSize = entity.getContentLength();
                        is = entity.getContent();
                    }

                    if (is != null) {

                        File rootFile = new File(Environment.getExternalStorageDirectory(), filePath);
                        // mkdirs also creates any missing parent folders.
                        if (!rootFile.exists() && !rootFile.isDirectory()) {
                            rootFile.mkdirs();
                        }

                        tempFile = new File(Environment.getExternalStorageDirectory(), filePath + "/" + mFileName);
                        // Any earlier copy is deleted before a fresh empty file is created.
                        if (tempFile.exists())
                            tempFile.delete();

                        tempFile.createNewFile();

                        bis = new BufferedInputStream(is);

                        fos = new FileOutputStream(tempFile);
                        bos = new BufferedOutputStream(fos);
                        byte buf[] = new byte[1024];
                        int readLength = 0;
                        long downloadSize = 0;
                        while ((readLength = bis.read(buf)) != -1) {
                            if (cancelUpdate)
                                break;
                            bos.write(buf, 0, readLength);
                            downloadSize += readLength;
                            // Example: a fileSize of 200000 after 3072 bytes gives 3072 / 200000 *
                            // 100 = 1.536, cut to 1.
                            int precent = (int) ((downloadSize / (double) fileSize) * 100);
                            Integer lastPrecent = download.get(flag);
                            // A message goes out only when the percent has risen by at least one
                            // since the last one sent, so a download sends at most 100 progress
                            // messages.
                            if (lastPrecent == null || (precent - lastPrecent) >= 1) {
                                download.put(flag, precent);
                                // what 3 carries progress. The handler reads the percent from obj.
                                Message message = myHandler.obtainMessage(3, precent);
                                Bundle bundle = new Bundle();
                                bundle.putString("name", mFileName);
                                message.setData(bundle);
                                message.arg1 = flag;
                                myHandler.sendMessage(message);
                            }
                        }
                        // Flushing before close pushes the last partial buffer into the file.
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                        is.close();
                        bis.close();

                    }
                    // On success the file travels in obj; on cancel the partial file is deleted
                    // and the listener hears nothing.
                    if (!cancelUpdate) {
                        Message message = myHandler.obtainMessage(2, tempFile);
                        message.arg1 = flag;
                        Bundle bundle = new Bundle();
                        bundle.putString("name", mFileName);
                        message.setData(bundle);
                        myHandler.sendMessage(message);
                    } else {
                        tempFile.delete();
                    }
                } catch (ClientProtocolException e) {
                    // Every failure path deletes any partial file and sends code 4 with a text
                    // naming the file and the kind of failure; this clause must come before the
                    // IOException one because ClientProtocolException is a subclass of it.
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                    Message message = myHandler.obtainMessage(4, mFileName + "下载失败：网络异常！");
                    message.arg1 = flag;
                    myHandler.sendMessage(message);
                } catch (IOException e) {
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                    Message message = myHandler.obtainMessage(4, mFileName + "下载失败：文件传输异常");
                    message.arg1 = flag;
                    myHandler.sendMessage(message);
                } catch (Exception e) {
                    if (tempFile != null && tempFile.exists()) {
                        tempFile.delete();
                    }
                    // Any other exception is reported the same way, with its own message appended.
                    Message message = myHandler.obtainMessage(4, mFileName + "下载失败" + "," + e.getMessage());
                    message.arg1 = flag;
                    myHandler.sendMessage(message);
                }
            }
        });

    }


    private void Instanll(File f, Context context) {// 安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Being an inner class, each instance keeps a reference to the service that created it, which
     * is also the context used for toasts.
     */
    class MyHandler extends Handler {

        private Context context;

        public MyHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                int what = msg.what;
                // Code 2 is success, 3 is progress with an Integer percent in obj, 4 is failure
                // with a String in obj, and 0 shows the String in obj; any other code is ignored.
                switch (what) {
                    case 2:
                        // Removing the entry clears the throttling state for this key, so a later
                        // download with the same key starts from nothing.
                        download.remove(msg.arg1);
                        if (mDownloadListener != null)
                            mDownloadListener.onDownload(2, 100);
                        break;
                    case 3:
                        if (mDownloadListener != null)
                            mDownloadListener.onDownload(3, (Integer) msg.obj);
                        break;
                    case 0:
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        download.remove(msg.arg1);
                        break;
                    case 4:
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        download.remove(msg.arg1);
                        if (mDownloadListener != null)
                            mDownloadListener.onDownload(4, -1);
                        break;
                }
            }
        }

    }
}
