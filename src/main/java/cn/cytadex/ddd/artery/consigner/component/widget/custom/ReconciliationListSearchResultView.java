/*
 * Renders a search header with a start date field, an end date field and a search button, and
 * hands the chosen range to a listener. Each date field opens its own reusable date picker dialog,
 * whose pick callback stores the Date and writes its formatted text into the field. The search
 * button checks that both dates are set, toasting about the first one missing, and only then
 * reports both dates as formatted strings.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ReconciliationDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import java.util.Date;

/**
 * <p>
 * Description: 对账列表搜索
 * <p>
 */

public class ReconciliationListSearchResultView extends LinearLayout {

    TextView tvStartDate;
    TextView tvEndDate;
    Button btnSearch;

    /**
     * Both dates stay null until the matching dialog reports a pick, and the search button checks
     * them for null.
     */
    private Date mStartDate;
    private Date mEndDate;

    /**
     * Created once in the constructor and reused for every tap, unlike the per-tap dialogs of the
     * filter view.
     */
    private ReconciliationDatePickerDialog mStartDialog;
    private ReconciliationDatePickerDialog mEndDialog;

    /**
     * Optional; when it is null, a valid search click does nothing.
     */
    private ConfirmDateListener mConfirmDateListener;

    public ReconciliationListSearchResultView(Context context) {
        super(context);

        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below search that subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_reconciliation_list_search_head_view, this);
        tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);;
        btnSearch = (Button) view.findViewById(R.id.btn_search);

        // Each listener writes only its own date field and label, so the two dialogs never affect
        // each other.
        mStartDialog = new ReconciliationDatePickerDialog(getContext());
        mStartDialog.setOnDatePickListener(new ReconciliationDatePickerDialog.OnDatePickListener() {
            @Override
            public void onChoiceDate(Date date) {
                mStartDate = date;
                tvStartDate.setText(CalendarUtil.formatDate(date));
            }
        });

        mEndDialog = new ReconciliationDatePickerDialog(getContext());
        mEndDialog.setOnDatePickListener(new ReconciliationDatePickerDialog.OnDatePickListener() {
            @Override
            public void onChoiceDate(Date date) {
                mEndDate = date;
                tvEndDate.setText(CalendarUtil.formatDate(date));
            }
        });

        tvStartDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current start date, which is null before the first pick, so the
                // dialog can open at the last chosen value.
                mStartDialog.showDialog(mStartDate);
            }
        });

        tvEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEndDialog.showDialog(mEndDate);
            }
        });

        btnSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the start date before the end date, so with neither set only the
                // start-date toast appears.
                if(mStartDate == null) ToastUtil.shortToast(getContext(), R.string.choice_reconciliation_start_date_toast_please);
                else if(mEndDate == null) ToastUtil.shortToast(getContext(), R.string.choice_reconciliation_end_date_toast_please);
                else {
                    // Both dates go through the same CalendarUtil.formatDate(Date) used for the
                    // labels, so the listener receives the text the user sees.
                    if(mConfirmDateListener != null) mConfirmDateListener.onConfirm(CalendarUtil.formatDate(mStartDate), CalendarUtil.formatDate(mEndDate));
                }
            }
        });
    }

    /**
     * Can be set at any time after construction, since the search button reads the field on each
     * click.
     */
    public void setConfirmDateListener(ConfirmDateListener confirmDateListener) {
        this.mConfirmDateListener = confirmDateListener;
    }

    /**
     * Receives the start and end date as formatted strings, never as Date objects.
     */
    public interface ConfirmDateListener{
        void onConfirm(String startDate, String endDate);
    }
}
