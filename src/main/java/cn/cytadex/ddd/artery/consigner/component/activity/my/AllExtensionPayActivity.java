/*
 * Shows a paged list of loan detail records with pull-to-refresh, load-more on scroll, and search
 * by filters. Each page is requested through mOrderApi.loanDetail, with mLastId as the cursor and
 * mPageCount as the page size. Responses are handled in onActionSucc and onActionFail, matched on
 * the action LOAN_DETAIL. mRequestType decides whether a page replaces or extends the adapter
 * rows, and flag decides whether later pages reuse the filters stored from the last
 * SearchLoanEvent. While refreshFooter is attached it marks a load-more in progress: both refresh
 * gestures give up, and every LOAN_DETAIL response removes it.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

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
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.ExtensionPayAllAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.eventbus.BillRepaymentEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SearchLoanEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.loan.ListBean;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanDetail;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AllExtensionPayActivity extends BaseActivity {
    @InjectView(R.id.c_title)
    TitleView          cTitle;
    @InjectView(R.id.ll_list)
    LinearLayout       llList;
    @InjectView(R.id.lv_list)
    ListView           lvList;
    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;//刷新头
    @InjectView(R.id.srl_refresh_empty)
    SwipeRefreshLayout refreshEmpty;//刷新空页面
    /**
     * Not injected. It is inflated in initView and attached to lvList only while a load-more
     * request is pending.
     */
    View refreshFooter;//刷新尾
    private OrderApi mOrderApi;
    /**
     * Holds the rows of the latest response only. The rows on screen live in the adapter's own
     * data list.
     */
    private ArrayList<ListBean> list;
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";
    /**
     * Holds the id of the last row received, as a string. An empty value asks for the first page.
     * It is also compared with the next page's last id to detect the end.
     */
    private String mLastId = "";
    private String mRequestType = REQUEST_TYPE_HEADER;
    private ExtensionPayAllAdapter mAdapter;
    /**
     * Once set, scrolling no longer triggers load-more. A refresh, search or repayment reset
     * clears it.
     */
    private boolean hasNoMore = false;
    public String mPageCount = "10";
    /**
     * Set only by onEvent(SearchLoanEvent). Load-more reuses them while flag is true.
     */
    private String startTime, endTime, minAmount, maxAmount, orderCode;
    /**
     * True after a search, so load-more sends the stored filters. False makes load-more call
     * getList, which sends empty filters.
     */
    private boolean flag = false;
    private String mLoanOrderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_extension_pay);
        // Registered before any request is sent, so search and repayment events reach the onEvent
        // methods until onDestroy.
        EventBus.getDefault().register(AllExtensionPayActivity.this);
        cTitle.setmFunctionText(getString(R.string.search));
        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                startActivity(new Intent(mContext, ExtensionPaySearchActivity.class));
            }
        });
        initView();
    }

    private void initView() {
        mOrderApi = mApiController.getOrder(this, this);
        mAdapter = new ExtensionPayAllAdapter(this);
        lvList.setAdapter(mAdapter);
        // Inflated with no parent, so it appears only through addFooterView.
        refreshFooter = LayoutInflater.from(mContext).inflate(
                R.layout.lv_footer_load_more, null);
        // Shows the spinner for the first load started further down in initView. The LOAN_DETAIL
        // handlers stop it.
        refreshHeader.setRefreshing(true);
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An attached footer means a load-more is still pending. Resetting mLastId now
                // would mix the two responses, so the gesture is cancelled instead.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                // Returns to the first page and drops the search filters. The response then
                // replaces all rows.
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                hasNoMore = false;
                flag = false;
                getList();
            }
        });
        // Same reset for the layout shown when the first page came back empty.
        refreshEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (lvList.getFooterViewsCount() > 0) {
                    refreshEmpty.setRefreshing(false);
                    return;
                }
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                hasNoMore = false;
                flag = false;
                getList();            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Fires only when scrolling stops with the last item visible, no load-more pending
                // and more pages expected. Example: 10 rows and no footer gives getCount 10, so it
                // fires when position 9 is visible.
                if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() ==
                        (absListView.getCount() - 1) && lvList.getFooterViewsCount() <= 0 && !hasNoMore) {
                    LogUtil.e(TAG, "加载更多");
                    // The footer is attached before the delay. Further scroll stops fail the
                    // footer check until a response removes it.
                    lvList.addFooterView(refreshFooter);
                    mRequestType = REQUEST_TYPE_FOOTER;
                    // Sends the request 1500 ms after the footer appears.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // After a search, the next page keeps the stored filters, with mLastId
                            // as the cursor.
                            if (flag) {
                                mOrderApi.loanDetail(String.valueOf(mLastId), mPageCount, orderCode, startTime, endTime
                                        , minAmount, maxAmount,"");
                            } else {
                                getList();
                            }
                        }
                    }, 1500);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // First page, with mLastId empty and no filters.
        getList();
        mAdapter.setClick(new ExtensionPayAllAdapter.onClickListener() {
            @Override
            public void setOnClick(String id, String date, String orderId, String orderCode, String payFlag) {
                PayBillActivity.start(mContext, id, date, orderId, orderCode, payFlag);
            }
        });

    }

    /**
     * Starting a search clears the shown rows and the cursor and keeps the filters so later pages
     * reuse them. mRequestType is set to header here, so the result replaces the shown rows.
     */
    public void onEvent(SearchLoanEvent event) {
        if (list != null) {
            list.clear();
        }
        mAdapter.notifyDataSetChanged();
        mLastId = "";
        mLoanOrderIds = "";
        mRequestType = REQUEST_TYPE_HEADER;
        hasNoMore = false;
        flag = true;
        startTime = event.getStartTime();
        endTime = event.getEndTime();
        minAmount = event.getMinAMount();
        maxAmount = event.getMaxAmount();
        orderCode=event.getOrderId();
        // Sends an empty cursor with the event's filters. onActionSucc then treats the result as a
        // header load because mRequestType was just set.
        mOrderApi.loanDetail("", mPageCount, event.getOrderId(), event.getStartTime(), event.getEndTime(), event.getMinAMount(), event.getMaxAmount(),"");
    }

    /**
     * Reloads the loan info and the first page after a repayment. flag is cleared here, and
     * getList always sends empty filters.
     */
    private void Refresh() {
        // Its response carries a different action than LOAN_DETAIL, so onActionSucc here leaves it
        // to the superclass.
        mOrderApi.loanInfo();
        if (list != null) {
            list.clear();
        }
        mAdapter.notifyDataSetChanged();
        mLastId = "";
        mLoanOrderIds = "";
        mRequestType = REQUEST_TYPE_HEADER;
        hasNoMore = false;
        flag = false;
        getList();
    }

    public void onEvent(BillRepaymentEvent event) {
        Refresh();
        ToastUtil.shortToast(mContext, R.string.toast_repayment_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery so events posted after destruction no longer reach this activity.
        EventBus.getDefault().unregister(AllExtensionPayActivity.this);
    }

    private void getList() {
        User user = UserSP.getUser();
        // Sends nothing when no user is stored.
        if (user != null) {
            // Always sends empty filters, whatever flag holds.
            mOrderApi.loanDetail(String.valueOf(mLastId), mPageCount, "", "", "","","","");
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        final String action = result.getAction();
        if ("LOAN_DETAIL".equals(action)) {
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            LoadingUtil.hide();
            // The cast relies on every LOAN_DETAIL result being a LoanDetailResult.
            LoanDetail data = ((LoanDetailResult) result).getData();
            if (data != null){
                refreshHeader.setVisibility(View.VISIBLE);
                refreshEmpty.setVisibility(View.GONE);
                list = data.getList();
                if (!EmptyUtils.isEmpty(list)) {
                    // Footer pages append to the current rows. A header page first clears the
                    // adapter rows so the response replaces them.
                    switch (mRequestType) {
                        case REQUEST_TYPE_FOOTER://上拉加载更多
                            break;
                        case REQUEST_TYPE_HEADER://下拉刷新
                            mAdapter.getDataList().clear();
                            break;
                    }
                    // If the new page ends on the same id as the cursor, it repeats the last page,
                    // so it is not appended and paging stops. Example: mLastId "57" and a page
                    // ending in id 57 sets hasNoMore. A header load starts with mLastId empty, so
                    // it never matches.
                    String newLastId = String.valueOf(list.get(list.size() - 1).getId());
                    if (mLastId.equals(newLastId)) {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    } else {
                        mLastId = newLastId;
                        mAdapter.getDataList().addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();
                    refreshHeader.setVisibility(View.GONE);
                    refreshEmpty.setVisibility(View.VISIBLE);
                } else {
                    hasNoMore = true;
                    Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }else {
                // With no data object, a header load shows a centred text view added to lvList's
                // parent as the list's empty view.
                if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();
                    TextView tv = new TextView(mContext);
                    tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    tv.setText("暂无数据");
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    ((ViewGroup)lvList.getParent()).addView(tv);
                    lvList.setEmptyView(tv);
                } else {
                    hasNoMore = true;
                    Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs after every LOAN_DETAIL success, which frees both refresh gestures and the next
            // load-more.
            lvList.removeFooterView(refreshFooter);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // On failure, only the spinners and the footer are reset. mLastId and hasNoMore keep their
        // values, so the next scroll to the end retries the same cursor.
        if ("LOAN_DETAIL".equals(result.getAction())) {
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            lvList.removeFooterView(refreshFooter);
        }
    }
}
