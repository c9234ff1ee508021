/*
 * Downloads a fixed PDF into the app cache and shows it in a WebView through a bundled local HTML
 * page, with a progress bar tracking the download. onCreate configures the WebView, including file
 * access so the local page can reach the downloaded file, and then starts the download. The
 * download listener never touches views directly: progress goes to handler as a Message, and
 * success is posted with runOnUiThread, so all view updates run on the main thread.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PDFDownloadUtil;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

public class TestPDFActivity extends BaseActivity {
    public static final String TAG = TestPDFActivity.class.getSimpleName();

    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.wv_web)
    WebView wvWeb;
    @InjectView(R.id.pb_progress)
    ProgressBar pbProgress;
    private String mUrl;

    @Override
    public String getPageName() {
        return TAG;
    }

    /**
     * Stores the address under the key "URL", which onCreate reads back into mUrl.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, TestPDFActivity.class);
        starter.putExtra("URL", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pdf);
        mUrl = getIntent().getStringExtra("URL");
        WebUtil webUtil = new WebUtil(mContext);
        webUtil
                .setJSEnabled(wvWeb, true)
                .setGeoLocation(wvWeb, true)
                .setAgent(wvWeb);
        WebSettings settings = wvWeb.getSettings();
        // File access is needed because preView loads a file URL that refers to a PDF in the cache
        // directory.
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //允许本地页面读取下载的文件
            settings.setAllowFileAccessFromFileURLs(true);
            // Access from file pages to other origins stays off; only the file-to-file access
            // above is granted.
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        wvWeb.setVisibility(View.VISIBLE);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(TAG, url);
                // Returning false lets the WebView load each link itself instead of handing it to
                // another app; the address is only logged.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.e(TAG, failingUrl);
            }
        });
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        cTitle.setTitle(R.string.ship_insurance_protocol_title);
        String pdfUrl = "http://cdn.example/hm/1552097887181中控智慧ID300_ID310 Android SDK V3.0.pdf";
        download(pdfUrl);
    }

    private void download(String url) {
        // Every call writes to the same path, temp.pdf under getCacheDir(), and that path is what
        // onDownloadSuccess receives for preView.
        PDFDownloadUtil.download(url,getCacheDir() +"/"+"temp.pdf", new PDFDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity","onDownloadSuccess: "+path);
                // WebView calls must be made on the main thread, so preView is posted there.
                TestPDFActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preView(path);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                Message message = new Message();
                // what = 1 marks a progress message, and handleMessage ignores any other code.
                message.what = 1;
                message.arg1 = progress;
                handler.sendMessage(message);
                Log.e("MainActivity","onDownloading: "+progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                Log.e("MainActivity","onDownloadFailed: "+msg);
            }
        });
    }

    private void preView(String pdfUrl) {
        wvWeb.loadUrl("file:///android_asset/index.html?"+pdfUrl);
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, which is
     * the main thread, so handleMessage may update pbProgress.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int progress = msg.arg1;
                pbProgress.setProgress(progress);
                // The bar is hidden only when progress equals exactly 100. A failed download
                // leaves it showing, because onDownloadFailed only logs.
                if(progress == 100) {
                    pbProgress.setVisibility(View.GONE);
                }
            }
        }
    };
}
