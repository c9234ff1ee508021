/*
 * Date picker test screen. Pressing btn_send opens a TestDatePickerDialog and keeps the last
 * picked date in mDate, which later presses pass back as the preselected value.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.TestDatePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class TestNotificationActivity extends BaseActivity {

    @InjectView(R.id.btn_send)
    Button btnSend;

    /**
     * Null until a date is first picked, so the first press passes null to both showDialog calls.
     */
    private Date mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_notification);

    }

    @OnClick(R.id.btn_send)
    public void doSend() {
        // Builds the lower bound of the selectable range. Calendar months are zero-based, so 3 is
        // the fourth month. Fields that are not set, such as seconds, keep the values of the
        // current time.
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, 2019);
        c1.set(Calendar.MONTH, 3);
        c1.set(Calendar.DAY_OF_MONTH, 2);
        c1.set(Calendar.HOUR_OF_DAY, 2);
        c1.set(Calendar.MINUTE, 12);
        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.YEAR, 2019);
        c2.set(Calendar.MONTH, 10);
        c2.set(Calendar.DAY_OF_MONTH, 4);
        c2.set(Calendar.HOUR_OF_DAY, 6);
        c2.set(Calendar.MINUTE, 24);

        TestDatePickerDialog testDatePickerDialog = new TestDatePickerDialog(mContext);
        testDatePickerDialog.setOnDatePickListener(new TestDatePickerDialog.OnDatePickListener() {
            @Override
            public void onChoiceDate(Date date) {
                mDate = date;
            }
        });
        testDatePickerDialog.showDialog(c1.getTime(), c2.getTime(), mDate);

        testDatePickerDialog.showDialog(mDate);

    }

}
