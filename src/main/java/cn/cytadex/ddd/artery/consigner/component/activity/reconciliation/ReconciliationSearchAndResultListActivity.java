/*
 * Shows a paged reconciliation list with pull-to-refresh and load-more on reaching the bottom,
 * with the date range set through a header view. getList asks for page pageId over the current
 * range, and the reply comes back in onActionSucc or onActionFail. There, mRequestType decides
 * whether the reply replaces the list or is appended to it. A new range, a swipe, the refresh
 * event and reset all restart at page 1. The footer view also serves as the marker that a
 * load-more is in progress.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.ReconciliationCheckAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ReconciliationListSearchResultView;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshReconciliationListEvent;
import cn.cytadex.ddd.artery.consigner.model.Reconciliation;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationListData;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationListResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ReconciliationSearchAndResultListActivity extends BaseActivity {

    /**
     * These are the two values of mRequestType: HEADER replaces the adapter's rows with the reply,
     * and FOOTER appends to them.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";

    /**
     * The next page to request. It starts at 1 and rises only when a reply actually adds rows.
     */
    private int pageId = 1;
    /**
     * Both dates stay null until the header view confirms a range, so the first request from
     * onCreate carries no dates.
     */
    String mReconciliationStartDate;
    String mReconciliationEndtDate;

    private FundApi mFundApi;

    @InjectView(R.id.lv_list)               ListView lvList;
    @InjectView(R.id.srl_refresh_header)    SwipeRefreshLayout refreshHeader;
    /**
     * Inflated once, and attached to the list only while a load-more is waiting. While it is
     * attached, both a second load-more and a swipe refresh are blocked.
     */
    View refreshFooter;

    private String mRequestType = REQUEST_TYPE_HEADER;

    private ReconciliationCheckAdapter mAdapter;

    private ReconciliationListSearchResultView vHeadView;
    /**
     * Set when a load-more brings nothing new. Further load-more is blocked until something
     * restarts at page 1.
     */
    private boolean hasNoMore = false;

    public static void start(Context context) {
        Intent starter = new Intent(context, ReconciliationSearchAndResultListActivity.class);
        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reconciliation_search_and_result_list);

        EventBus.getDefault().register(this);
        mFundApi = mApiController.getFund(this, this);

        mAdapter = new ReconciliationCheckAdapter(mContext);

        vHeadView = new ReconciliationListSearchResultView(this);
        vHeadView.setConfirmDateListener(new ReconciliationListSearchResultView.ConfirmDateListener() {
            @Override public void onConfirm(String startDate, String endDate) {
                mReconciliationStartDate = startDate;
                mReconciliationEndtDate = endDate;

                // A new range starts over from page 1, replacing the list, with load-more enabled
                // again.
                mRequestType = REQUEST_TYPE_HEADER;
                pageId = 1;
                hasNoMore = false;
                getList();
            }
        });
        // The header is added before setAdapter, which older Android versions require.
        lvList.addHeaderView(vHeadView);
        lvList.setAdapter(mAdapter);

        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);

        // Shows the spinner right away and asks for the first page; the reply turns it off.
        refreshHeader.setRefreshing(true);
        getList();
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // While the load-more footer is showing, the swipe is dropped and its spinner
                // stopped, so two requests cannot both rewrite the list.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                reset();
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The header counts in getCount, so this fires only when the last data row is
                // visible. For example, a header plus 10 rows gives a count of 11, so position 10
                // must be visible.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == (view.getCount() - 1)
                        && lvList.getFooterViewsCount() <= 0 && !hasNoMore) {
                    LogUtil.e(TAG, "加载更多");

                    // The footer is attached before the request, which marks the load-more as in
                    // progress for the checks here and in onRefresh.
                    lvList.addFooterView(refreshFooter);
                    mRequestType = REQUEST_TYPE_FOOTER;

                    // The request goes out 1.5 seconds after the footer appears. The Handler is
                    // created on the main thread, so getList runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            getList();
                        }
                    }, 1500);
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    /**
     * Performs the same restart as a new range from the header but keeps the current dates; the
     * swipe and the refresh event both use it.
     */
    public void reset() {
        mRequestType = REQUEST_TYPE_HEADER;
        pageId = 1;
        hasNoMore = false;
        getList();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onActionSucc(Result result) {
        super.onActionSucc(result);

        // Hides the loading indicator for every action, not only the list.
        LoadingUtil.hide();
        String action = result.getAction();
        if ("RECONCILIATION_LIST".equals(action)) {
            refreshHeader.setRefreshing(false);
            LoadingUtil.hide();

            // The cast depends on the list action arriving as a ReconciliationListResult.
            ReconciliationListResult rslt = (ReconciliationListResult) result;
            ReconciliationListData data = rslt.getData();

            if (null != data) {
                ArrayList<Reconciliation> list = data.getList();
                if (!EmptyUtils.isEmpty(list)) {
                    switch (mRequestType) {
                        case REQUEST_TYPE_HEADER:
                            mAdapter.getDataList().clear();
                            break;
                        case REQUEST_TYPE_FOOTER:
                            break;
                    }

                    // Detects a repeated page by comparing the reply's last id with the last id
                    // already shown. For example, if rows up to id X are shown and the next page
                    // again ends with X, nothing is appended, pageId stays the same and load-more
                    // stops. On a HEADER reply the rows were just cleared, so count is 0 and
                    // mLastId keeps its initial value.
                    String mLastId = "";
                    String newLastId = list.get(list.size() - 1).getId();
                    int count = mAdapter.getCount();
                    if (count > 0)
                        mLastId = mAdapter.getItem(count - 1).getId();
                    if (mLastId.equals(newLastId)) {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    } else {
                        // pageId advances only here, so a failed or repeated page is asked for
                        // again on the next load-more.
                        pageId++;
                        mAdapter.getDataList().addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page means the range has no rows on a refresh, but the end of the
                    // data on a load-more.
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mAdapter.getDataList().clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    hasNoMore = true;
                    Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs for every reply to this action and ends the load-more marker, so the next
            // scroll to the bottom can load again.
            lvList.removeFooterView(refreshFooter);
        }
    }

    @Override public void onActionFail(Result result) {
        super.onActionFail(result);

        String action = result.getAction();
        if ("RECONCILIATION_LIST".equals(action)) {
            // With pageId still 1 the failed request was a refresh, so the spinner stops and any
            // pending footer is taken off; otherwise it was load-more, so only the footer is.
            if (pageId == 1) {
                refreshHeader.setRefreshing(false);
                lvList.removeFooterView(refreshFooter);
            } else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        }
    }

    /**
     * EventBus calls this method by name once the activity is registered in onCreate. It reloads
     * page 1 for the current range.
     */
    public void onEvent(RefreshReconciliationListEvent event) {
        reset();
        LoadingUtil.hide();
    }

    private void getList() {
        User user = UserSP.getUser();
        // The request is sent only while a user is stored, and the page number goes out as a
        // string.
        if (null != user) {
            mFundApi.reconciliationList(String.valueOf(pageId), mReconciliationStartDate, mReconciliationEndtDate, "3");
        }
    }
}
