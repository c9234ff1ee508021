/*
 * Shows two tabbed, paged reconciliation lists on one ListView: tab 0 uses mCheckAdapter with
 * selection and a submit bar, and tab 1 uses mCompleteAdapter. getList requests page pageId for
 * the selected tab, and onActionSucc either replaces the list (header request) or appends to it
 * (footer request), depending on mRequestType. Swipe refresh, tab switches and
 * RefreshReconciliationListEvent reset pageId, mRequestType and hasNoMore. Scrolling to the bottom
 * attaches refreshFooter and posts a delayed footer load. The attached footer doubles as the "load
 * in progress" flag that blocks refreshes and further load-more triggers until onActionSucc or
 * onActionFail removes it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.ReconciliationCheckAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TabLayout;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.ReconciliationConfirmDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.CheckReconciliationListEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshReconciliationListEvent;
import cn.cytadex.ddd.artery.consigner.model.Reconciliation;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationListData;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationListResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.net.VolleyManager;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ReconciliationManagerActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ReconciliationManagerActivity.class);
        context.startActivity(starter);
    }

    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.ll_list)
    LinearLayout llList;
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;
    @InjectView(R.id.srl_refresh_empty)
    SwipeRefreshLayout refreshEmpty;
    @InjectView(R.id.tl_tab)
    TabLayout tlTab;
    @InjectView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @InjectView(R.id.tv_select_desc)
    TextView tvSelectDesc;
    @InjectView(R.id.rl_select)
    RelativeLayout rlSelect;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * mCheckAdapter backs tab 0 and holds the selection read by the submit button, select-all and
     * the confirm request. mCompleteAdapter backs tab 1. tabSelect attaches only one of them to
     * lvList at a time.
     */
    private ReconciliationCheckAdapter mCheckAdapter;
    private ReconciliationCheckAdapter mCompleteAdapter;
    private FundApi mFundApi;

    /**
     * These tags tell onActionSucc whether to clear the adapter before adding a page (header) or
     * append to it (footer). They are compared with equals and also used as switch labels.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";

    /**
     * Attached to lvList only while a load-more is pending. getFooterViewsCount() > 0 is the check
     * the refresh and scroll listeners use.
     */
    View refreshFooter;
    /**
     * This is the next page to request. It is set to 1 on every reset and incremented only when a
     * non-empty page is actually appended. For example, a header load of page 1 leaves it at 2, so
     * the next footer load asks for "2".
     */
    private int pageId = 1;
    private String mRequestType = REQUEST_TYPE_HEADER;
    /**
     * When set, scroll-triggered footer loads stop. It is set on an empty footer page, on a null
     * footer response, or when the new page ends with the id already last in the list. Every reset
     * clears it.
     */
    private boolean hasNoMore = false;
    /**
     * Runs the delayed footer loads. tabSelect drops everything posted on it.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reconciliation_manager);
        // Registration is required for the onEvent handlers below to receive events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mFundApi = mApiController.getFund(this, this);
        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                ReconciliationSearchAndResultListActivity.start(mContext);
            }
        });

        mCheckAdapter = new ReconciliationCheckAdapter(mContext, true);
        lvList.setAdapter(mCheckAdapter);
        mCompleteAdapter = new ReconciliationCheckAdapter(mContext);

        // The footer is inflated without a parent, so it can be added to and removed from lvList
        // repeatedly.
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);

        // Shows the spinner for the initial getList call at the end of onCreate.
        refreshHeader.setRefreshing(true);
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending footer load would be mixed with a header reload, because both share
                // mRequestType and pageId. The refresh is dropped and the spinner stopped instead.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                mRequestType = REQUEST_TYPE_HEADER;
                pageId = 1;
                hasNoMore = false;
                getList();
                // Only tab 0 has a selection. Clearing it keeps ids from the old list out of a
                // confirm request.
                if (tlTab.getSelectedTabPosition() == 0) {
                    mCheckAdapter.selectNone();
                }
            }
        });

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
                // The trigger fires when scrolling stops with the last row visible. For example,
                // with 20 rows getCount() is 20 and lastVisiblePosition must be 19. The
                // footer-count check blocks a second trigger while the first is pending.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (lvList.getFooterViewsCount() <= 0 && !hasNoMore) {
                        LogUtil.e(TAG, "加载更多");
                        lvList.addFooterView(refreshFooter);
                        mRequestType = REQUEST_TYPE_FOOTER;
                        // getList runs 1500 ms later, so the footer stays visible meanwhile. A tab
                        // switch inside that window removes this runnable.
                        mHandler.postDelayed(new Runnable() {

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

        // Tabs are added only when the layout supplies none, so the two tab positions used
        // throughout stay at 0 and 1.
        if (tlTab.getTabCount() == 0) {
            tlTab.addTab(tlTab.newTab().setText(R.string.reconciliation_wait_confirm_tab));
            tlTab.addTab(tlTab.newTab().setText(R.string.reconciliation_complete_tab));
        }
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first load goes to whichever tab is selected once setup finishes, as a header
        // request for page 1.
        getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_select_all)
    public void doPickAll() {
        // Toggles the whole selection, then refreshes the summary text from the adapter.
        mCheckAdapter.switchSelect();
        tvSelectDesc.setText(mCheckAdapter.getSelectDesc());
    }

    ReconciliationConfirmDialog mDialog;

    @OnClick(R.id.btn_submit)
    void onClickPack() {
        // Without a selection, a toast is shown and nothing is sent.
        if (!mCheckAdapter.isSelect()) {
            ToastUtil.shortToast(mContext, R.string.order_multi_pay_select_order_toast);
            return;
        }
        mDialog = new ReconciliationConfirmDialog(mContext);
        mDialog.setOnConfirmListener(new ReconciliationConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Sends the currently selected ids once the user confirms. Success arrives in
                // onActionSucc as RECONCILIATION_CONFIRM.
                mFundApi.reconciliationConfirm(mCheckAdapter.getIds());
            }
        });
        mDialog.showDialog();
    }

    /**
     * 成功
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        if ("RECONCILIATION_LIST".equals(action)) {
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            LoadingUtil.hide();
            // This assumes that results with this action are always ReconciliationListResult.
            // Another type here would throw ClassCastException.
            ReconciliationListData data = ((ReconciliationListResult) result).getData();
            // A tab switch cancels the list request still pending, so the response belongs to the
            // selected tab.
            if (tlTab.getSelectedTabPosition() == 0) {
                // Null data and an empty list are handled separately. Both clear the list on a
                // header request and end paging on a footer request, but only a non-null response
                // switches to the refreshEmpty layout.
                if (data != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshEmpty.setVisibility(View.GONE);

                    ArrayList<Reconciliation> list = data.getList();
                    if (EmptyUtils.isEmpty(list)) {
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mCheckAdapter.getDataList().clear();
                            mCheckAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        } else {
                            hasNoMore = true;
                            Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A header response replaces the list. A footer response keeps the
                        // existing rows and appends.
                        switch (mRequestType) {
                            case REQUEST_TYPE_FOOTER:
                                break;
                            case REQUEST_TYPE_HEADER:
                                mCheckAdapter.getDataList().clear();
                                break;
                        }
                        String currentLastId = "";
                        // A page ending with the id already last in the list counts as no new
                        // data. For example, if the list ends with id 57 and the footer page's
                        // last id is also 57, nothing is appended and pageId stays unchanged.
                        String updateLastId = list.get(list.size() - 1).getId();
                        int count = mCheckAdapter.getCount();
                        if (count > 0) {
                            currentLastId = mCheckAdapter.getItem(count - 1).getId();
                        }
                        if (currentLastId.equals(updateLastId)) {
                            hasNoMore = true;
                            Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            pageId++;
                            mCheckAdapter.getDataList().addAll(list);
                            mCheckAdapter.notifyDataSetChanged();
                            // Re-applies the selection after the rows change, so the submit bar
                            // stays consistent with the new data.
                            mCheckAdapter.keepSelect();
                        }
                    }
                } else {
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mCheckAdapter.getDataList().clear();
                        mCheckAdapter.notifyDataSetChanged();
                        // A new centred TextView is added to lvList's parent on each null header
                        // response and set as the list's empty view.
                        TextView tv = new TextView(mContext);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                        tv.setText("暂无数据");
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ((ViewGroup) (lvList.getParent())).addView(tv);
                        lvList.setEmptyView(tv);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                // The footer is removed after every tab-0 outcome, which allows refreshes and new
                // load-more triggers again.
                lvList.removeFooterView(refreshFooter);
            } else {
                // This mirrors the tab-0 branch for mCompleteAdapter, without any selection
                // handling.
                if (data != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshEmpty.setVisibility(View.GONE);

                    ArrayList<Reconciliation> list = data.getList();
                    if (EmptyUtils.isEmpty(list)) {
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mCompleteAdapter.getDataList().clear();
                            mCompleteAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        } else {
                            hasNoMore = true;
                            Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        switch (mRequestType) {
                            case REQUEST_TYPE_FOOTER:
                                break;
                            case REQUEST_TYPE_HEADER:
                                mCompleteAdapter.getDataList().clear();
                                break;
                        }
                        String currentLastId = "";
                        String updateLastId = list.get(list.size() - 1).getId();
                        int count = mCompleteAdapter.getCount();
                        if (count > 0) {
                            currentLastId = mCompleteAdapter.getItem(count - 1).getId();
                        }
                        if (currentLastId.equals(updateLastId)) {
                            hasNoMore = true;
                            Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            pageId++;
                            mCompleteAdapter.getDataList().addAll(list);
                            mCompleteAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mCompleteAdapter.getDataList().clear();
                        mCompleteAdapter.notifyDataSetChanged();
                        TextView tv = new TextView(mContext);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                        tv.setText("暂无数据");
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ((ViewGroup) (lvList.getParent())).addView(tv);
                        lvList.setEmptyView(tv);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                lvList.removeFooterView(refreshFooter);
            }
        } else if ("RECONCILIATION_CONFIRM".equals(action)) {
            // The selection is cleared first so the ids just confirmed are not sent again. The
            // posted event is handled by onEvent(RefreshReconciliationListEvent) below, which
            // reloads tab 0's page 1.
            mCheckAdapter.selectNone();
            EventBus.getDefault().post(new RefreshReconciliationListEvent());
        }
    }

    /**
     * 失败
     */
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("RECONCILIATION_LIST".equals(action)) {
            // pageId is 1 for any header load, so the spinners are stopped and any pending footer
            // is removed. Otherwise the pending footer is removed and the same page can be
            // requested again.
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

    public void tabSelect(int position) {
        // This cast requires llList to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llList.getLayoutParams();
        switch (position) {
            case 0:
                lvList.setAdapter(mCheckAdapter);
                rlSelect.setVisibility(View.VISIBLE);
                // A 52 dp bottom margin leaves room for rlSelect on tab 0. Tab 1 hides the bar and
                // uses no margin.
                layoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext, 52));
                break;
            case 1:
                lvList.setAdapter(mCompleteAdapter);
                rlSelect.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext, 0));
                break;
        }
        mRequestType = REQUEST_TYPE_HEADER;
        pageId = 1;
        hasNoMore = false;
        // The left tab's pending request and delayed footer load would land in this tab's list.
        VolleyManager.getInstance().getRequestQueue(mContext).cancelAll("RECONCILIATION_LIST");
        // Passing null removes every runnable posted on mHandler, including a pending footer
        // getList.
        mHandler.removeCallbacksAndMessages(null);
        getList();
        // Shows the spinner for the header load just started. onActionSucc or onActionFail stops
        // it.
        refreshHeader.setRefreshing(true);
    }

    /**
     * Syncs the select-all icon, the submit button's enabled state and the summary text with
     * mCheckAdapter's current selection.
     */
    public void onEvent(CheckReconciliationListEvent event) {
        boolean isSelectAll = mCheckAdapter.isSelectAll();
        if (isSelectAll) {
            ivSelectAll.setImageResource(R.mipmap.chk_checked_order);
        } else {
            ivSelectAll.setImageResource(R.mipmap.chk_uncheck_order);
        }
        boolean isSelect = mCheckAdapter.isSelect();
        if (isSelect) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
        tvSelectDesc.setText(mCheckAdapter.getSelectDesc());
    }

    public void onEvent(RefreshReconciliationListEvent event) {
        mCheckAdapter.selectNone();
        // Like the other reset paths, this one clears hasNoMore.
        mRequestType = REQUEST_TYPE_HEADER;
        pageId = 1;
        hasNoMore = false;
        getList();
        // Hides any loading indicator still shown while the confirm request was in flight.
        LoadingUtil.hide();
    }

    /**
     * This dispatches on the selected tab. Positions other than 0 and 1 send no request.
     */
    private void getList() {
        if (tlTab.getSelectedTabPosition() == 0) {
            getWaitList();
        } else if (tlTab.getSelectedTabPosition() == 1) {
            getCompleteList();
        }
    }

    private void getWaitList() {
        User user = UserSP.getUser();
        if (user != null) {
            // The page number is sent as a string. This call differs from getCompleteList only in
            // its last argument, and nothing is requested when no stored user exists.
            mFundApi.reconciliationList(String.valueOf(pageId), "", "", "1");
        }
    }

    private void getCompleteList() {
        User user = UserSP.getUser();
        if (user != null) {
            mFundApi.reconciliationList(String.valueOf(pageId), "", "", "2");
        }
    }
}
