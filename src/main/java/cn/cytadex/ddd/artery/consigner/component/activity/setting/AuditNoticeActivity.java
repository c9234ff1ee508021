/*
 * Lets the user change the phone number that receives check notices, confirmed by an SMS code sent
 * to the account's own phone. onCreate requests the user info, and its reply masks the account
 * number and prefills the notice phone. The send-code button starts a five-minute countdown and
 * stores its start time in App.noticeCodeSentTime, so reopening the screen resumes it. The title
 * bar's function action submits the new phone and code, and a successful update clears the stored
 * time and closes the screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.VerifyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AuditNoticeActivity extends BaseActivity {

    @InjectView(R.id.c_title)
    TitleView cTitle;

    @InjectView(R.id.c_phone)
    EditText cPhone;

    @InjectView(R.id.tv_consigner_phone)
    TextView tvConsignPhone;

    @InjectView(R.id.btn_send_code)
    Button btnCode;

    @InjectView(R.id.c_sms_code)
    EditText cSmsCode;


    private UserApi mUserApi;
    private User mUser;
    private SimpleDateFormat df;
    private String nowTime;
    /**
     * Account phone from the USER_INFO reply. The SMS code is sent to it, and it stays unset until
     * that reply arrives.
     */
    private String congisnerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_notice);
        // App.noticeCodeSentTime is stored in this same format, so both timestamps parse the same
        // way.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting and re-parsing the current time truncates it to whole seconds, like the
        // stored send time.
        nowTime = df.format(new Date());
        mUserApi = mApiController.getUser(this, this);
        mUserApi.userInfo();
        if (!TextUtils.isEmpty(App.noticeCodeSentTime)) {
            try {
                Date now = df.parse(nowTime);
                Date last = df.parse(App.noticeCodeSentTime);
                // For example, a code sent 2 min 30 s ago gives diff 150000 ms and mins 2, so the
                // countdown restarts with 150000 ms left; at 5 minutes or more the button is
                // enabled instead.
                long diff = now.getTime() - last.getTime();
                long mins = diff / (1000 * 60);
                if (mins < 5) {
                    countDownTime(5 * 60 * 1000 - diff);
                } else {
                    btnCode.setEnabled(true);
                    btnCode.setText(R.string.send_code);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                String noticePhone = cPhone.getText().toString();
                String smsCode = cSmsCode.getText().toString();
                // Submitting needs a phone accepted by VerifyUtil.isMobile and a non-empty code;
                // only then is the update sent and the loading dialog shown.
                if (!VerifyUtil.isMobile(noticePhone)) {
                    ToastUtil.shortToast(mContext, R.string.toast_input_phone_right);
                } else if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.shortToast(mContext, R.string.toast_smsCode_null);
                } else {
                    mUserApi.updateCheckNotice(noticePhone, smsCode);
                    LoadingUtil.show(mContext);
                }
            }
        });

        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send time is stored before the request, so the countdown survives leaving
                // and reopening the screen.
                String nowDate = df.format(new Date());
                App.noticeCodeSentTime = nowDate;
                mUserApi.checkNoticeSmsCode(congisnerPhone);
                countDownTime(5 * 60 * 1000);
            }
        });

    }

    private void countDownTime(long allTime) {
        CountDownTimer countDownTimer = new CountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 90500 ms left gives second 90, min 1 and sec 30, shown with the
                // minutes format; under a minute only the seconds format is used.
                long second = millisUntilFinished / 1000;
                long min = second / 60;
                long sec = second % 60;
                btnCode.setEnabled(false);
                if (min != 0) {
                    btnCode.setText(String.format(getString(R.string.tv_dowmtime), min, sec));
                } else {
                    btnCode.setText(String.format(getString(R.string.send_code_after_some_second), sec));
                }

                btnCode.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                // When the time runs out, the button is enabled again with the resend text.
                btnCode.setEnabled(true);
                btnCode.setText(R.string.send_code_reply);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("UPDATE_CHECK_NOTICE".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, result.getState().getStateMessage());
            // Clearing the stored time keeps the next visit from resuming a countdown for a code
            // already used.
            App.noticeCodeSentTime = "";
            finish();
        } else if ("USER_INFO".equals(action)){
            mUser = ((UserResult) result).getData();
            if (mUser != null) {
                congisnerPhone = mUser.getUserAccount();
                // Keeps the first three characters and everything from index 7 onward, so an
                // 11-digit account 12345678901 shows as 123****8901; the account needs at least 7
                // characters.
                String phoneNumber = congisnerPhone.substring(0, 3) + "****" + congisnerPhone.substring(7, congisnerPhone.length());
                tvConsignPhone.setText(String.format(getString(R.string.tv_sms_code_phone), phoneNumber));
                // The notice phone is prefilled with the saved notification phone, or with the
                // account when none is saved.
                cPhone.setText(mUser.getCheckNotificationPhone() == null ? congisnerPhone : mUser.getCheckNotificationPhone());
            }
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("UPDATE_CHECK_NOTICE".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, result.getState().getStateMessage());
        } else if ("USER_INFO".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(mContext, result.getState().getStateMessage());
            // If the account phone was never received there is nowhere to send a code, so the
            // button is disabled.
            if (TextUtils.isEmpty(congisnerPhone)) {
                btnCode.setEnabled(false);
            }
        }
    }


}
