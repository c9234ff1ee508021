/*
 * Renders a filter bar with start time, end time and a type picker, and reports the search to a
 * listener. Tapping a time field builds a new date picker dialog each time, whose pick stores the
 * Date and shows its formatted text. The type row opens one shared statement dialog, whose pick
 * stores the type code and shows its name. On search, the displayed time texts and the type code,
 * with the all-types code turned into an empty string, are passed to the listener.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.CheckingStatementDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.FinanceDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;

import java.util.Date;

/**
 * <p>
 * Description: 筛选主控件
 * <p>
 */

public class SearchResultView extends LinearLayout {

    private TextView startTime, endTime, tvType;
    private LinearLayout type;
    private Button btnSreach;

    /**
     * Used only to preselect the date when a picker is reopened; the search reads the text fields
     * instead.
     */
    private Date mCheckingStartDate;
    private Date mCheckingEndDate;
    private String mType;

    /**
     * Built once and reused, so each opening is seeded with the current mType.
     */
    private CheckingStatementDialog mDealTyeDialog;
    private OnSreachClickListener mSreachClickListener;

    public SearchResultView(Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_scearch, this);
        startTime = (TextView) view.findViewById(R.id.start_time);
        endTime = (TextView) view.findViewById(R.id.end_time);
        type = (LinearLayout) view.findViewById(R.id.select_type);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        btnSreach = (Button) view.findViewById(R.id.btn_scearch);

        tvType.setText(R.string.type_all);
        // "0" stands for all types
        mType = String.valueOf(0);

        // The picked type code and its display name are stored separately: the code goes to the
        // search, the name to the label.
        mDealTyeDialog = new CheckingStatementDialog(getContext());
        mDealTyeDialog.setOnPickListener(new CheckingStatementDialog.OnPickListener() {
            @Override
            public void onPick(String type, String statementName) {
                mType = type;
                tvType.setText(statementName);
            }
        });

        startTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog and listener are created on every tap, so no picker state carries
                // over except the date passed to showDialog.
                FinanceDatePickerDialog dialog = new FinanceDatePickerDialog(getContext());
                dialog.setOnDatePickListener(new FinanceDatePickerDialog.OnDatePickListener() {
                    @Override
                    public void onChoiceDate(Date date) {
                        mCheckingStartDate = date;
                        // Passes the epoch milliseconds as a decimal string to the String overload
                        // of CalendarUtil.formatDate.
                        startTime.setText(CalendarUtil.formatDate(String.valueOf(mCheckingStartDate.getTime())));
                    }
                });
                // Seeded with the last picked start date, or null before any pick.
                dialog.showDialog(mCheckingStartDate);
            }
        });

        endTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceDatePickerDialog dialog = new FinanceDatePickerDialog(getContext());
                dialog.setOnDatePickListener(new FinanceDatePickerDialog.OnDatePickListener() {
                    @Override
                    public void onChoiceDate(Date date) {
                        mCheckingEndDate = date;
                        endTime.setText(CalendarUtil.formatDate(String.valueOf(mCheckingEndDate.getTime())));
                    }
                });
                dialog.showDialog(mCheckingEndDate);
            }
        });

        type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the current code lets the dialog start from the present selection.
                mDealTyeDialog.showDialog(mType);
            }
        });

        btnSreach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the all-types code to an empty string and passes any other code unchanged,
                // e.g. "0" becomes "" while "3" stays "3".
                String type = String.valueOf(0).equals(mType) ? "" : mType;
                // Sends the label texts rather than the stored Dates, so an unpicked field passes
                // whatever text the layout gives it.
                mSreachClickListener.onClick(startTime.getText().toString(), endTime.getText().toString(), type);
            }
        });
    }

    /**
     * Must be set before the search button is tapped, because the click handler calls it without a
     * null check.
     */
    public void setOnSreachClickListener(OnSreachClickListener sreachClickListener) {
        this.mSreachClickListener = sreachClickListener;
    }

    /**
     * Delivers the start and end text as shown and the type code, empty for all types.
     */
    public interface OnSreachClickListener{
        void onClick(String startTime, String endTime, String type);
    }

}
