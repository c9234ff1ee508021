/*
 * Shows the user's orders in a tabbed, paged list, with a multi-select mode for the pay tab and
 * the finish tab. getList does nothing while mUser is null, so on a new fragment the first page is
 * requested from the USER_INFO success branch. Tab selection, pull-to-refresh and scrolling to the
 * end set the shared cursor mLastId and the flag mRequestType before calling getList, and
 * onActionSucc reads those same fields to decide whether the ORDER_LIST result replaces the list
 * or is appended to it. EventBus events update the search filters, the selection bar or the list,
 * while the pay and finish actions go through dialogs whose FundApi and OrderApi requests return
 * to onActionSucc and onActionFail, keyed by action name.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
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
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSearchActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSendAgainActivity;
import cn.cytadex.ddd.artery.consigner.component.adapter.OrderAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.OrderCheckAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TabLayout;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AccountComfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AllFinishConfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.PayConfirmDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderPayChoiceEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSearchEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainEditEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainMultiEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.ReceiptsAccountOrderListEvent;
import cn.cytadex.ddd.artery.consigner.model.PayInfo;
import cn.cytadex.ddd.artery.consigner.model.PayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderListData;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderListResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.net.VolleyManager;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 列表
 * <p/>
 * 调度类型
 * 0-全部、
 * 1-待保险、
 * 2-待上传、
 * 3-待审核、
 * 4-审核不通过、
 * 5-待支付、
 * 6-待完成、
 * 7-已完成、
 * 8-已延期付款开票、
 * 9-已关闭
 */
public class OrderListFragment extends BaseFragment {

    /**
     * HEADER marks a first-page load, whose result replaces the adapter data. FOOTER marks a
     * load-more, whose result is appended.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";
    public static final String TAG = OrderListFragment.class.getSimpleName();
    @InjectView(R.id.ll_list)
    LinearLayout llList;
    @InjectView(R.id.lv_list)
    ListView lvList;
    /**
     * Load-more footer. While it is attached (getFooterViewsCount() > 0), the refresh listeners
     * and the scroll listener treat a load-more as still pending and start nothing new.
     */
    View refreshFooter;
    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;

    @InjectView(R.id.srl_refresh_empty)
    SwipeRefreshLayout refreshEmpty;

    @InjectView(R.id.tl_tab)
    TabLayout tlTab;

    private OrderAdapter mOrderAdapter;
    private OrderCheckAdapter mOrderCheckAdapter;

    /**
     * Paging cursor: the id of the last order received, sent as the starting point of the next
     * page. The empty string means the first page, and onActionFail checks for it to tell which
     * kind of load failed.
     */
    private String mLastId = "";
    private String mRequestType = REQUEST_TYPE_HEADER;
    /**
     * Set once a page brings no new orders. It stops the scroll listener from starting more loads
     * until a refresh, a tab change or an OrderRefreshEvent clears it.
     */
    private boolean hasNoMore = false;
    /**
     * Runs the delayed load-more. tabSelect removes all of its pending callbacks.
     */
    private final Handler mHandler = new Handler();
    /**
     * Selected order ids, read from the check adapter when a pay or finish is confirmed. The same
     * value is used by payInfo, by both payCash calls and by OrderConfirm.
     */
    private String mOrderIds;
    /**
     * Time stamp taken when the account is confirmed and sent with both payCash variants.
     */
    private String CheckTime;

