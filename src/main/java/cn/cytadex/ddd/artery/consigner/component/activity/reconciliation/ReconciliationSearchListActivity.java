/*
 * Shows a paged reconciliation list for the start and end dates passed to start, requesting pages
 * through FundApi and merging each reply in onActionSucc. mRequestType, pageId and hasNoMore are
 * shared by the pull-to-refresh listeners, the scroll listener, the event handler and the reply
 * handlers. A refresh or an event sets page 1 in replace mode, and scrolling to the bottom sets
 * append mode. refreshHeader is shown while rows exist, and refreshEmpty replaces it when a first
 * page comes back empty. A footer attached to the list marks a page load in progress.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.ReconciliationCheckAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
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

public class ReconciliationSearchListActivity extends BaseActivity {

    @InjectView(R.id.lv_list)
    ListView lvList;

    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;

    @InjectView(R.id.srl_refresh_empty)
    SwipeRefreshLayout refreshEmpty;

    /**
     * Inflated once in initList. While it is attached as the list footer, a scroll load is pending
     * and both refresh listeners refuse to start.
     */
    View refreshFooter;

    private ReconciliationCheckAdapter mAdapter;

    /**
     * mRequestType holds one of these: HEADER makes a successful reply replace the adapter rows,
     * and FOOTER makes it append them.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";

    /**
     * Next page number to request. It goes up only when a reply adds new rows, and onActionFail
     * reads 1 as a failed first page.
     */
    private int pageId = 1;
    private String mRequestType = REQUEST_TYPE_HEADER;

    private FundApi mFundApi;

    /**
     * Set when a reply brings no new rows. While it is true the scroll listener stops loading
     * more, until a refresh or an event clears it.
     */
    private boolean hasNoMore = false;

    /**
     * Both dates come from the START_DATE and END_DATE extras and are sent unchanged with every
     * page request; a missing extra leaves the field null.
     */
    String mReconciliationStartDate;
    String mReconciliationEndtDate;


    /**
     * Puts both date strings under the keys that onCreate reads back, then starts the activity
     * from the given context.
     */
    public static void start(Context context, String reconciliationStartDateStr, String reconciliationEndDateStr) {
        Intent intent = new Intent(context, ReconciliationSearchListActivity.class);
        intent.putExtra("START_DATE", reconciliationStartDateStr);
        intent.putExtra("END_DATE", reconciliationEndDateStr);

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconciliation_search_list);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mReconciliationStartDate = intent.getStringExtra("START_DATE");
        mReconciliationEndtDate = intent.getStringExtra("END_DATE");

        mFundApi = mApiController.getFund(this, this);

        initList();
        refreshHeader.setRefreshing(true);
        // A pull is ignored while the footer is attached, so a refresh cannot run alongside a
        // pending scroll load; otherwise it restarts from page 1 in replace mode.
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                mRequestType = REQUEST_TYPE_HEADER;
                pageId = 1;
                hasNoMore = false;
                getList();
            }
        });
        // Same restart as the header listener, for the layout shown when the list is empty.
        refreshEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (lvList.getFooterViewsCount() > 0) {
                    refreshEmpty.setRefreshing(false);
                    return;
                }
                mRequestType = REQUEST_TYPE_HEADER;
                pageId = 1;
                hasNoMore = false;
                getList();
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops on the last position, no load is
                    // pending and pages remain. For example, with 20 rows getCount is 20, so
                    // stopping with position 19 visible triggers the load.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1) && lvList.getFooterViewsCount() <= 0 && !hasNoMore) {
                        LogUtil.e(TAG, "加载更多");
                        lvList.addFooterView(refreshFooter);
                        mRequestType = REQUEST_TYPE_FOOTER;
                        // The footer is attached first and the request is sent 1500 ms later, so
                        // the footer shows for a moment before the next page is asked for.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getList();
                            }
                        }, 1500);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Initial load: page 1 in replace mode with the header spinner shown.
        mRequestType = REQUEST_TYPE_HEADER;
        pageId = 1;
        refreshHeader.setRefreshing(true);
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initList() {
        mAdapter = new ReconciliationCheckAdapter(mContext);
        lvList.setAdapter(mAdapter);
        // Passing null as the parent inflates the footer without attaching it; the scroll listener
        // adds it and the reply handlers remove it.
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        if ("RECONCILIATION_LIST".equals(action)) {
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            LoadingUtil.hide();
            ReconciliationListResult reconciliationListResult = (ReconciliationListResult) result;
            ReconciliationListData data = reconciliationListResult.getData();
            if (data != null) {
                refreshHeader.setVisibility(View.VISIBLE);
                refreshEmpty.setVisibility(View.GONE);
                ArrayList<Reconciliation> list = data.getList();
                if (!EmptyUtils.isEmpty(list)) {

                    switch (mRequestType) {
                        case REQUEST_TYPE_HEADER:
                            mAdapter.getDataList().clear();
                            break;
                    }

                    // The last id of the reply is compared with the last row already in the
                    // adapter. For example, if page 3 ends with the same id as the shown last row,
                    // it is taken as the end: hasNoMore is set and nothing is added. Any other
                    // reply is appended and moves pageId to the next page.
                    String mLastId = "";
                    String newLastId = list.get(list.size() - 1).getId();
                    int count = mAdapter.getCount();
                    if (count > 0) {
                        mLastId = mAdapter.getItem(count - 1).getId();
                    }

                    if (mLastId.equals(newLastId)) {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    } else {
                        pageId++;
                        mAdapter.getDataList().addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page in replace mode clears the rows and swaps to the empty layout;
                    // in append mode it only marks the end.
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mAdapter.getDataList().clear();
                        mAdapter.notifyDataSetChanged();
                        refreshHeader.setVisibility(View.GONE);
                        refreshEmpty.setVisibility(View.VISIBLE);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // With no data object at all, replace mode clears the rows and adds a centred text
                // view to the list's parent as the list's empty view.
                if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();
                    TextView emptyView = new TextView(mContext);
                    emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    emptyView.setText("暂无数据");
                    emptyView.setGravity(Gravity.CENTER);
                    emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    ViewGroup parent = (ViewGroup) lvList.getParent();
                    parent.addView(emptyView);
                    lvList.setEmptyView(emptyView);
                } else {
                    hasNoMore = true;
                    Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
            // Removing the footer here ends the pending load after every successful
            // RECONCILIATION_LIST reply, which lets scrolling and pulling start again.
            lvList.removeFooterView(refreshFooter);
        } else if ("PAY_CASH".equals(action)) {
            mAdapter.selectNone();
            EventBus.getDefault().post(new RefreshReconciliationListEvent());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("RECONCILIATION_LIST".equals(action)) {
            // pageId still 1 means the first page failed, so the spinners are stopped and any
            // pending footer is removed; otherwise the pending footer is removed so scrolling can
            // load again.
            if (pageId == 1) {
                refreshHeader.setRefreshing(false);
                refreshEmpty.setRefreshing(false);
                lvList.removeFooterView(refreshFooter);
            } else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        }
    }

    /**
     * Called on EventBus's posting thread. It resets pageId, mRequestType and hasNoMore, so the
     * reloaded page 1 replaces the rows.
     */
    public void onEvent(RefreshReconciliationListEvent refreshReconciliationListEvent) {
        mRequestType = REQUEST_TYPE_HEADER;
        pageId = 1;
        hasNoMore = false;
        getList();
        LoadingUtil.hide();
    }

    /**
     * Requests the current pageId only when UserSP holds a user; without one nothing is sent and
     * no reply handler runs.
     */
    private void getList() {
        User user = UserSP.getUser();
        if (user != null) {
            mFundApi.reconciliationList(String.valueOf(pageId), mReconciliationStartDate, mReconciliationEndtDate, "");
        }
    }
}
