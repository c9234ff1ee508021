/*
 * Shows the bills of one loan as a ListView with a summary header, paged by the id of the last row
 * received. The first page loads on create. Pulling to refresh resets the cursor and reloads the
 * first page. Scrolling to the bottom attaches a footer and, after a delay, asks for the next
 * page, with the stored search filters if a SearchBillPayEvent has arrived. Responses come back
 * through onActionSucc and onActionFail, keyed by action name, and mRequestType decides whether a
 * page replaces the rows or is appended. The repay button opens a dialog, fetches the amount in
 * use, submits a repayment with it, posts refresh events and closes.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.PayBillAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.PayBillView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.LoanRepaymentDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.BillRepaymentEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SearchBillPayEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanUsedBean;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanUsedResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.OrderLoanList;
import cn.cytadex.ddd.artery.consigner.model.net.loan.OrderLoanListBean;
import cn.cytadex.ddd.artery.consigner.model.net.loan.OrderLoanListResult;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 还款账单
 */

public class PayBillActivity extends BaseActivity {
    /**
     * PayBillActivity$$ViewInjector fills these six fields by id and nulls them again in its
     * reset.
     */
    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.ll_list)
    LinearLayout llList;
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;
    @InjectView(R.id.btn_repayment)
    Button btnRepayment;
    @InjectView(R.id.rl_select)
    RelativeLayout rlSelect;

    private PayBillView payBillView;
    private PayBillAdapter mAdapter;
    View refreshFooter;

    /**
     * These are compile-time constants, which lets the switch in onActionSucc use them as case
     * labels.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";
    /**
     * Cursor sent with each list request: the id of the last row of the last page that was
     * appended. An empty cursor means the first page, and onActionFail relies on that.
     */
    private String mLastId = "";
    private String mRequestType = REQUEST_TYPE_HEADER;
    /**
     * Once set, scroll loading stops until a refresh or a search resets it.
     */
    private boolean hasNoMore = false;
    private OrderApi mOrderApi;
    private String mDate;
    private String mOrderId;
    /**
     * Page size, sent as a string with every list request.
     */
    public String mPageCount = "10";
    private String mLoanId;
    private String mOrderCode;
    private LoanRepaymentDialog mDialog;
    private String flag;
    /**
     * Set to true by a search event so that later pages reuse minAmount, maxAmount and orderType.
     * A pull to refresh sets it back to false.
     */
    private boolean search_flag = false;
    private String minAmount;
    private String maxAmount;
    private String orderType;
    /**
     * Amount in use from the ORDER_LOAN_USED response. It is null until that response arrives and
     * is reset on every click of the repay button.
     */
    private String totalPrice;
    /**
     * Holds the most recent page received; the search handler empties it.
     */
    private ArrayList<OrderLoanList> list;

    /**
     * Packs the five values as extras. The key names must match the ones read in onCreate.
     */
    public static void start(Context context, String loanId, String date, String orderId, String orderCode,String flag) {
        Intent starter = new Intent(context, PayBillActivity.class);
        starter.putExtra("ORDER_ID", orderId);
        starter.putExtra("LOAN_ID", loanId);
        starter.putExtra("REPAYMNET_DATE", date);
        starter.putExtra("ORDER_CODE", orderCode);
        starter.putExtra("LOAN_PAY_FLAG",flag);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_bill);
        // Registers for SearchBillPayEvent through onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mOrderId = getIntent().getStringExtra("ORDER_ID");
        mDate = getIntent().getStringExtra("REPAYMNET_DATE");
        mLoanId = getIntent().getStringExtra("LOAN_ID");
        mOrderCode = getIntent().getStringExtra("ORDER_CODE");
        flag = getIntent().getStringExtra("LOAN_PAY_FLAG");

        // The title's function button opens the search screen, which answers by posting a
        // SearchBillPayEvent back to onEvent.
        cTitle.setmFunctionText(getString(R.string.search));
        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                startActivity(new Intent(mContext,PayBillSearchActivity.class));
            }
        });

        initView();
    }

    /**
     * Builds the list, sets up the refresh, scroll and repay handlers, then starts the first page
     * load.
     */
    private void initView() {
        mOrderApi = mApiController.getOrder(this, this);


        // The header is added before setAdapter, which older Android versions require. It also
        // counts in getCount, so the end-of-list check below includes it.
        payBillView = new PayBillView(this);
        lvList.addHeaderView(payBillView);
        payBillView.setViewContent(mOrderCode, mDate);

        mAdapter = new PayBillAdapter(this);
        lvList.setAdapter(mAdapter);


        // Inflated once and reused. While it is attached to the list, a page load is in progress,
        // and both the refresh and scroll handlers test for that.
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);

        // The spinner is shown at once because getList at the end of this method starts the first
        // request.
        refreshHeader.setRefreshing(true);
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A next-page request is still pending, so the refresh is dropped rather than run
                // alongside it and overwrite mRequestType.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                // Resets the paging state and leaves search mode, so the reload is the unfiltered
                // first page.
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                search_flag = false;
                hasNoMore = false;
                getList();
            }
        });

        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads the next page only when scrolling has stopped on the last item, no load is
                // pending and the end has not been reached. For example, with the header and 10
                // rows, getCount is 11, so the load fires when position 10 is visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)
                        && lvList.getFooterViewsCount() <= 0
                        && !hasNoMore) {
                    LogUtil.e(TAG, "加载更多");
                    // The footer is attached before the request, so further scroll events are
                    // ignored until onActionSucc or onActionFail removes it.
                    lvList.addFooterView(refreshFooter);

                    mRequestType = REQUEST_TYPE_FOOTER;
                    // The Handler is created on the main thread, so the delayed request also runs
                    // there, 1500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Both branches send mLastId as the cursor. Only the search branch
                            // passes the stored filters; getList sends empty ones.
                            if (search_flag){
                                mOrderApi.OrderLoanList(mLastId, mPageCount,mLoanId,minAmount,maxAmount,orderType);
                            }else {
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

        btnRepayment.setEnabled(true);
        btnRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is made on every click. totalPrice is cleared so that an amount
                // from an earlier click is not used.
                mDialog = new LoanRepaymentDialog(mContext);
                totalPrice = null;
                // The response fills totalPrice and the dialog's pay info in onActionSucc.
                mOrderApi.OrderLoanUsed(mOrderId);
                mDialog.setPayListener(new LoanRepaymentDialog.PayListener() {
                    @Override
                    public void onPay(String orderId) {
                        // Asks for the amount again, then submits a repayment with whatever
                        // totalPrice holds now. If no amount has arrived yet, it returns without
                        // submitting.
                        mOrderApi.OrderLoanUsed(mOrderId);
                        if (totalPrice == null) {
                            return;
                        }
                        mOrderApi.loanOrderRepayment(mOrderId, totalPrice);
                    }
                });

                mDialog.showDialog();

            }
        });



        // An extra value of "1" hides rlSelect; any other value shows it.
        if(flag.equals("1")){
            rlSelect.setVisibility(View.GONE);
        }else{
            rlSelect.setVisibility(View.VISIBLE);
        }
        getList();

    }

    /**
     * Unfiltered page request: the same cursor and page size, with empty strings for the minimum,
     * the maximum and the type.
     */
    private void getList() {
        mOrderApi.OrderLoanList(String.valueOf(mLastId), mPageCount,mLoanId,"","","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus when the search screen posts its filters. It resets the cursor and
     * request type and stores the filters for later pages, then asks for the first filtered page.
     * Because mRequestType is header, that page replaces the adapter's rows when it arrives.
     */
    public void onEvent(SearchBillPayEvent event){
        if (list != null) {
            list.clear();
        }
        mAdapter.notifyDataSetChanged();
        mLastId = "";
        mRequestType = REQUEST_TYPE_HEADER;
        hasNoMore = false;
        search_flag = true;
        minAmount = event.getMinAmount();
        maxAmount = event.getMaxAmount();
        orderType = event.getType();
        mOrderApi.OrderLoanList(mLastId, mPageCount,mLoanId,event.getMinAmount(),event.getMaxAmount(),event.getType());
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        if ("ORDER_LOAN_LIST".equals(action)) {
            refreshHeader.setRefreshing(false);
            LoadingUtil.hide();
            OrderLoanListBean data = ((OrderLoanListResult) result).getData();
            if (data != null) {
                refreshHeader.setVisibility(View.VISIBLE);
                list = data.getList();
                if (!EmptyUtils.isEmpty(list)) {
                    // A header request replaces the current rows; a footer request keeps them and
                    // appends.
                    switch (mRequestType){
                        case REQUEST_TYPE_HEADER:
                            mAdapter.getDataList().clear();
                            break;
                    }

                    // The new cursor is the id of the page's last row. If it equals the current
                    // cursor, the same page came back, so the end is marked and nothing is
                    // appended. For example, mLastId "57" and a last id of 57 mark the end; a last
                    // id of 67 sets mLastId to "67" and appends the page.
                    String newLastId = String.valueOf(list.get(list.size() - 1).getId());
                    if (mLastId.equals(newLastId)) {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    } else {
                        mLastId = newLastId;
                        mAdapter.getDataList().addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page clears the rows on a header request. On a footer request it
                    // marks the end.
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mAdapter.getDataList().clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Missing data on a header request clears the rows and puts a centered text view,
                // added to the list's parent, in place as the list's empty view.
                if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    textView.setLayoutParams(lp);
                    textView.setText("暂无数据");
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    ((ViewGroup) lvList.getParent()).addView(textView);
                    lvList.setEmptyView(textView);
                } else {
                    hasNoMore = true;
                    Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
            // The footer is removed after every list response, which lets scrolling trigger the
            // next load.
            lvList.removeFooterView(refreshFooter);
        } else if ("ORDER_LOAN_USED".equals(action)) {
            // The amount is kept as a string and shown in the dialog; onPay submits this value.
            LoanUsedBean data = ((LoanUsedResult) result).getData();
            if (data != null) {
                totalPrice = String.valueOf(data.getLoanUsed());
                mDialog.setPayInfo(totalPrice);

            }
        } else if ("LOAN_ORDER_REPAYMENT".equals(action)) {
            // After a successful repayment, two events are posted so that other screens reload,
            // then this screen closes.
            EventBus.getDefault().post(new BillRepaymentEvent());
            EventBus.getDefault().post(new RefreshEvent());
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("ORDER_LOAN_LIST".equals(action)) {
            if (TextUtils.isEmpty(mLastId)) {
                refreshHeader.setRefreshing(false);
            } else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        }
    }
}
