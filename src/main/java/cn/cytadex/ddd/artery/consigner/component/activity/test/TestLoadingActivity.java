/*
 * Loading-indicator test screen. onCreate builds one AlertDialog from an inflated layout, and the
 * show and hide buttons display and dismiss it. The loading button shows LoadingUtil for a
 * three-second window, guarded by isShowing.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;

public class TestLoadingActivity extends BaseActivity {

    AlertDialog mAlertDialog;
    AlertDialog.Builder mBuilder;

    /**
     * True while a loading run is active. It is set before the timer starts and cleared in
     * onFinish, so extra taps within the window do nothing.
     */
    boolean isShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_loading);
        // Builder
        mBuilder = new AlertDialog.Builder(mContext);
        mBuilder.setView(LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_truck_more, null));
        mAlertDialog = mBuilder.create();

    }

    @OnClick(R.id.btn_show)
    void doShow() {
        mAlertDialog.show();
    }

    @OnClick(R.id.btn_hide)
    void doHide() {
        mAlertDialog.dismiss();
    }

    @OnClick(R.id.btn_loading)
    void doLoading() {
        if (!isShowing) {
            isShowing = true;
            // Loading
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    isShowing = false;
                    LoadingUtil.hide();
                }
            };
            countDownTimer.start();
            LoadingUtil.show(mContext);
        }
    }
}
