/*
 * Shows one bill's reconciliation records as a paged list under a summary header, with
 * pull-to-refresh, load-more at the bottom and a confirm button. Requests go out through FundApi,
 * and their results come back asynchronously in onActionSucc and onActionFail, told apart by the
 * action string. mPage is the state shared by every path: a response for page 1 replaces the rows,
 * any later page is appended, and the counter advances only after a non-empty page. New search
 * criteria arrive as an EventBus event from BillSearchActivity and restart at page 1. A confirm
 * reloads the list and posts RefreshReconciliationListEvent for other screens.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.RecordingAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ReconciliationDetailSearchResultView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ReconciliationConfirmDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.ReconciliationDetailSearchEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshReconciliationListEvent;
import cn.cytadex.ddd.artery.consigner.model.Reconciliation;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.account.Recording;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 账单详情
 *
 */
public class BillDetailActivity extends BaseActivity {

    /**
     * These fields are package-visible because BillDetailActivity$$ViewInjector assigns them
     * directly.
     */
    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.ll_submit)
    LinearLayout llSubmit;

    private BasicAdapter<Recording> mAdapter;
    /**
     * Holds only the most recently received page, not all rows. The scroll listener uses it to
     * stop loading more once a page comes back empty.
     */
    private ArrayList<Recording> list;
    /**
     * Added when a next-page load starts and removed when that load ends. While it is attached,
     * the footer count check blocks a second concurrent load.
     */
    private View refreshFooter;

    private FundApi mFundApi;

    /**
     * This is the page number sent with the next request. When it is 1, the response replaces the
     * adapter's rows instead of appending to them.
     */
    public int mPage = 1;
    private String mBundleId;
    private String mStartDate;
    private String mEndDate;
    /**
     * Stays null until a search event sets it, and is passed to the API as it is.
     */
    private String mOperType;

    private ReconciliationDetailSearchResultView vHeadView;

    /**
     * These extra keys must match the ones read back in onCreate.
     */
    public static void start(Context context, String id, String startDate, String endDate) {
        Intent starter = new Intent(context, BillDetailActivity.class);
        starter.putExtra("ID", id);
        starter.putExtra("START_DATE", startDate);
        starter.putExtra("END_DATE", endDate);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Registered here and unregistered in onDestroy. The search event therefore still reaches
        // this activity while BillSearchActivity is on top of it.
        EventBus.getDefault().register(this);
        mFundApi = mApiController.getFund(BillDetailActivity.this, this);

        mBundleId = getIntent().getStringExtra("ID");
        mStartDate = getIntent().getStringExtra("START_DATE");
        mEndDate = getIntent().getStringExtra("END_DATE");

        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Passes the current criteria so the search screen is pre-filled. Its answer comes
                // back through onEvent, not as an activity result.
                BillSearchActivity.start(mContext, mStartDate, mEndDate, mOperType);
            }
        });

        vHeadView = new ReconciliationDetailSearchResultView(this);
        // The header is added before setAdapter, which older ListView versions require. It also
        // takes position 0, so getCount is one more than the number of rows.
        lvList.addHeaderView(vHeadView);

        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);

        // Shows the spinner for the first load, which starts at the end of onCreate.
        srlRefresh.setRefreshing(true);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the current rows.
                mPage = 1;
                getList();
            }
        });

        mAdapter = new RecordingAdapter(BillDetailActivity.this);
        lvList.setAdapter(mAdapter);
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when the last page had rows, scrolling has stopped, and the
                // final position is visible. For example, with the header and 10 rows getCount is
                // 11, so the load fires at last visible position 10.
                if (!EmptyUtils.isEmpty(list) && scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (lvList.getFooterViewsCount() == 0) {
                            LogUtil.e(TAG, "加载更多");
                            lvList.addFooterView(refreshFooter);
                            // The request is sent 1500 ms after the footer is attached.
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        getList();
    }

    /**
     * Nothing is sent until the user confirms in the dialog. The reply is handled in onActionSucc
     * under RECONCILIATION_CONFIRM.
     */
    @OnClick(R.id.btn_submit)
    public void doSubmit() {
        ReconciliationConfirmDialog mDialog = new ReconciliationConfirmDialog(mContext);
        mDialog.setOnConfirmListener(new ReconciliationConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                mFundApi.reconciliationConfirm(mBundleId);
            }
        });
        mDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the current page and filters. The loading indicator shown here is hidden by the detail
     * branch of onActionSucc or by onActionFail.
     */
    private void getList() {
        LoadingUtil.show(this);
        mFundApi.reconciliationDetail(mBundleId, String.valueOf(mPage), mStartDate, mEndDate, mOperType);
    }

    /**
     * De.greenrobot EventBus calls methods named onEvent by their parameter type. The new range
     * and type replace the old ones, and the list restarts from page 1.
     */
    public void onEvent(ReconciliationDetailSearchEvent event) {
        mStartDate = event.getStartDate();
        mEndDate = event.getEndDate();
        mOperType = event.getType();

        mPage = 1;
        getList();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("RECONCILIATION_DETIAL".equals(action)) {
            LoadingUtil.hide();

            ReconciliationDetailResult tmp = (ReconciliationDetailResult) result;
            Reconciliation info = tmp.getData();
            if (info != null) {
                String reconciliationStatus = info.getReconciliationStatus();

                // The title's function text is set to empty when either date is missing, and to
                // the search label only when both are present.
                if (TextUtils.isEmpty(mStartDate) || TextUtils.isEmpty(mEndDate)) {
                    cTitle.setmFunctionText("");
                } else {
                    cTitle.setmFunctionText(getString(R.string.search));
                }

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) srlRefresh.getLayoutParams();
                // Status "1" shows the submit bar and lifts the list 56 dp off the bottom to leave
                // room for it. Any other status hides the bar and removes the margin.
                if (!TextUtils.isEmpty(reconciliationStatus) && "1".equals(reconciliationStatus)) {
                    lp.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext, 56));
                    llSubmit.setVisibility(View.VISIBLE);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                    llSubmit.setVisibility(View.GONE);
                }

                // The header receives the range as millisecond timestamps in string form.
                info.setStartTime("" + CalendarUtil.parseDate(mStartDate).getTime());
                info.setEndTime("" + CalendarUtil.parseDate(mEndDate).getTime());
                vHeadView.setInfo(info);

                list = info.getList();
                if (!EmptyUtils.isEmpty(list)) {
                    // For page 1, the spinner stops and the adapter gets the new list. For later
                    // pages, the footer is removed and the rows are appended to the adapter's
                    // existing list.
                    if (mPage == 1) {
                        srlRefresh.setRefreshing(false);
                        mAdapter.setDataList(list);
                    } else {
                        lvList.removeFooterView(refreshFooter);
                        LogUtil.e(TAG, "加载完成");

                        mAdapter.getDataList().addAll(list);
                    }

                    // For example, a first page with rows sets mPage to 2, so the next
                    // scroll-triggered load asks for page 2.
                    mPage++;
                } else {
                    // An empty page leaves mPage unchanged, and an empty page 1 clears the old
                    // rows. Because list is now empty, the scroll listener stops loading more
                    // until a refresh or search brings rows back.
                    if (mPage == 1) {
                        srlRefresh.setRefreshing(false);
                        mAdapter.getDataList().clear();
                    }

                    lvList.removeFooterView(refreshFooter);
                }

                // One notify covers both the replace and the append paths.
                mAdapter.notifyDataSetChanged();
            }
        } else if ("RECONCILIATION_CONFIRM".equals(action)) {
            // Reloads from page 1 so the list and header show the confirmed state.
            mPage = 1;
            getList();
            EventBus.getDefault().post(new RefreshReconciliationListEvent());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        // The loading indicator is hidden for every failed action, not only detail loads.
        LoadingUtil.hide();

        if ("RECONCILIATION_DETIAL".equals(action)) {
            // mPage is not advanced on failure, so the next attempt asks for the same page again.
            if (mPage == 1) {
                srlRefresh.setRefreshing(false);
            } else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        }
    }
}
