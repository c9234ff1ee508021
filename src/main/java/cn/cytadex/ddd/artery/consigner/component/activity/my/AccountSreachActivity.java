/*
 * Shows a paged list of account records filtered by a date range and an operation type. The search
 * header, pull-to-refresh and scrolling to the bottom all end in getList, which sends a page
 * request. The reply comes back through onActionSucc or onActionFail under the action
 * "ACCOUNT_DETAIL". mPage, list and the footer's presence are shared between these paths and
 * decide whether the reply replaces the rows or is appended to them. The user info reply is stored
 * under "USER_INFO".
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.RecordingAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.SearchResultView;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.account.AccountBean;
import cn.cytadex.ddd.artery.consigner.model.net.account.AccountResult;
import cn.cytadex.ddd.artery.consigner.model.net.account.Recording;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import java.util.ArrayList;

/**
 * 账户明细
 */
public class AccountSreachActivity extends BaseActivity {

    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.lv_list)
    ListView lvList;

    //账户明细
    private BasicAdapter<Recording> mAdapter;
    /**
     * Header row with the date and type pickers. Its search callback sets the filter fields that
     * every later page request reuses.
     */
    private SearchResultView resultView;
    private User mUser;
    private UserApi mUserApi;
    private ApiController mApiContoller;
    /**
     * mPage is the 1-based page to request next. Refresh and search reset it to 1, and it is
     * incremented only after a non-empty page arrives.
     */
    public String mPageCount = "10"; //每页条数
    public int mPage = 1;
    private String mStartTime;
    private String mEndTime;
    private String mOperType;
    /**
     * While this footer is attached, a load-more is pending. Its presence is what stops a second
     * one from starting.
     */
    private View refreshFooter;
    /**
     * Holds only the most recently received page, not the whole list. It is null until the first
     * reply.
     */
    private ArrayList<Recording> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_sreach);
        mUserApi = mApiController.getUser(this, this);
        resultView = new SearchResultView(this);
        // The header goes in before setAdapter, because older Android versions reject
        // addHeaderView once an adapter is set.
        lvList.addHeaderView(resultView);

        //分页
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and keeps the current filters, so the reply replaces
                // the rows instead of appending.
                mPage = 1;
                getList();
            }
        });

        // 设置数据适配器
        mAdapter = new RecordingAdapter(this);
        lvList.setAdapter(mAdapter);

        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the last page came back empty, list is empty and scrolling stops requesting
                // more until a refresh or search brings rows again.
                if (!EmptyUtils.isEmpty(list)) {
                    if (scrollState == SCROLL_STATE_IDLE
                            && view.getLastVisiblePosition() == view.getCount() - 1) {

                        // Example: page 1 returned 10 rows and mPage is 2. Reaching the bottom
                        // attaches the footer, and 1.5 s later page "2" is requested. Further
                        // scrolls are ignored until the reply removes the footer.
                        if (lvList.getFooterViewsCount() == 0) {
                            LogUtil.e(TAG, "加载更多");
                            lvList.addFooterView(refreshFooter);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getList();
                                }
                            }, 1500);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        resultView.setOnSreachClickListener(new SearchResultView.OnSreachClickListener() {
            @Override
            public void onClick(String start, String end, String type) {
                // A picker whose text still equals the placeholder label counts as unset, the same
                // as empty text.
                if(!TextUtils.isEmpty(start) && !start.equals(getString(R.string.start_time)))
                {
                    if (!TextUtils.isEmpty(end) && !end.equals(getString(R.string.end_time)))
                    {
                        // A search runs only when isDateBigger(end, start) returns true. It
                        // restarts at page 1 with the new filters.
                        if(CalendarUtil.isDateBigger(end, start)){
                            mPage = 1;
                            mStartTime = start;
                            mEndTime = end;
                            mOperType = type;
                            getList();
                        }else {
                            ToastUtil.shortToast(mContext,"结束时间不能早于开始时间");
                        }
                    } else {
                        ToastUtil.shortToast(mContext,"请选择结束时间");
                    }
                } else {
                    ToastUtil.shortToast(mContext,"请选择开始时间");
                }
            }
        });
        // The reply arrives in onActionSucc as "USER_INFO".
        mUserApi.userInfo();
    }

    //加载列表
    private void getList(){
        LoadingUtil.show(this);
        // The page number is sent as text, and the page size is fixed at 10.
        mUserApi.account(String.valueOf(mPage), mPageCount, mStartTime, mEndTime, mOperType, "");
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        LoadingUtil.hide();

        if ("ACCOUNT_DETAIL".equals(action)) {
            LoadingUtil.hide();
            // 成功返回
            AccountBean data = ((AccountResult) result).getData();
            list = data.getList();

            if (!EmptyUtils.isEmpty(list)) {
                // With page 1 the rows are replaced and the refresh spinner stops. Later pages are
                // appended and their footer is removed.
                if (mPage == 1) {
                    srlRefresh.setRefreshing(false);
                    mAdapter.setDataList(list);
                } else {
                    lvList.removeFooterView(refreshFooter);
                    LogUtil.e(TAG, "加载完成");
                    mAdapter.getDataList().addAll(list);
                }
                // Advancing only on a non-empty page means an empty or failed page is requested
                // again on the next scroll.
                mPage++;
            } else {
                // An empty first page clears the old rows, so a search with no matches shows
                // nothing.
                if (mPage == 1) {
                    srlRefresh.setRefreshing(false);
                    mAdapter.getDataList().clear();
                }
                // Removing a footer that is not attached does nothing, so this is harmless on page
                // 1.
                lvList.removeFooterView(refreshFooter);
            }
            mAdapter.notifyDataSetChanged();
        }else if ("USER_INFO".equals(action)){
            mUser = ((UserResult) result).getData();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        LoadingUtil.hide();

        if ("ACCOUNT_DETAIL".equals(action)) {
            // A failure leaves mPage unchanged, so the same page is retried. It only ends the
            // spinner or the pending footer.
            if (mPage == 1) {
                srlRefresh.setRefreshing(false);
            } else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        }
    }
}
