package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;

/**
 * Counts down 10 seconds in 100 ms ticks, shows the remaining milliseconds and restarts on its own
 * at the end.
 */
public class TestCountDownTimerActivity extends BaseActivity {

    @InjectView(R.id.tv_count)
    TextView tvCount;

    private CountDownTimer mTimer;
    /**
     * Last remaining time seen, in ms; 0 until the first tick and again after stop.
     */
    private long timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_count_down_timer);

        mTimer = new CountDownTimer(10000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer = millisUntilFinished;
                // The remaining time shows as raw milliseconds, for example 9900 on the first
                // tick.
                tvCount.setText("" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                tvCount.setText("结束");
                // Restarts the full 10 s run, so the countdown loops until doStop cancels it.
                mTimer.start();
            }
        };
    }

    @OnClick(R.id.btn_start)
    public void doStart() {
        // While the timer runs, pressing start only repaints the saved value through a direct
        // onTick call and does not restart the timer; after stop it starts a new run.
        if (timer != 0) {
            mTimer.onTick(timer);
        } else {
            mTimer.start();
        }
    }

    @OnClick(R.id.btn_stop)
    public void doStop() {
        mTimer.cancel();
        timer = 0;
    }

    @Override
    protected void onDestroy() {
        mTimer.cancel();
        super.onDestroy();
    }
}