    @InjectView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @InjectView(R.id.tv_select_desc)
    TextView tvSelectDesc;
    @InjectView(R.id.rl_select)
    RelativeLayout rlSelect;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.iv_nav)
    ImageView ivNav;
    @InjectView(R.id.btn_search)
    Button btnSearch;
    PayConfirmDialog mPayDialog;
    /**
     * mSenderPhone, mReciverPhone and mPlateNum, together with mElectronicCode, are the search
     * filters sent with every list request. clearData resets only the first three.
     */
    private String mSenderPhone;
    private String mReciverPhone;
    private String mPlateNum;
    private String mElectronicCode;
    private FundApi mFundApi;
    /**
     * Selected tab position as a string, except that tab 0 is stored as "". The values "5" and "6"
     * select the multi-select adapter and layout.
     */
    private String mTabFlag = "";
    private OrderApi mOrderApi;
    private UserApi mUserApi;
    /**
     * True when the loaded user has a loan account. It is passed to the pay dialog along with the
     * pay info.
     */
    private boolean mExtensionFlag = false;
    private AccountComfirmDialog mAccountDialog;
    private AllFinishConfirmDialog mConfirmDialog;
    private User mUser;

    /**
     * The Bundle is empty, and nothing in this class reads arguments.
     */
    public static OrderListFragment newInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOrderApi = mApiController.getOrder(getActivity(),this);
        mUserApi =mApiController.getUser(getActivity(),this);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // The success of this request sets mUser and calls getList. Until then getList returns
        // without sending anything.
        mUserApi.userInfo();
        clearData();
        mOrderCheckAdapter = new OrderCheckAdapter(getActivity());
        mOrderAdapter = new OrderAdapter(getActivity());
        //多选列表
        if (mTabFlag.equals("5") || mTabFlag.equals("6")) {
            // mTabFlag lives on the fragment instance, so a recreated view reattaches the adapter
            // of the last selected tab. On a new fragment mTabFlag is "" and the plain adapter is
            // used.
            lvList.setAdapter(mOrderCheckAdapter);
        } else {//普通列表
            lvList.setAdapter(mOrderAdapter);
        }
        // Inflated with no parent so it can be added to and removed from lvList as a footer again
        // and again.
        refreshFooter = LayoutInflater.from(getActivity()).inflate(R.layout.lv_footer_load_more, null);
        mFundApi = mApiController.getFund(getActivity(),this);
        mOrderApi = mApiController.getOrder(getActivity(),this);
        // The spinner stays on until the first ORDER_LIST result or failure turns it off.
        refreshHeader.setRefreshing(true);
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // An attached footer means a load-more is pending. Refreshing now would switch
                // mRequestType to HEADER underneath it, so the pull is dropped instead.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                // Reset to the first page: HEADER makes onActionSucc clear the list, and the empty
                // cursor asks for the start.
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                hasNoMore = false;
                getList(mTabFlag);
                // Positions 5 and 6 are the multi-select tabs, and their selection is dropped
                // because the rows are being reloaded.
                if (tlTab.getSelectedTabPosition() == 6 || tlTab.getSelectedTabPosition() == 5) {
                    mOrderCheckAdapter.selectNone();
                }
            }
        });
        // Same reset as refreshHeader, used while the empty layout is showing. There are no rows,
        // so there is no selection to clear.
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
                getList(mTabFlag);
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Triggers only once scrolling stops with the last row in view. For example,
                    // with 20 rows a last visible position of 19 starts a load.
                    if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        if (lvList.getFooterViewsCount() > 0) {
                            return;
                        }
                        if (!hasNoMore) {
                            LogUtil.e(TAG, "加载更多");
                            // The footer is attached before the request is made. Every ORDER_LIST
                            // success branch removes it, and so does the load-more failure path.
                            lvList.addFooterView(refreshFooter);
                            mRequestType = REQUEST_TYPE_FOOTER;
                            // The request waits 1.5 seconds while the footer shows. tabSelect
                            // removes this runnable if the tab changes first.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getList(mTabFlag);
                                }
                            }, 1500);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        //TABLAYOUT
        if (tlTab.getTabCount() == 0) {

            // The getTabCount guard keeps a recreated view from adding the ten tabs and the
            // listener twice. The tab order must match the status list in the class comment,
            // because tabSelect turns the position straight into mTabFlag.
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_all));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_wait_insurance));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_wait_upload_order));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_checking));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_check_unpass));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_check_wait_pay));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_wait_finish));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_finished));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_extension_pay_invoice));
            tlTab.addTab(tlTab.newTab().setText(R.string.order_tab_closed));
            // Only selection does any work, so tapping the current tab again does not reload it.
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
        }


        // Both adapters open OrderDetailActivity with the tab's status description and the current
        // search filters.
        mOrderAdapter.onCLickListener(new OrderAdapter.setOnClickListenetr() {
            @Override
            public void onClick(String oderId) {
                //订单详情
                OrderDetailActivity.start(getActivity(), oderId,
                        BizzType.TabStatus.getDesc(mTabFlag),
                        mSenderPhone, mReciverPhone,mPlateNum,true);
            }
        });


        // The check adapter accepts the OrderAdapter listener type, so both lists share the same
        // detail navigation.
        mOrderCheckAdapter.onCLickListener(new OrderAdapter.setOnClickListenetr() {
            @Override
            public void onClick(String orderId) {
                //订单详情
                OrderDetailActivity.start(getActivity(), orderId,
                        BizzType.TabStatus.getDesc(mTabFlag),
                        mSenderPhone, mReciverPhone,mPlateNum,true);
            }

        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page timing under TAG, and onPause ends it.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void tabSelect(int index) {
        // For example, position 5 becomes "5". Position 0 is turned into "" in the switch below.
        mTabFlag = String.valueOf(index);
        hasNoMore = false;
        // The bottom margin stays 0 except on the multi-select tabs, where it is 52 dp, converted
        // to pixels, to make room for the rlSelect bar.
        int margBotton = 0;
        rlSelect.setVisibility(View.GONE);
        switch (mTabFlag) {
            case "5"://到货待支付
            case "6"://待完成
                mOrderCheckAdapter.selectNone();
                margBotton = ScreenUtil.dip2px(getActivity(), 52);
                lvList.setAdapter(mOrderCheckAdapter);
                rlSelect.setVisibility(View.VISIBLE);
                // onClickPack later reads this button text to choose between paying and finishing.
                if (mTabFlag.equals("5")) {
                    btnSubmit.setText(R.string.all_pay);
                } else {
                    btnSubmit.setText(R.string.tv_all_finish);
                }
                break;
            // Case "0" clears the flag and falls through into default, which attaches the plain
            // adapter.
            case "0":
                mTabFlag = "";
            default:
                lvList.setAdapter(mOrderAdapter);
                break;
        }
        // The cast requires llList to sit in a RelativeLayout. The margin is changed on its
        // existing params object.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llList.getLayoutParams();
        params.setMargins(0, 0, 0, margBotton);
        mRequestType = REQUEST_TYPE_HEADER;
        mLastId = "";
        // The left tab's pending request and delayed footer load would land in this tab's list.
        // A failed first page keeps the footer, so it goes with them.
        VolleyManager.getInstance().getRequestQueue(getActivity()).cancelAll("ORDER_LIST");
        mHandler.removeCallbacksAndMessages(null);
        lvList.removeFooterView(refreshFooter);
        // The first page of the new tab is requested, and the spinner runs until the result or the
        // failure arrives.
        getList(mTabFlag);
        refreshHeader.setRefreshing(true);
    }

    private void getList(String status) {
        // Returns without a request when the fragment is detached or the user is not yet loaded.
        if (getActivity() == null || mUser == null)
            return;
        String desc = BizzType.TabStatus.getDesc(status);
        // Sends the cursor, the tab's status description and the four search filters. The reply is
        // handled in the ORDER_LIST branches of onActionSucc and onActionFail.
        mOrderApi.orderList(String.valueOf(mLastId), desc,
                mSenderPhone, mReciverPhone, mPlateNum, mElectronicCode);
    }


    /**
     * Resets the cursor and three of the filters. mElectronicCode keeps whatever value it has.
     */
    private void clearData() {
        if (!TextUtils.isEmpty(mLastId)) {
            mLastId = "";
        }
        mSenderPhone = "";
        mReciverPhone = "";
        mPlateNum = "";
    }

    @OnClick(R.id.ll_select_all)
    public void doPickAll() {
        // Toggles the selection and refreshes the description. The select-all icon and the submit
        // state are set in the OrderPayChoiceEvent handler.
        mOrderCheckAdapter.switchSelect();
        tvSelectDesc.setText(mOrderCheckAdapter.getSelectDesc());
    }

    @OnClick(R.id.btn_submit)
    void onClickPack() {
        //多选结算
        if (btnSubmit.getText().equals(getString(R.string.all_pay))) {
            // Paying needs at least one selected order. Otherwise a toast is shown and no dialog
            // opens.
            if (!mOrderCheckAdapter.isSelect()) {
                ToastUtil.shortToast(getActivity(), R.string.order_multi_pay_select_order_toast);
                return;
            }
            // The pay flow runs in order: the account dialog first, then its confirm callback
            // builds the pay dialog with the account details it captured.
            mAccountDialog = new AccountComfirmDialog(getActivity());
            mAccountDialog.setConfirmListener(new AccountComfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(final String payName, final String payBank, final String payAccount, final String bankCode, final String CollectionType,
                                      final String BankCardType,final String BankBranch,final String CardholderIdCard,final String CardholderIdCardFrontPic) {
                    // Time and ids are captured once at confirmation, so the plain pay and the
                    // loan pay send the same values.
                    CheckTime = CalendarUtil.getCurTime();
                    mOrderIds = mOrderCheckAdapter.getOrderIds();
                    mPayDialog = new PayConfirmDialog(getActivity());
                    mPayDialog.setPayListener(new PayConfirmDialog.PayListener() {

                        @Override
                        public void onPayInfoChange(String ExtensionFlag, String Cash) {

                        }

                        @Override
                        public void onPay(String ExtensionFlag, String Cash, PayInfo info) {
                            // Plain pay passes "0" as the fifth argument. Loan pay below passes
                            // "1" and is otherwise identical.
                            mFundApi.payCash("", "", mOrderIds, CheckTime, "0",
                                    payName, payBank, payAccount, bankCode, "0",BankCardType,BankBranch,CardholderIdCard,CardholderIdCardFrontPic);
                        }
                    });

                    mPayDialog.setLoanPayListener(new PayConfirmDialog.LoanPayListener() {

                        @Override
                        public void onLoanPay() {
                            mFundApi.payCash("", "", mOrderIds, CheckTime, "1",
                                    payName, payBank, payAccount, bankCode, "0",BankCardType,BankBranch,CardholderIdCard,CardholderIdCardFrontPic);
                        }
                    });

                    // The dialog is shown before its data arrives. The PAY_INFO success branch
                    // fills it through setPayInfo.
                    mPayDialog.showDialog(PayConfirmDialog.MULTI_PAY);
                    mFundApi.payInfo("", "", "", mOrderIds, "");
                }
            });
            mAccountDialog.showDialog("1");
            // The bank list reply fills mAccountDialog in the DRIVER_BANK_LIST branch, using the
            // first account or null.
            mFundApi.driverBankList("");

        } else {
            //完成订单
            mConfirmDialog = new AllFinishConfirmDialog(getActivity());
            mConfirmDialog.setOnALlFinishConfirmListener(new AllFinishConfirmDialog.OnAllFinishConfirmListener() {
                @Override
                public void onFinish() {
                    // Ids are read when the user confirms. ORDER_CONFIRM success then clears the
                    // selection and reloads the list.
                    mOrderIds = mOrderCheckAdapter.getOrderIds();
                    mOrderApi.OrderConfirm(mOrderIds);
                }
            });
            mConfirmDialog.showDialog();
        }
    }

    @OnClick({R.id.iv_nav, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav:
                // Opening the drawer is left to whichever subscriber handles DrawerEvent.
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
            case R.id.btn_search:
                // The search screen reports its filters back through OrderSearchEvent.
                startActivity(new Intent(getActivity(), OrderSearchActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索事件
     *
     * @param event
     */
    public void onEvent(OrderSearchEvent event) {
        // Only stores the filters. getList reads them on the next refresh, tab change or
        // OrderRefreshEvent.
        mSenderPhone = event.getSenderPhone();
        mReciverPhone = event.getRecevicePhone();
        mPlateNum = event.getPlateNum();
        mElectronicCode = event.getElectronicCode();
    }

    /**
     * 多选结算事件
     *
     * @param event
     */
    public void onEvent(OrderPayChoiceEvent event) {
        // The icon shows whether every row is selected, and submit is enabled only while isSelect
        // reports a selection.
        boolean isSelect = mOrderCheckAdapter.isSelectAll();
        if (isSelect) {
            ivSelectAll.setImageResource(R.mipmap.chk_checked_order);
        } else {
            ivSelectAll.setImageResource(R.mipmap.chk_uncheck_order);
        }

        isSelect = mOrderCheckAdapter.isSelect();
        if (isSelect) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }

        tvSelectDesc.setText(mOrderCheckAdapter.getSelectDesc());

    }

    /**
     * 订单列表页刷新通知
     *
     * @param event
     */
    public void onEvent(OrderRefreshEvent event) {
        // Same first-page reset as a pull-to-refresh. It also hides the loading shown by a resend.
        mRequestType = REQUEST_TYPE_HEADER;
        mLastId = "";
        hasNoMore = false;
        getList(mTabFlag);
        LoadingUtil.hide();
    }

    /**
     * 重发弹框，多发事件
     *
     * @param event
     */
    public void onEvent(OrderSendAgainMultiEvent event) {
        Order order = event.getOder();
        String count = event.getCount();
        // Loading stays visible until ORDER_RESEND succeeds or fails, and both branches hide it.
        LoadingUtil.show(getActivity());
        mOrderApi.resendOrder(order.getId(), count);

    }
    
    /**
     * 设置收款账号
     * 
     * @param event
     */
    public void onEvent(ReceiptsAccountOrderListEvent event) {
        // Fills the account dialog created in onClickPack with the chosen account.
        mAccountDialog.setInfo(event.getBankListBean());
    }

    /**
     * 重发弹框，编辑事件
     *
     * @param event
     */
    public void onEvent(OrderSendAgainEditEvent event) {
        Order order = event.getOder();
        // The ORDER_DETAIL success branch opens OrderSendAgainActivity with the fetched order.
        mOrderApi.orderInfo(order.getId(), "", "", "", "");
    }

    @Override
    public void onActionSucc(Result res) {
        super.onActionSucc(res);
        LoadingUtil.hide();
        String action = res.getAction();

        //获取列表
        if ("ORDER_LIST".equals(action)) {
            // Both spinners are stopped, because either one may have started the load.
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            LoadingUtil.hide();
            OrderListData data = ((OrderListResult) res).getData();
            //列表布局切换
            if (mTabFlag.equals("5") || mTabFlag.equals("6")) { //到货待支付，待完成
                if (data != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshEmpty.setVisibility(View.GONE);
                    ArrayList<Order> list = data.getOrderList();
                    if (!EmptyUtils.isEmpty(list)) {
                        // A first page clears the rows before appending, while a load-more keeps
                        // them.
                        switch (mRequestType) {
                            case REQUEST_TYPE_HEADER:
                                mOrderCheckAdapter.getDataList().clear();
                                break;
                        }
                        // If the page's last id equals the cursor, the same page came back and is
                        // not appended. For example, with cursor "X" and a page ending in "X",
                        // hasNoMore is set. A first page cannot match, since its cursor is "".
                        String newRecentId = list.get(list.size() - 1).getId();
                        if (mLastId.equals(newRecentId)) {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            mLastId = newRecentId;
                            mOrderCheckAdapter.getDataList().addAll(list);
                            mOrderCheckAdapter.notifyDataSetChanged();
                            // keepSelect runs after the new rows are added and the adapter is
                            // notified.
                            mOrderCheckAdapter.keepSelect();
                        }
                    } else {
                        // An empty first page switches to the refreshEmpty layout. An empty
                        // load-more only marks the end.
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mOrderCheckAdapter.getDataList().clear();
                            mOrderCheckAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        } else {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // When data is null on a first page, a centered TextView is added to the
                    // list's parent and set as the list's empty view.
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mOrderCheckAdapter.getDataList().clear();
                        mOrderCheckAdapter.notifyDataSetChanged();
                        TextView emptyView = new TextView(getActivity());
                        emptyView.setLayoutParams(new LinearLayout.LayoutParams
                                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        emptyView.setText("暂无数据");
                        emptyView.setGravity(Gravity.CENTER);
                        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        ((ViewGroup) (lvList.getParent())).addView(emptyView);
                        lvList.setEmptyView(emptyView);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                // The footer goes in every branch, which lets the refresh listeners and the scroll
                // load run again.
                lvList.removeFooterView(refreshFooter);
            } else {
                // Same handling for the plain adapter, without keeping a selection.
                if (data != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshEmpty.setVisibility(View.GONE);
                    ArrayList<Order> list = data.getOrderList();
                    if (!EmptyUtils.isEmpty(list)) {
                        switch (mRequestType) {
                            case REQUEST_TYPE_HEADER:
                                mOrderAdapter.getDataList().clear();
                                break;
                        }
                        String newRecentId = list.get(list.size() - 1).getId();
                        if (mLastId.equals(newRecentId)) {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            mLastId = newRecentId;
                            mOrderAdapter.getDataList().addAll(list);
                            mOrderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mOrderAdapter.getDataList().clear();
                            mOrderAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        } else {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mOrderAdapter.getDataList().clear();
                        mOrderAdapter.notifyDataSetChanged();
                        TextView emptyView = new TextView(getActivity());
                        emptyView.setLayoutParams(new LinearLayout.LayoutParams
                                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        emptyView.setText("暂无数据");
                        emptyView.setGravity(Gravity.CENTER);
                        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        ((ViewGroup) (lvList.getParent())).addView(emptyView);
                        lvList.setEmptyView(emptyView);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                lvList.removeFooterView(refreshFooter);
            }
        }
        //订单详情
        else if ("ORDER_DETAIL".equals(action)) {
            // This is the reply to OrderSendAgainEditEvent's orderInfo request.
            Order order = ((OrderDetailResult) res).getData();
            OrderSendAgainActivity.start(getActivity(), order);
        }

        //重发订单
        else if ("ORDER_RESEND".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(getActivity(), res.getState().getStateMessage());
            //刷新列表
            EventBus.getDefault().post(new OrderRefreshEvent());
        }

        //订单结算信息
        else if ("PAY_INFO".equals(action)) {
            PayInfo payInfo = ((PayInfoResult) res).getData();
            // mUser is re-read from storage. The dialog is filled only when both the pay info and
            // the user are present.
            mUser = UserSP.getUser();
            if (payInfo != null && mUser != null) {
                mPayDialog.setPayInfo(payInfo, mExtensionFlag);
            }
        }

        //现金支付
        else if ("PAY_CASH".equals(action)) {
            // The selection is dropped before the reload, because paid orders change status.
            mOrderCheckAdapter.selectNone();
            //刷新列表
            EventBus.getDefault().post(new OrderRefreshEvent());
        }

        //获取驾驶员收款账号
        else if ("DRIVER_BANK_LIST".equals(action)) {
            ArrayList<BankListBean> bankListBeans = ((BankListResult)res).getData();
            BankListBean bankListBean = null;
            // An empty or missing list leaves bankListBean null, and null is passed to the dialog.
            if(!EmptyUtils.isEmpty(bankListBeans))
            {
                bankListBean = bankListBeans.get(0);
            }
            mAccountDialog.setInfo(bankListBean);
        }

        //确认完成订单
        else if ("ORDER_CONFIRM".equals(action)) {
            ToastUtil.shortToast(getActivity(), "订单完成");
            mOrderCheckAdapter.selectNone();
            //刷新列表
            EventBus.getDefault().post(new OrderRefreshEvent());
        }

        //用户数据查询
        else if ("USER_INFO".equals(action)) {
            // This is the call that unblocks getList. It sets mUser, derives mExtensionFlag from
            // the loan account and loads the current tab.
            mUser = ((UserResult) res).getData();
            if (mUser != null) {
                if (mUser.getLoanAccount() != null) {
                    mExtensionFlag = true;
                } else {
                    mExtensionFlag = false;
                }
                getList(mTabFlag);
            }
        }

    }

    @Override
    public void onActionFail(Result res) {
        super.onActionFail(res);
        String action = res.getAction();

        //获取列表
        if ("ORDER_LIST".equals(action)) {
            // An empty cursor means this was a first-page load, so only the spinners are stopped.
            // Otherwise the load-more footer is removed, and hasNoMore stays false so scrolling
            // can try again.
            if (TextUtils.isEmpty(mLastId)) {
                refreshHeader.setRefreshing(false);
                refreshEmpty.setRefreshing(false);
            } else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        }

        //重发订单
        else if ("ORDER_RESEND".equals(action)) {
            // Hides the loading shown when the resend was sent.
            LoadingUtil.hide();

        }
    }
}
