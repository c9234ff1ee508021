/*
 * Shows the shipping insurance protocol inside a WebView. onCreate sets up the WebView and the
 * title, then asks OrderApi for the insurance details. onActionSucc reads the file address from
 * the INSURANCE_DETAIL reply. An address ending in ".pdf" is downloaded to the cache directory,
 * with progress passed through a Handler to the progress bar, and is then opened by loading a
 * bundled asset page with the local path as its query string. Any other address is loaded straight
 * into the WebView.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.h5;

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
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceBean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceResult;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PDFDownloadUtil;
import cn.cytadex.ddd.artery.consigner.util.WebUtil;

public class InsuranceProtocolExplainActivity extends BaseActivity {

    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.pb_progress)
    ProgressBar pbProgress;
    @InjectView(R.id.wv_web)
    WebView wvWeb;

    private OrderApi mOrderApi;
    /**
     * Used both as the log tag and as the page name that getPageName returns.
     */
    public static final String TAG = InsuranceProtocolExplainActivity.class.getSimpleName();
    @Override
    public String getPageName() {
        return TAG;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, InsuranceProtocolExplainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_protocol_explain);
        mOrderApi = mApiController.getOrder(this, this);

        WebUtil webUtil = new WebUtil(mContext);
        // setJSEnabled returns the WebUtil itself, which lets setAgent be chained on the same
        // WebView.
        webUtil.setJSEnabled(wvWeb, true).setAgent(wvWeb);
        WebSettings settings = wvWeb.getSettings();
        settings.setAllowFileAccess(true);
        // Both setters exist only from API 16. File URLs may read other file URLs, but universal
        // access from file pages stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        wvWeb.setVisibility(View.VISIBLE);

        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(TAG, url);
                // Every link is loaded in this same WebView; returning true tells the WebView the
                // load has already been handled here.
                wvWeb.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged, and the page is left as it is.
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
        mOrderApi.insuranceDetail();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("INSURANCE_DETAIL".equals(action)){
            InsuranceBean data = ((InsuranceResult) result).getData();
            if (data != null) {
                String insuranceFile = data.getInsuranceFile();
                LogUtil.e(TAG, "协议地址：" + insuranceFile);
                // The match is case-sensitive, so an address ending in ".PDF" goes to the else
                // branch and is loaded directly.
                if (insuranceFile.endsWith(".pdf")) {
                    LogUtil.e(TAG, "PDF");
                    download(insuranceFile);
                } else {
                    LogUtil.e(TAG, "Image");
                    wvWeb.loadUrl(insuranceFile);
                }
            }
        }
    }

    private void download(String url) {
        // The target name is fixed, so each download overwrites the previous temp.pdf in the cache
        // directory.
        PDFDownloadUtil.download(url, getCacheDir() + "/" + "temp.pdf", new PDFDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                // preView touches the WebView, so the call is moved to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        preView(path);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                // what = 1 is the only code handleMessage acts on; the percent travels in arg1.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = progress;
                handler.sendMessage(msg);

                Log.e("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                // On failure the error is only logged, and the progress bar stays visible.
                Log.e("MainActivity", "onDownloadFailed: " + msg);
            }
        });
    }

    /**
     * Created without a Looper argument, this Handler is tied to the thread that builds the
     * activity, so setProgress runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mgs) {
            super.handleMessage(mgs);
            if (mgs.what == 1) {
                int progress = mgs.arg1;
                pbProgress.setProgress(progress);
                // The bar is hidden only when a progress value of exactly 100 arrives; if the last
                // report is lower, the bar stays on screen.
                if (progress == 100) {
                    pbProgress.setVisibility(View.GONE);
                }
            }
        }
    };

    private void preView(String pdfUrl) {
        wvWeb.loadUrl("file:///android_asset/index.html?" + pdfUrl);
    }

}
