/*
 * Lets the user pick a start date and an end date for a reconciliation search, then opens the
 * result list for that range. Each date text view opens its own picker dialog, preset with the
 * date chosen so far. A pick stores the Date and shows it formatted in the view. The search button
 * checks that both dates are set, shows a toast for the first one missing, and otherwise passes
 * both formatted dates on.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ReconciliationDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import java.util.Date;

public class ReconciliationSearchActivity extends BaseActivity {

    /**
     * Assigned by the matching view injector, which also routes their clicks to doSearch.
     */
    @InjectView(R.id.tv_start_date)    TextView tvStartDate;
    @InjectView(R.id.tv_end_date)      TextView tvEndDate;

    private ReconciliationDatePickerDialog mStartDialog;
    private ReconciliationDatePickerDialog mEndDialog;

    /**
     * These stay null until a pick is confirmed in the matching dialog, and doSearch reads null as
     * not chosen.
     */
    private Date mStartDate;
    private Date mEndDate;

    public static void start(Context context) {
        Intent starter = new Intent(context, ReconciliationSearchActivity.class);
        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reconciliation_search);

        // Each end of the range gets its own dialog, so each keeps its own listener. The listeners
        // are set here, before any click can show a dialog.
        mStartDialog = new ReconciliationDatePickerDialog(mContext);
        mStartDialog.setOnDatePickListener(new ReconciliationDatePickerDialog.OnDatePickListener() {
            @Override public void onChoiceDate(Date date) {
                mStartDate = date;
                tvStartDate.setText(CalendarUtil.formatDate(date));
            }
        });

        mEndDialog = new ReconciliationDatePickerDialog(mContext);
        mEndDialog.setOnDatePickListener(new ReconciliationDatePickerDialog.OnDatePickListener() {
            @Override public void onChoiceDate(Date date) {
                mEndDate = date;
                tvEndDate.setText(CalendarUtil.formatDate(date));
            }
        });
    }

    @OnClick({
            R.id.btn_search,
            R.id.tv_start_date,
            R.id.tv_end_date
    })
    public void doSearch(View v) {
        // One handler serves all three views, and the id tells them apart.
        switch (v.getId()) {
            case R.id.btn_search:
                // The start date is checked first, so with neither date set only the start-date
                // toast appears.
                if (null == mStartDate) {
                    ToastUtil.shortToast(mContext, R.string.choice_reconciliation_start_date_toast_please);
                }else if (null == mEndDate) {
                    ToastUtil.shortToast(mContext, R.string.choice_reconciliation_end_date_toast_please);

                }else {
                    ReconciliationSearchListActivity.start(mContext, CalendarUtil.formatDate(mStartDate), CalendarUtil.formatDate(mEndDate));
                }
                break;
            case R.id.tv_start_date:
                // The current date is passed in, which is null before the first pick, so the
                // dialog reopens on the previous choice.
                mStartDialog.showDialog(mStartDate);
                break;
            case R.id.tv_end_date:
                mEndDialog.showDialog(mEndDate);
                break;
        }
    }
}
