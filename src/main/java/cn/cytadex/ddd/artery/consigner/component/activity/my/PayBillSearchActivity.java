/*
 * Lets the user enter a minimum and a maximum amount and choose a statement type in a dialog, then
 * posts them as a SearchBillPayEvent and closes. PayBillActivity receives the event and reloads
 * its list with those filters. The two amounts must be both filled or both empty.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.DealStatementDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.SearchBillPayEvent;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 还款账单搜索
 */
public class PayBillSearchActivity extends BaseActivity {
    @InjectView(R.id.min_amount)
    EditText etMin; //最小金额
    @InjectView(R.id.max_amount)
    EditText etMax; //最大金额
    @InjectView(R.id.tv_type)
    TextView tvType; //类型
    /**
     * The dialog's own type code, with "0" meaning all. It is passed back to showDialog so the
     * current choice is preselected.
     */
    private String selectType;
    @InjectView(R.id.select_type)
    LinearLayout ll_select;
    @InjectView(R.id.btn_search)
    Button btnSearch;
    private DealStatementDialog mDialog;
    /**
     * The type sent in the event: empty for all, otherwise the dialog code less one.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill_search);

        tvType.setText(R.string.type_all);
        selectType = "0";
        mType = "";
        mDialog = new DealStatementDialog(this);
        mDialog.setOnPickListener(new DealStatementDialog.OnPickListener() {
            @Override
            public void onPick(String type, String statementName) {
                selectType = type;
                // "0" clears the type filter. Any other code is shifted down by one; for example,
                // "3" becomes "2".
                if(type.equals("0")){
                    mType = "";
                }else{
                    int i = Integer.valueOf(type) - 1;
                    mType = String.valueOf(i);
                }

                tvType.setText(statementName);
            }
        });


        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.showDialog(selectType);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String min = etMin.getText().toString();
                String max = etMax.getText().toString();
                // Rejects a search with only one amount filled. When both are empty, the event
                // carries empty strings and amounts are not filtered. The values are not checked
                // to be numbers or ordered.
                if(TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)){

                    ToastUtil.shortToast(mContext,  "金额最小值不能为空");
                }else if(TextUtils.isEmpty(max) && !TextUtils.isEmpty(min)){
                    ToastUtil.shortToast(mContext,  "金额最大值不能为空");
                }else {
                    // Posts the filters to the list screen, then closes this screen.
                    EventBus.getDefault().post(new SearchBillPayEvent(min,max,mType));
                    finish();
                }

            }
        });
    }


}
