/*
 * Collects a date range and a deal type for the bill detail list, pre-filled from the intent, and
 * hands them back by posting ReconciliationDetailSearchEvent and finishing. onCreate builds three
 * picker dialogs once, and each dialog's callback updates one of mStartDate, mEndDate or mType
 * along with its label. onViewClicked opens those dialogs, or validates the chosen values before
 * posting.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.BillDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.DealTypeDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.ReconciliationDetailSearchEvent;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * 账单搜索
 *
 */
public class BillSearchActivity extends BaseActivity {

    @InjectView(R.id.tv_start_date)
    TextView tvStartDate;
    @InjectView(R.id.tv_end_date)
    TextView tvEndDate;
    @InjectView(R.id.tv_type)
    TextView tvType;

    /**
     * Each dialog is created once in onCreate and reused every time it is opened.
     */
    BillDatePickerDialog mStartDateDialog;
    BillDatePickerDialog mEndDateDialog;
    DealTypeDialog mTypeDialog;

    /**
     * These stay null until filled from the intent or picked in a dialog, and the search button
     * refuses to post while either one is null.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * The type is kept as the string code, and "0" stands for all types.
     */
    private String mType;

    public static void start(Context context, String startDate, String endDate, String type) {
        Intent starter = new Intent(context, BillSearchActivity.class);
        starter.putExtra("START_DATE", startDate);
        starter.putExtra("END_DATE", endDate);
        starter.putExtra("TYPE", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_search);

        Intent mIntent = getIntent();
        String startDate = mIntent.getStringExtra("START_DATE");
        String endDate = mIntent.getStringExtra("END_DATE");
        // An empty extra leaves both the label and the date unset, so the user must pick a date
        // before searching.
        if (!TextUtils.isEmpty(startDate)) {
            tvStartDate.setText(startDate);
            mStartDate = CalendarUtil.parseDate(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            tvEndDate.setText(endDate);
            mEndDate = CalendarUtil.parseDate(endDate);
        }
        mType = mIntent.getStringExtra("TYPE");
        // When no type is passed, code 0 is used to choose the label.
        int type = 0;
        if (!TextUtils.isEmpty(mType)) {
            type = Integer.parseInt(mType);
        }
        tvType.setText(BizzType.DealType.getDesc(type));

        mTypeDialog = new DealTypeDialog(mContext);
        // The picked code replaces mType, and its description replaces the label text.
        mTypeDialog.setOnPickListener(new DealTypeDialog.OnPickListener() {
            @Override
            public void onPick(String type, String desc) {
                mType = type;
                tvType.setText(desc);
            }
        });

        mStartDateDialog = new BillDatePickerDialog(mContext);
        mStartDateDialog.setOnDatePickListener(new BillDatePickerDialog.OnDatePickListener() {
            @Override
            public void onChoiceDate(Date date) {
                mStartDate = date;
                tvStartDate.setText(CalendarUtil.formatDate(mStartDate));
            }
        });

        mEndDateDialog = new BillDatePickerDialog(mContext);
        mEndDateDialog.setOnDatePickListener(new BillDatePickerDialog.OnDatePickListener() {
            @Override
            public void onChoiceDate(Date date) {
                mEndDate = date;
                tvEndDate.setText(CalendarUtil.formatDate(mEndDate));
            }
        });
    }

    /**
     * One handler serves all four views, branching on the clicked view's id.
     */
    @OnClick({R.id.tv_start_date, R.id.tv_end_date, R.id.ll_select_type, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_date:
                mStartDateDialog.showDialog();
                break;
            case R.id.tv_end_date:
                mEndDateDialog.showDialog();
                break;

            case R.id.ll_select_type:
                mTypeDialog.showDialog(mType);
                break;

            case R.id.btn_search:
                // The checks run in order. The first one that fails shows a toast and keeps the
                // screen open without posting anything.
                if (mStartDate == null) {
                    ToastUtil.shortToast(mContext, "请选择开始时间");
                    return;
                }
                if (mEndDate == null) {
                    ToastUtil.shortToast(mContext, "请选择结束时间");
                    return;
                }

                // before is strict, so a range whose start and end fall on the same day passes
                // this check.
                if (mEndDate.before(mStartDate)) {
                    ToastUtil.shortToast(mContext, "结束时间不能早于开始时间");
                    return;
                }

                // The dates are formatted with CalendarUtil.formatDate, and BillDetailActivity
                // reads them back with CalendarUtil.parseDate.
                String startDate = CalendarUtil.formatDate(mStartDate);
                String endDate = CalendarUtil.formatDate(mEndDate);
                // type "0" means all types, sent as no filter
                String type = String.valueOf(0).equals(mType) ? "" : mType;
                // The event is posted before finishing, so the registered BillDetailActivity
                // reloads from page 1 with the new criteria.
                EventBus.getDefault().post(new ReconciliationDetailSearchEvent(startDate, endDate, type));
                finish();
                break;
        }
    }
}
