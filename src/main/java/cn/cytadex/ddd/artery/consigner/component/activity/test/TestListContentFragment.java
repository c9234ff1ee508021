/*
 * Shows a paged list of orders for one status tab and loads its pages through the order API. On
 * tabs "5" and "6" it also lets the user select several orders, then pay for them or mark them
 * finished. Loads are started by getList, which the swipe-refresh listeners, the scroll listener,
 * the one-shot handler message, tabSelect and refresh events all call. Each reply returns to
 * onActionSucc or onActionFail with the action "ORDER_LIST". Three shared fields carry paging
 * state from request to reply: mRequestType, mLastId as the cursor, and hasNoMore. The list's
 * footer view also marks a next-page load as pending. Payment and confirmation run through dialogs
 * whose callbacks call the fund and order APIs, and those replies are handled in the same
 * onActionSucc dispatch.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSendAgainActivity;
import cn.cytadex.ddd.artery.consigner.component.adapter.OrderAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.OrderCheckAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AccountComfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AllFinishConfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.PayConfirmDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderPayChoiceEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSearchEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainEditEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainMultiEvent;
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
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TestListContentFragment extends BaseFragment {
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;
    @InjectView(R.id.srl_refresh_empty)
    SwipeRefreshLayout refreshEmpty;
    @InjectView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @InjectView(R.id.tv_select_desc)
    TextView tvSelectDesc;
    @InjectView(R.id.rl_select)
    RelativeLayout rlSelect;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.ll_list)
    LinearLayout llList;

    /**
     * Inflated once in onViewCreated. It is attached to lvList while a next-page load is pending
     * and removed when that load replies. The refresh listeners and the scroll listener check
     * getFooterViewsCount, so loads do not overlap.
     */
    View refreshFooter;
    /**
     * Ids taken from the check adapter when a multi-pay or all-finish action starts. They are
     * passed unchanged to payInfo, payCash and OrderConfirm.
     */
    private String mOrderIds;
    // 最后一个列表项的id
    private String mLastId = "";

    /**
     * These two values decide what onActionSucc does with a page. HEADER clears the adapter's rows
     * before adding the new ones, while FOOTER appends them.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";
    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";

    //上下拉标识
    private String mRequestType = REQUEST_TYPE_HEADER;

    /**
     * Set when a reply brings no new rows, and it stops the scroll listener from adding the
     * footer. Every full reload clears it again.
     */
    private boolean hasNoMore = false;

    /**
     * The raw tab argument. "0" maps to an empty mTabFlag, which getList sends as no status
     * filter; any other value becomes mTabFlag unchanged.
     */
    private String mTab;
    private String mTabFlag = "";
    /**
     * Search filters set by OrderSearchEvent. They are sent with each list request and passed to
     * the detail screen, and they take effect on the next load.
     */
    private String mSenderPhone = "";
    private String mReciverPhone = "";
    private String mPlateNum = "";
    private FundApi mFundApi;
    /**
     * Current time captured when the account dialog confirms. It is sent with both the cash and
     * the loan payCash calls.
     */
    private String CheckTime;

    /**
     * Posts an empty message to handler. Its first delivery starts this tab's load; later calls
     * change nothing, because is_load stays true.
     */
    public void sendMessage(){
        Message message = handler.obtainMessage();
        message.sendToTarget();
    }

    private User mUser;
    /**
     * True when the stored user has a loan account. It is computed once in onViewCreated and
     * handed to the pay dialog along with the pay info.
     */
    private boolean mExtensionFlag = false;
    private AccountComfirmDialog mAccountDialog;
    PayConfirmDialog mPayDialog;
    private AllFinishConfirmDialog mConfirmDialog;
    private OrderAdapter mOrderAdapter;
    private OrderCheckAdapter mOrderCheckAdapter;
    private OrderApi mOrderApi;
    private boolean isLoading = false;
    /**
     * A separate TestOrderListFragment instance created here. This class uses it only for its
     * openTabNum and totalTabNum counters.
     */
    private TestOrderListFragment tabCounter = new TestOrderListFragment();
    private boolean is_load =false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // is_load makes this a one-shot. The first message raises openTabNum, capped at
            // totalTabNum (2 of 3 becomes 3, 3 of 3 stays 3), resets the cursor and loads.
            // mRequestType keeps whatever value it already holds.
            if(is_load == false){
                is_load=true;
                if (tabCounter.openTabNum<tabCounter.totalTabNum){
                    tabCounter.openTabNum++;
                }
                mLastId = "";
                getList(mTabFlag);

            }
        }
    };

    /**
     * The tab string goes into the arguments and is read back in onViewCreated. It must be
     * non-null, since equals is called on it there.
     */
    public static TestListContentFragment newInstance(String tab) {
        TestListContentFragment fragment = new TestListContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getLayoutId() {
        return R.layout.fragment_test_list_content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOrderApi = mApiController.getOrder(getActivity(), this);
        EventBus.getDefault().register(this);
        // mUser is read once here. While it is null, getList returns without sending a request.
        mUser = UserSP.getUser();
        if (mUser!=null){
            if (mUser.getLoanAccount()!=null){
                mExtensionFlag = true;
            }else {
                mExtensionFlag = false;
            }
        }

        // Only tab "0" loads right away. Other tabs wait for sendMessage, a pull or an event
        // before getList is called.
        mTab = getArguments().getString("tab");
        if (mTab.equals("0")){
            mTabFlag = "";
            getList(mTabFlag);
        }else {
            mTabFlag = mTab;
        }
        if (!TextUtils.isEmpty(mLastId)) {
            mLastId = "";
        }
        mOrderCheckAdapter = new OrderCheckAdapter(getActivity());
        mOrderAdapter = new OrderAdapter(getActivity());
        // Tabs "5" and "6" use the selectable check adapter. onActionSucc picks its adapter by the
        // same test, so the two checks must agree.
        if (mTabFlag.equals("5")||mTabFlag.equals("6"))
        {
            lvList.setAdapter(mOrderCheckAdapter);
        }else {
            lvList.setAdapter(mOrderAdapter);
        }
        refreshFooter = LayoutInflater.from(getActivity()).inflate(R.layout.lv_footer_load_more, null);
        mFundApi = mApiController.getFund(getActivity(), this);
        mOrderApi = mApiController.getOrder(getActivity(), this);
        // The spinner shows at once and is cleared by an ORDER_LIST reply or failure.
        refreshHeader.setRefreshing(true);
        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A footer means a next-page load is still pending. Both replies would be read
                // through the single shared mRequestType, so this pull is ignored.
                if (lvList.getFooterViewsCount() > 0) {
                    refreshHeader.setRefreshing(false);
                    return;
                }
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                hasNoMore = false ;
                getList(mTabFlag);
            }
        });

        // Same steps as refreshHeader's listener. This layout is the one shown after a first page
        // comes back empty, so pulling still works then.
        refreshEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (lvList.getFooterViewsCount() > 0) {
                    refreshEmpty.setRefreshing(false);
                    return;
                }
                mRequestType = REQUEST_TYPE_HEADER;
                mLastId = "";
                hasNoMore = false ;
                getList(mTabFlag);
            }
        });

        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires only when scrolling stops with the last row visible, no footer attached
                // and more pages possible. With 20 rows and no footer, the last visible position
                // must be 19, which is getCount() - 1.
                if (scrollState ==  SCROLL_STATE_IDLE && (absListView.getLastVisiblePosition() == (absListView.getCount() - 1))
                        && lvList.getFooterViewsCount() <= 0 && !hasNoMore ) {
                  LogUtil.e(TAG,"加载更多");
                    lvList.addFooterView(refreshFooter);
                    mRequestType = REQUEST_TYPE_FOOTER;
                    // The request is sent after 1500 ms, so the footer shows for at least that
                    // long. mLastId already holds the last row's id and serves as the cursor.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            getList(mTabFlag);

                        }
                    }, 1500);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });
        // Both adapters open the same detail screen, passing the current tab and the search
        // filters.
        mOrderAdapter.onCLickListener(new OrderAdapter.setOnClickListenetr() {
            @Override
            public void onClick(String orderId) {
                OrderDetailActivity.start(getActivity(),orderId,mTabFlag,mSenderPhone,mReciverPhone,mPlateNum,true);
            }
        });
        mOrderCheckAdapter.onCLickListener(new OrderAdapter.setOnClickListenetr() {
            @Override
            public void onClick(String orderId) {
                OrderDetailActivity.start(getActivity(),orderId,mTabFlag,mSenderPhone,mReciverPhone,mPlateNum,true);

            }
        });
    }

    /**
     * Switches the list to another tab. Tab 0 becomes the empty flag. Tabs 5 and 6 clear the
     * selection, show the selection bar and set the submit label that onClickPack compares
     * against. Their bottom margin is 52 dp converted to pixels, otherwise 0. A HEADER load from
     * the first page then starts.
     */
    private void tabSelect(int tabId) {
        mTabFlag = String.valueOf(tabId);
        hasNoMore = false;
        int marginBotton = 0;
        rlSelect.setVisibility(View.GONE);
        switch (mTabFlag) {
            case "0":
                mTabFlag = "";
                lvList.setAdapter(mOrderAdapter);
                break;
            case "5":
                mOrderCheckAdapter.selectNone();
                marginBotton = ScreenUtil.dip2px(getActivity(), 52);
                lvList.setAdapter(mOrderCheckAdapter);
                rlSelect.setVisibility(View.VISIBLE);
                btnSubmit.setText(R.string.all_pay);
                break;
            case "6":
                mOrderCheckAdapter.selectNone();
                marginBotton = ScreenUtil.dip2px(getActivity(), 52);
                lvList.setAdapter(mOrderCheckAdapter);
                rlSelect.setVisibility(View.VISIBLE);
                btnSubmit.setText(R.string.tv_all_finish);
                break;
            default:
                lvList.setAdapter(mOrderAdapter);
                break;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llList.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, marginBotton);

        mRequestType = REQUEST_TYPE_HEADER;
        mLastId = "";
        getList(mTabFlag);
        refreshHeader.setRefreshing(true);
    }

    /**
     * Sends one list request using cursor mLastId and the search filters. A non-empty status gets
     * a "10" prefix, so flag "5" is sent as "105", while "" stays "". Nothing is sent without an
     * attached activity or a stored user.
     */
    private void getList(String status) {
        if (getActivity()==null || mUser==null) {
            return;
        }
        if (!status.equals("")){
            status = "10".concat(status);
        }
        mOrderApi.orderList(String.valueOf(mLastId), status, mSenderPhone, mReciverPhone, mPlateNum, "");
    }

    /**
     * Toggles select-all in the check adapter, and this method itself updates only the count text.
     */
    @OnClick(R.id.ll_select_all)
    public void doPickAll() {
        mOrderCheckAdapter.switchSelect();
        tvSelectDesc.setText(mOrderCheckAdapter.getSelectDesc());
    }

    /**
     * Picks a flow by the button label set in tabSelect: the pay label starts multi-pay, any other
     * label starts all-finish. Multi-pay needs at least one selected order. It opens the account
     * dialog and requests the bank list, and that reply fills the dialog.
     */
    @OnClick(R.id.btn_submit)
    void onClickPack() {
        if (btnSubmit.getText().equals(getString(R.string.all_pay))) {
            if (!mOrderCheckAdapter.isSelect()) {
                ToastUtil.shortToast(getActivity(), R.string.order_multi_pay_select_order_toast);
            }else {
                mAccountDialog = new AccountComfirmDialog(getActivity());
                mAccountDialog.setConfirmListener(new AccountComfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(final String payName, final String payBank, final String payAccount, final String bankCode, String CollectionType, String BankCardType, String BankBranch, String CardholderIdCard, String CardholderIdCardFrontPic) {
                        // On confirm, this captures the time and the selected ids, opens the pay
                        // dialog and requests pay info for those ids; the PAY_INFO reply fills the
                        // dialog. payCash gets "0" as its fifth argument on the cash path and "1"
                        // on the loan path, along with the chosen account details.
                        CheckTime= CalendarUtil.getCurTime();
                        mOrderIds = mOrderCheckAdapter.getOrderIds();
                        mPayDialog = new PayConfirmDialog(getActivity());
                        mPayDialog.setPayListener(new PayConfirmDialog.PayListener() {
                            @Override
                            public void onPayInfoChange(String depositPayment, String lossPrice) {

                            }

                            @Override
                            public void onPay(String depositPayment, String lossPrice, PayInfo payInfo) {
                                mFundApi.payCash("", "", mOrderIds, CheckTime, "0", payName, payBank, payAccount, bankCode, "", "", "", "", "");
                            }
                        });
                        mPayDialog.setLoanPayListener(new PayConfirmDialog.LoanPayListener() {
                            @Override
                            public void onLoanPay() {
                                mFundApi.payCash("", "", mOrderIds, CheckTime, "1", payName, payBank, payAccount, bankCode, "", "", "", "", "");
                             }
                        });

                        mPayDialog.showDialog(PayConfirmDialog.MULTI_PAY);
                        mFundApi.payInfo("", "", "", mOrderIds, "");
                    }
                });
                mAccountDialog.showDialog("1");
                mFundApi.driverBankList("");
            }
        } else {
            // The selected ids are read only when the user confirms. The ORDER_CONFIRM reply then
            // clears the selection and reloads.
            mConfirmDialog = new AllFinishConfirmDialog(getActivity());
            mConfirmDialog.setOnALlFinishConfirmListener(new AllFinishConfirmDialog.OnAllFinishConfirmListener() {
                @Override
                public void onFinish() {
                    mOrderIds = mOrderCheckAdapter.getOrderIds();
                    mOrderApi.OrderConfirm(mOrderIds);
                }
            });
            mConfirmDialog.showDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the filters only; the next load sends them.
     */
    public void onEvent(OrderSearchEvent event) {
        mSenderPhone = event.getSenderPhone();
        mReciverPhone = event.getRecevicePhone();
        mPlateNum = event.getPlateNum();
    }

    /**
     * Brings the select-all icon, the submit button's enabled state and the count text in line
     * with the check adapter's selection.
     */
    public void onEvent(OrderPayChoiceEvent event) {
        boolean isSelectAll = mOrderCheckAdapter.isSelectAll();
        if (isSelectAll) {
            ivSelectAll.setImageResource(R.mipmap.chk_checked_order);
        } else {
            ivSelectAll.setImageResource(R.mipmap.chk_uncheck_order);
        }

        boolean isSelect = mOrderCheckAdapter.isSelect();
        if (isSelect) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
        tvSelectDesc.setText(mOrderCheckAdapter.getSelectDesc());
    }

    /**
     * Reloads from the first page as a HEADER request, so the reply replaces the rows instead of
     * appending.
     */
    public void onEvent(OrderRefreshEvent event) {
        mRequestType = REQUEST_TYPE_HEADER;
        mLastId = "";
        hasNoMore = false;
       getList(mTabFlag);
        LoadingUtil.hide();
    }

    /**
     * Shows the loading indicator and asks the order API to resend the order with the event's
     * count. The ORDER_RESEND reply hides the indicator and posts OrderRefreshEvent.
     */
    public void onEvent(OrderSendAgainMultiEvent event) {
        Order order = event.getOder();
        String count = event.getCount();
        LoadingUtil.show(getActivity());
        mOrderApi.resendOrder(order.getId(), count);
    }

    public void onEvent(OrderSendAgainEditEvent event) {
    }

    /**
     * Dispatches on the reply's action name. ORDER_LIST replies are applied using the mRequestType
     * and mLastId left by the request that started them.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        if ("ORDER_LIST".equals(action)) {
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            LoadingUtil.hide();
            OrderListData data = ((OrderListResult) result).getData();
            // Tabs 5 and 6 update the check adapter and call keepSelect after adding rows; other
            // tabs update the plain adapter. Apart from that, both branches follow the same steps.
            if (mTabFlag.equals("5")||mTabFlag.equals("6")) {
                if (data != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshEmpty.setVisibility(View.GONE);
                    ArrayList<Order> list = data.getOrderList();
                    if (!EmptyUtils.isEmpty(list)) {
                        // HEADER gives mode 0, which clears the rows before the new page is added.
                        // FOOTER gives mode 1, which keeps them.
                        int listMode = -1;
                        switch (mRequestType) {
                            case REQUEST_TYPE_FOOTER:
                                listMode = 1;
                                break;
                            case REQUEST_TYPE_HEADER:
                                listMode = 0;
                                break;
                            default:
                                break;
                        }
                        switch (listMode) {
                            case 0:
                                mOrderCheckAdapter.getDataList().clear();
                                break;
                            default:
                                break;
                        }
                        // A page whose last id equals the cursor counts as the end, and nothing is
                        // added. With cursor "A", a reply ending in "A" sets hasNoMore, while one
                        // ending in "B" appends the rows and moves the cursor to "B".
                        String newLastId = list.get(list.size() - 1).getId();
                        if (mLastId.equals(newLastId)) {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            mLastId = newLastId;
                            mOrderCheckAdapter.getDataList().addAll(list);
                            mOrderCheckAdapter.notifyDataSetChanged();
                            mOrderCheckAdapter.keepSelect();
                        }
                    } else {
                        // An empty first page swaps to the empty-state refresh layout. An empty
                        // next page ends paging.
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mOrderCheckAdapter.getDataList().clear();
                            mOrderCheckAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        }else {
                            hasNoMore =true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With no data object, a first page gets a centered text view, which is added
                    // to the list's parent and set as its empty view.
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mOrderCheckAdapter.getDataList().clear();
                        mOrderCheckAdapter.notifyDataSetChanged();
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        textView.setLayoutParams(layoutParams);
                        textView.setText("暂无数据");
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ((ViewGroup) (lvList.getParent())).addView(textView);
                        lvList.setEmptyView(textView);
                    }else {
                        hasNoMore =true;
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                // The footer is removed after every list reply, so the refresh listeners and the
                // scroll listener can start loads again.
                lvList.removeFooterView(refreshFooter);
            }else {
                if (data != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                    refreshEmpty.setVisibility(View.GONE);
                    ArrayList<Order> list = data.getOrderList();
                    if (!EmptyUtils.isEmpty(list)) {
                        int listMode = -1;
                        switch (mRequestType) {
                            case REQUEST_TYPE_FOOTER:
                                listMode = 1;
                                break;
                            case REQUEST_TYPE_HEADER:
                                listMode = 0;
                                break;
                            default:
                                break;
                        }
                        switch (listMode) {
                            case 0:
                                mOrderAdapter.getDataList().clear();
                                break;
                            default:
                                break;
                        }
                        // Same end-of-list test as the check branch: a last id equal to the cursor
                        // adds nothing and sets hasNoMore.
                        String newLastId = list.get(list.size() - 1).getId();
                        if (mLastId.equals(newLastId)) {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            mLastId = newLastId;
                            mOrderAdapter.getDataList().addAll(list);
                            mOrderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mOrderAdapter.getDataList().clear();
                            mOrderAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        }else {
                            hasNoMore =true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mOrderAdapter.getDataList().clear();
                        mOrderAdapter.notifyDataSetChanged();
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        textView.setLayoutParams(layoutParams);
                        textView.setText("暂无数据");
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ((ViewGroup) (lvList.getParent())).addView(textView);
                        lvList.setEmptyView(textView);
                    }else {
                        hasNoMore =true;
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                // Removing the footer here lets pulls and paging resume on these tabs as well.
                lvList.removeFooterView(refreshFooter);
            }



        } else if ("ORDER_DETAIL".equals(action)) {
            Order data = ((OrderDetailResult) result).getData();
            // Opens the resend screen with the returned order.
            OrderSendAgainActivity.start(getActivity(), data);
        } else if ("ORDER_RESEND".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.shortToast(getActivity(), result.getState().getStateMessage());
            // This fragment is registered on the same bus, so its own OrderRefreshEvent handler
            // reloads the first page.
            EventBus.getDefault().post(new OrderRefreshEvent());
        }else if ("PAY_INFO".equals(action)) {
            PayInfo data = ((PayInfoResult) result).getData();
            // The user is read again before the pay dialog is filled, but mExtensionFlag keeps the
            // value from onViewCreated.
            mUser = UserSP.getUser();
            if (data != null && mUser !=null ) {
                mPayDialog.setPayInfo(data, mExtensionFlag);
            }
        }else if ("DRIVER_BANK_LIST".equals(action)) {
            ArrayList<BankListBean> data = ((BankListResult) result).getData();
            // Only the first bank entry is used. An empty or missing list passes null to setInfo.
            BankListBean bean = null;
            if (!EmptyUtils.isEmpty(data)) {
                bean = data.get(0);
            }
            mAccountDialog.setInfo(bean);
        }
        else if ("ORDER_CONFIRM".equals(action)) {
            ToastUtil.shortToast(getActivity(), "订单完成");
            // Clears the selection before reloading the first page, replacing the rows.
            mOrderCheckAdapter.selectNone();
            mRequestType = REQUEST_TYPE_HEADER;
            mLastId = "";
            hasNoMore = false;
            getList(mTabFlag);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("ORDER_LIST".equals(action)) {
            // An empty cursor means the first page failed, so only the spinners are cleared;
            // otherwise the paging footer is removed.
            if (TextUtils.isEmpty(mLastId)) {
                refreshHeader.setRefreshing(false);
                refreshEmpty.setRefreshing(false);
            } else {
                // mLastId was not advanced, so removing the footer lets the next scroll to the end
                // retry the same cursor.
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG, "加载完成");
            }
        } else if ("ORDER_RESEND".equals(action)) {
            // Hides the indicator shown by the OrderSendAgainMultiEvent handler.
            LoadingUtil.hide();
        }
    }

    }
