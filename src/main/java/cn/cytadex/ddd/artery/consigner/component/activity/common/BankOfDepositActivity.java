/*
 * Lets the user search banks of deposit by keyword and return the chosen one to the caller. Each
 * edit of the keyword triggers the search button's handler. The handler disables the button and
 * sends the keyword through CommonApi. Responses come back through onActionSucc or onActionFail
 * with action "OPENING_BANK"; these fill or hide the list and re-enable the button. Tapping a row
 * posts an OpeningBankChoiceEvent on the default EventBus and closes the screen, so the caller
 * must already be subscribed to that event to receive the bank.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.OpeningBankChoiceEvent;
import cn.cytadex.ddd.artery.consigner.model.Bank;
import cn.cytadex.ddd.artery.consigner.model.BankResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BankOfDepositActivity extends BaseActivity {

    /**
     * Opens the screen with no extras; the chosen bank comes back only through the EventBus event.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BankOfDepositActivity.class);

        context.startActivity(starter);
    }


    @InjectView(R.id.et_keyword)
    EditText etKeyword;

    @InjectView(R.id.iv_clean)
    ImageView ivClean;

    @InjectView(R.id.btn_search)
    Button btnSearch;

    @InjectView(R.id.lv_list)
    ListView lvList;

    private CommonApi mCommonApi;

    private BasicAdapter<Bank> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_of_deposit);

        // The activity itself is passed to getCommon, and responses to its requests are handled in
        // this class's onActionSucc and onActionFail overrides.
        mCommonApi = mApiController.getCommon(mContext, this);

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides both the clean icon and the results. Any non-empty text
                // fires a search through performClick, so each keystroke sends a new request.
                if (s.length() == 0) {
                    ivClean.setVisibility(View.GONE);
                    lvList.setVisibility(View.GONE);
                }
                else {
                    ivClean.setVisibility(View.VISIBLE);
                    btnSearch.performClick();
                }
            }
        });

        // Each row shows only the bank's open name, from item_opening_bank.
        mAdapter = new BasicAdapter<Bank>(mContext) {
            @Override
            public int getLayoutId() {
                return R.layout.item_opening_bank;
            }

            @Override
            public void getItemView(int position, View contentView) {
                Bank currentItem = getItem(position);

                TextView tvName = ViewHolder.get(contentView, R.id.tv_name);

                tvName.setText(currentItem.getBankOpenName());
            }
        };

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bank is posted before finish(), so subscribers get it while this screen is
                // closing.
                Bank bank = mAdapter.getItem(position);

                EventBus.getDefault().post(new OpeningBankChoiceEvent(bank));

                finish();
            }
        });

        lvList.setAdapter(mAdapter);
    }

    public String getKeyword() {
        return etKeyword.getText().toString();
    }

    @OnClick(R.id.iv_clean)
    void onClickedClean() {
        // Setting empty text also runs afterTextChanged with length 0, which already hides the
        // list.
        etKeyword.setText("");
        lvList.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_search)
    void onClickSearch(View view) {
        // The button stays disabled until an "OPENING_BANK" response, success or failure,
        // re-enables it.
        view.setEnabled(false);

        mCommonApi.searchOpeningBank(getKeyword());
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        String action = result.getAction();

        if ("OPENING_BANK".equals(action)) {
            // Assumes every "OPENING_BANK" success is a BankResult; other actions pass through
            // here without being handled.
            BankResult bankResult = (BankResult)result;

            ArrayList<Bank> list = bankResult.getData();

            // A null or empty result shows a toast and hides the list. The adapter keeps its
            // previous rows, but they stay hidden.
            if (!EmptyUtils.isEmpty(list)) {
                lvList.setVisibility(View.VISIBLE);

                mAdapter.setDataList(list);
                mAdapter.notifyDataSetChanged();
            }
            else {
                ToastUtil.shortToast(mContext, R.string.toast_search_empty);

                lvList.setVisibility(View.GONE);
            }

            btnSearch.setEnabled(true);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);

        // A failed search hides the results and re-enables the button, so the user can try again.
        if ("OPENING_BANK".equals(result.getAction())) {
            lvList.setVisibility(View.GONE);
            btnSearch.setEnabled(true);
        }
    }

}
