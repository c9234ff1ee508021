/*
 * Shows a conversation-style list of the user's feedback entries and lets them post a new one.
 * onCreate wires the list to a FeedbackAdapter and requests the first page. Each pull-to-refresh
 * bumps the inherited page counter and requests that page. Replies arrive in onActionSucc, keyed
 * by the action string: list pages are reversed and prepended, while a successful post is
 * appended, carrying the text kept in mContent. A failed list request only stops the refresh
 * spinner here.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.FeedbackAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.PageActivity;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.Feedback;
import cn.cytadex.ddd.artery.consigner.model.net.common.FeedbackListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.FeedbackResult;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

public class FeedbackActivity extends PageActivity {

    public static final String TAG = FeedbackActivity.class.getSimpleName();
    UserApi mUserApi;
    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    private BasicAdapter<Feedback> mAdapter;
    /**
     * Text of the last submitted entry. doSubmit sets it and the FEEDBACK reply copies it into the
     * returned Feedback, so it has to stay unchanged between the two.
     */
    private String mContent;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_feedback);
        mUserApi = mApiController.getUser(this, this);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page id rises with every pull, so each pull asks for the next page after the
                // ones already shown, and its rows land above them.
                mPageId++;
                getList();
            }
        });
        mAdapter = new FeedbackAdapter(mContext);
        lvList.setAdapter(mAdapter);
        getList();
        LoadingUtil.show(mContext);
    }

    public void getList() {
        mUserApi.feedbackList(mPageId + "", mPageCount);
    }

    @OnClick(R.id.btn_submit)
    public void doSubmit() {
        mContent = etContent.getText().toString();
        // Empty input gets a prompt and no request; whitespace-only text is not empty to
        // TextUtils.isEmpty and is sent.
        if (TextUtils.isEmpty(mContent)) {
            ToastUtil.shortToast(mContext, R.string.toast_input_feedback_content_please);
        } else {
            mUserApi.feedback(mContent);
            LoadingUtil.show(mContext);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("FEEDBACK_LIST".equals(action)) {
            LoadingUtil.hide();
            ArrayList<Feedback> dataList = ((FeedbackListResult) result).getData();
            // A missing or empty page becomes an empty list, so the steps below still stop the
            // spinner and the adapter keeps its rows.
            if (EmptyUtils.isEmpty(dataList)) {
                dataList = new ArrayList<>();
            }
            // Older pages are prepended above the current entries
            Collections.reverse(dataList);
            srlRefresh.setRefreshing(false);
            int dataListSize = dataList.size();
            ArrayList<Feedback> adapterData = mAdapter.getDataList();
            adapterData.addAll(0, dataList);
            mAdapter.notifyDataSetChanged();
            // Page 0 selects the last row. For a later page of 5 entries, the selection goes to
            // index 4, the last row of the block just inserted, which sits right above the rows
            // shown before. A page of 0 or 1 entry leaves the position alone, since 1 - 1 is not
            // above 0.
            if (mPageId == 0) {
                lvList.setSelection(mAdapter.getCount() - 1);
            } else if (dataListSize - 1 > 0) {
                lvList.setSelection(dataListSize - 1);
            }
        }
        else if ("FEEDBACK".equals(action)) {
            LoadingUtil.hide();
            Feedback feedback = ((FeedbackResult)result).getData();
            // The content shown for the new entry is the locally typed text kept in mContent.
            feedback.setContent(mContent);
            mAdapter.getDataList().add(feedback);
            mAdapter.notifyDataSetChanged();
            etContent.setText("");
            // The new entry was appended, so the last row is the one just posted.
            lvList.smoothScrollToPosition(mAdapter.getCount() - 1);
            ToastUtil.shortToast(mContext, result.getState().getStateMessage());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        // Stops the pull-to-refresh spinner; other failed actions are left to the base class.
        if ("FEEDBACK_LIST".equals(action)) {
            srlRefresh.setRefreshing(false);
        }
    }

}
