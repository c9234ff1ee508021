/*
 * Collects search filters for the deferred-payment list (a date range, an amount range and an
 * order number), checks them and posts them as a SearchLoanEvent before closing. Tapping a date
 * text opens a date picker, which stores the chosen Date and writes the formatted date into the
 * text view. The search check reads those text views, where the unchanged placeholder strings
 * start_time and end_time mean no date was chosen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.FinanceDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.SearchLoanEvent;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class ExtensionPaySearchActivity extends BaseActivity {

    @InjectView(R.id.start_time)
    TextView tvStartTime;
    @InjectView(R.id.end_time)
    TextView tvEndTime;

    @InjectView(R.id.min_amount)
    EditText etMinAmount;
    @InjectView(R.id.max_amount)
    EditText etMaxAmount;
    @InjectView(R.id.et_order_num)
    EditText OrderNum;
    @InjectView(R.id.btn_search)
    Button btn_search;

    /**
     * The last picked dates, passed back to the picker as its starting selection; they are null
     * until a date is chosen.
     */
    private Date mCheckingStartDate;
    private Date mCheckingEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_pay_search);
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceDatePickerDialog dialog = new FinanceDatePickerDialog(mContext);
                dialog.setOnDatePickListener(new FinanceDatePickerDialog.OnDatePickListener() {
                    @Override
                    public void onChoiceDate(Date date) {
                        mCheckingStartDate = date;
                        // The date is turned into epoch milliseconds as a string for
                        // CalendarUtil.formatDate, and the result is the text that onClick later
                        // checks.
                        tvStartTime.setText(CalendarUtil.formatDate(String.valueOf(mCheckingStartDate.getTime())));
                    }
                });
                dialog.showDialog(mCheckingStartDate);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceDatePickerDialog dialog = new FinanceDatePickerDialog(mContext);
                dialog.setOnDatePickListener(new FinanceDatePickerDialog.OnDatePickListener() {
                    @Override
                    public void onChoiceDate(Date date) {
                        mCheckingEndDate = date;
                        tvEndTime.setText(CalendarUtil.formatDate(String.valueOf(mCheckingEndDate.getTime())));
                    }
                });
                dialog.showDialog(mCheckingEndDate);
            }
        });
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        String minAmount = etMinAmount.getText().toString();
        String maxAmount = etMaxAmount.getText().toString();
        String order  = OrderNum.getText().toString();

        // Dates must be given as a pair: an end date without a start date is rejected, and the
        // next check covers the reverse case.
        if (startTime.equals(getString(R.string.start_time))
                && !endTime.equals(getString(R.string.end_time))) {
            ToastUtil.shortToast(mContext, "请选择开始时间");
            return;
        }
        if (endTime.equals(getString(R.string.end_time))
                && !startTime.equals(getString(R.string.start_time))) {
            ToastUtil.shortToast(mContext, "请选择结束时间");
            return;
        }
        // When neither date is chosen, both are sent as empty strings; otherwise the end must be
        // later than the start according to isDateBigger.
        if (endTime.equals(getString(R.string.end_time))
                && startTime.equals(getString(R.string.start_time))) {
            startTime = "";
            endTime = "";
        }  else {
            if (!CalendarUtil.isDateBigger(endTime, startTime)) {
                ToastUtil.shortToast(mContext, "结束时间不能早于开始时间");
                return;
            }
        }

        // Amounts follow the same both-or-neither rule; two empty fields pass through as empty
        // strings.
        if (TextUtils.isEmpty(minAmount) && !TextUtils.isEmpty(maxAmount)) {
            ToastUtil.shortToast(mContext, "请填写最小金额");
            return;
        }
        if (TextUtils.isEmpty(maxAmount) && !TextUtils.isEmpty(minAmount)) {
            ToastUtil.shortToast(mContext, "请填写最大金额");
            return;
        }
        // Double.valueOf throws NumberFormatException on unparsable text such as "1.2.3", which
        // leads to the amount toast. Example: min "200" and max "50" give 200 > 50, which is
        // rejected.
        try {
            if (!TextUtils.isEmpty(maxAmount) && !TextUtils.isEmpty(minAmount)
                    && Double.valueOf(minAmount) > Double.valueOf(maxAmount)) {
                ToastUtil.shortToast(mContext, "最小金额不能大于最大金额");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.shortToast(mContext, "请输入正确的金额");
            return;
        }

        // The amounts are posted as the raw strings typed, and the order number is sent unchecked,
        // possibly empty; then the screen closes.
        EventBus.getDefault().post(new SearchLoanEvent(startTime,endTime,minAmount,maxAmount,order));
        finish();
    }

}
