/*
 * Shows the user's deferred-payment loan orders in a paged list, under a summary header, with
 * pull-to-refresh, scroll-to-load-more, multi-select and a repayment dialog. Each request goes out
 * through mOrderApi, and each reply comes back to onActionSucc or onActionFail, tagged with an
 * action name. The pull listener and the scroll listener share mRequestType, mLastId and hasNoMore
 * with the reply handler, which uses them to decide whether a page replaces the list or is
 * appended to it. Selection changes arrive as LoanPayChoiceEvent and reloads as RefreshEvent, so
 * the activity is registered with EventBus from onCreate until onDestroy.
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
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.ExtensionPayAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ExtensionPayView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.LoanRepaymentDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.LoanPayChoiceEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.loan.ListBean;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanDetail;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanInfoBean;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanUsedBean;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanUsedResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 描述：延期支付列表
 */
public class ExtensionPayActivity extends BaseActivity {

    /**
     * Sends every server call made here; its replies arrive in onActionSucc and onActionFail, told
     * apart by result.getAction().
     */
    private OrderApi mOrderApi;
    private LoanInfoBean loanInfoBean;

    /**
     * Summary row shown as the list header; it is filled from the LOAN_INFO reply and opens
     * AllExtensionPayActivity when clicked.
     */
    private ExtensionPayView extensionPayView;

    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.ll_list)
    LinearLayout llList;
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;
    @InjectView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @InjectView(R.id.tv_select_desc)
    TextView tvSelectDesc;
    @InjectView(R.id.rl_select)
    RelativeLayout rlSelect;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Inflated once and reused; while it is attached to the list, a load-more request is in
     * flight, and both listeners check for it before starting another request.
     */
    View refreshFooter;
    //当前一页的列表数据
    private ArrayList<ListBean> list;

    private ExtensionPayAdapter mAdapter;
    private LoanRepaymentDialog mDialog;
    /**
     * Ids of the selected orders, captured in onClickPack so that the amount query and the
     * repayment use the same selection.
     */
    private String mLoanOrderIds;
    private String totalPrice;

    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";
    /**
     * Id of the last item of the newest page, sent as the paging cursor; an empty string asks for
     * the first page.
     */
    private String mLastId = "";
    private String mRequestType = REQUEST_TYPE_HEADER; // REQUEST_TYPE_HEADER，重新获取。 REQUEST_TYPE_FOOTER，追加列表
    /**
     * Set once a page brings nothing new; it stops scroll loading until a pull refresh or Refresh
     * clears it.
     */
    private boolean hasNoMore = false;

    /**
     * Page size, passed to loanDetail as a string.
     */
    public String mPageCount = "100";//每页显示的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_pay);
        // EventBus delivers to the onEvent methods below only while the activity is registered;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 初始化界面，以及初始化数据
     */
    private void initView() {
        mOrderApi = mApiController.getOrder(this, this);

        extensionPayView = new ExtensionPayView(this);
        // The header is added before setAdapter, since older ListView versions reject
        // addHeaderView once an adapter is set.
        lvList.addHeaderView(extensionPayView);

        // The summary request runs separately from the list request; its LOAN_INFO reply only
        // updates the header.
        mOrderApi.loanInfo();

        mAdapter = new ExtensionPayAdapter(this);
        lvList.setAdapter(mAdapter);
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);
        // Shows the spinner for the first getList call below; the LOAN_DETAIL reply, or its
        // failure, stops it.
        refreshHeader.setRefreshing(true);
        // 设置下拉刷新控件监听器的回调
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //执行下拉刷新操作的时候回调的方法
            @Override
            public void onRefresh() {
                // A footer means a load-more reply is still pending, so the pull is dropped;
                // switching mRequestType now would make that pending page wipe the list instead of
                // being appended.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                // These three resets make the next reply replace the list from the first page.
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                hasNoMore = false;
                getList();
            }
        });
        // 设置滚动监听器，需要实现两个方法
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            //滚动状态改变的时候回调的方法
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 判断当前的状态，当前滚动状态为空闲的时候，scrollState的值是0
                if (scrollState == SCROLL_STATE_IDLE) {
                    //判断是不是最后
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 还没有footer且还有更多数据时，可以添加footer布局
                        if (lvList.getFooterViewsCount() <= 0 && !hasNoMore) {
                            LogUtil.e(TAG, "加载更多");
                            //添加footer布局
                            lvList.addFooterView(refreshFooter);
                            // Set before the delayed getList so the reply appends. For example,
                            // with one header and 10 rows getCount() is 11, and the load starts
                            // when the last visible position is 10.
                            mRequestType = REQUEST_TYPE_FOOTER;
                            //延迟后加载下一页
                            new Handler().postDelayed(new Runnable() {
                                // The footer is already attached during the 1500 ms delay, so
                                // further idle events fail the footer check and cannot queue a
                                // second request.
                                @Override
                                public void run() {
                                    //重新获取数据
                                    getList();
                                }
                            }, 1500);
                        }
                    }
                }
            }

            //在滚动过程中回调的方法
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // First page load: mRequestType is still REQUEST_TYPE_HEADER and mLastId is empty.
        getList();

        mAdapter.setClick(new ExtensionPayAdapter.onClickListener() {
            @Override
            public void setOnClick(String id, String date, String orderId, String orderCode) {
                // A row click opens PayBillActivity with that row's values; the last argument is
                // passed empty.
                PayBillActivity.start(mContext, id, date, orderId, orderCode, "");
            }
        });
        /**
         * 头部视图点击事件，打开全部延期支付页面
         */
        extensionPayView.setOnClickListener(new ExtensionPayView.OnClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(ExtensionPayActivity.this, AllExtensionPayActivity.class));
            }
        });
    }

    /**
     * 获取延期支付列表数据，用户存在时才请求
     */
    private void getList() {
        // Without a stored user, no request is sent and nothing in the list changes.
        User user = UserSP.getUser();
        if (user != null) {
            // mLastId is the paging cursor and mPageCount the page size; the other filter
            // arguments are sent blank.
            mOrderApi.loanDetail(String.valueOf(mLastId), mPageCount, "", "", "",
                    "", "", "0");
        }
    }

    /**
     * 全选 or 反选
     */
    @OnClick(R.id.ll_select_all)
    public void doPickAll() {
        // Only the description text is updated here; the select-all icon and the submit button are
        // set in onEvent(LoanPayChoiceEvent).
        mAdapter.switchSelect();
        tvSelectDesc.setText(mAdapter.getSelectDesc());
    }

    /**
     * 订单选中状态改变事件
     *
     * @param event 选全状态
     */
    public void onEvent(LoanPayChoiceEvent event) {
        // Called by EventBus whenever an order's selection changes; it brings the select-all icon,
        // the submit button and the description text in line with the adapter.
        boolean isSelectAll = mAdapter.isSelectAll();
        if (isSelectAll) {
            ivSelectAll.setImageResource(R.mipmap.chk_checked_order);
        } else {
            ivSelectAll.setImageResource(R.mipmap.chk_uncheck_order);
        }

        boolean isSelect = mAdapter.isSelect();
        if (isSelect) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
        tvSelectDesc.setText(mAdapter.getSelectDesc());
    }

    /**
     * 点击下一步
     */
    @OnClick(R.id.btn_submit)
    void onClickPack() {
        // Guards the click path too, so a click with no selection only shows a toast.
        if (!mAdapter.isSelect()) {
            ToastUtil.shortToast(mContext, R.string.order_multi_pay_select_order_toast);
            return;
        }
        mLoanOrderIds = mAdapter.getIds();
        // Clearing the amount from an earlier selection means onPay cannot repay with a stale
        // total before the new ORDER_LOAN_USED reply arrives.
        totalPrice = null;
        mDialog = new LoanRepaymentDialog(mContext);
        // The reply sets totalPrice and shows it in the dialog through setPayInfo; mDialog is
        // assigned just above, so it is non-null by then.
        mOrderApi.OrderLoanUsed(mLoanOrderIds);
        mDialog.setPayListener(new LoanRepaymentDialog.PayListener() {
            @Override
            public void onPay(String pay) {
                // Queries the amount again on each pay tap, then repays with whatever totalPrice
                // currently holds.
                mOrderApi.OrderLoanUsed(mLoanOrderIds);
                // totalPrice holds the amount from the ORDER_LOAN_USED reply for this selection and
                // is null until that reply has arrived.
                if (totalPrice == null) {
                    return;
                }
                mOrderApi.loanOrderRepayment(mLoanOrderIds, totalPrice);
            }
        });
        // The dialog opens at once; its amount is filled in when the ORDER_LOAN_USED reply
        // arrives.
        mDialog.showDialog();
    }

    /**
     * Reloads after a repayment: it refetches the summary, resets paging and selection, and
     * requests the first page again.
     */
    private void Refresh() {
        mOrderApi.loanInfo();
        // list points to the last page the server returned and is null until a page has been
        // received.
        if (list != null) {
            list.clear();
        }
        mAdapter.notifyDataSetChanged();
        mLastId = "";
        // With REQUEST_TYPE_HEADER, the coming LOAN_DETAIL reply clears the adapter's rows instead
        // of appending to them.
        mRequestType = REQUEST_TYPE_HEADER;
        hasNoMore = false;
        mLoanOrderIds = "";
        // The select-all icon and the submit button are reset here directly instead of through the
        // selection event.
        mAdapter.selectNone();
        ivSelectAll.setImageResource(R.mipmap.chk_uncheck_order);
        btnSubmit.setEnabled(false);

        getList();
    }

    /**
     * 刷新事件，重新加载列表数据
     *
     * @param event 重新加载列表数据
     */
    public void onEvent(RefreshEvent event) {
        // Reloads the list and summary, then shows the repayment-success toast, as the
        // LOAN_ORDER_REPAYMENT reply does.
        Refresh();
        ToastUtil.shortToast(mContext, R.string.toast_repayment_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        // The summary header shows the used amount and the balance, each turned into a string.
        if ("LOAN_INFO".equals(action)) {
            loanInfoBean = (((LoanInfoResult) result).getData());
            if (loanInfoBean != null) {
                extensionPayView.setViewContent(String.valueOf(loanInfoBean.getLoanUsed()), String.valueOf(loanInfoBean.getLoanBalance()));
            }
        } else if ("LOAN_DETAIL".equals(action)) {
            // 设置刷新完毕
            refreshHeader.setRefreshing(false);
            // 关闭进度框
            LoadingUtil.hide();
            // A null data object and an empty page lead to different empty handling below; only
            // the null case adds the "no data" view.
            LoanDetail data = ((LoanDetailResult) result).getData();
            if (data != null) {
                refreshHeader.setVisibility(View.VISIBLE);

                list = data.getList();
                if (!EmptyUtils.isEmpty(list)) {
                    switch (mRequestType) {
                        case REQUEST_TYPE_HEADER:
                            //重新获取,请除列表内容
                            mAdapter.getDataList().clear();
                            break;
                        case REQUEST_TYPE_FOOTER:
                            //追加列表不用处理
                            break;
                    }
                    // If the page ends on the same id as the current cursor, the server has sent
                    // the same page again, so it counts as the end. Example: mLastId "57" and a
                    // page ending at id 57 set hasNoMore and add nothing.
                    String newLastId = String.valueOf(list.get(list.size() - 1).getId());
                    if (mLastId.equals(newLastId)) {
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    } else {
                        // Moves the cursor forward, so the next load-more asks for the page after
                        // this one.
                        mLastId = newLastId;
                        mAdapter.getDataList().addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {// 列表为空
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {//重新获取,请除列表内容
                        mAdapter.getDataList().clear();
                        mAdapter.notifyDataSetChanged();
                    } else {//追加列表时没有更多数据
                        hasNoMore = true;
                        Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {// 没有数据
                if (mRequestType.equals(REQUEST_TYPE_HEADER)) {//重新获取,请除列表内容
                    mAdapter.getDataList().clear();
                    mAdapter.notifyDataSetChanged();

                    TextView emptyView = new TextView(mContext);
                    emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    emptyView.setText("暂无数据");
                    emptyView.setGravity(Gravity.CENTER);
                    //设置大小
                    emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    //加入到当前界面中
                    ((ViewGroup) lvList.getParent()).addView(emptyView);
                    lvList.setEmptyView(emptyView);

                } else {//追加列表时没有更多数据
                    hasNoMore = true;
                    Toast.makeText(mContext, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs after every LOAN_DETAIL reply; removing the footer allows scroll loading and
            // pull refresh again.
            lvList.removeFooterView(refreshFooter);
        } else if ("LOAN_ORDER_REPAYMENT".equals(action)) {
            Refresh();
            ToastUtil.shortToast(mContext, R.string.toast_repayment_success);
        } else if ("ORDER_LOAN_USED".equals(action)) {
            LoanUsedBean data = ((LoanUsedResult) result).getData();
            if (data != null) {
                // Stored as a string for loanOrderRepayment and shown in the dialog.
                totalPrice = String.valueOf(data.getLoanUsed());
                mDialog.setPayInfo(totalPrice);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Only a failed list load needs local cleanup: stopping the spinner and dropping the
        // footer lets the user pull or scroll to try again.
        if ("LOAN_DETAIL".equals(result.getAction())) {
            refreshHeader.setRefreshing(false);
            lvList.removeFooterView(refreshFooter);
        }
    }
}
