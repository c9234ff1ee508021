/*
 * Shows a paged list of invoices in a tab, loaded in pages keyed by the id of the last row already
 * received. onViewCreated wires adapters, APIs and listeners and then sends the first request.
 * Pull-to-refresh on either SwipeRefreshLayout and an InvoiceRefreshEvent restart from the first
 * page. Scrolling to the end attaches a footer and requests the next page. Responses come back
 * through onActionSucc and onActionFail, which replace or extend the adapter data, switch between
 * the list layout and the empty layout, and remove the footer. mRequestType, mLastId and hasNoMore
 * are shared by all of these paths, and an attached footer marks a load-more request in flight.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.InvoiceAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.InvoiceOrderAdapter;
import cn.cytadex.ddd.artery.consigner.component.fragment.TabFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.InvoiceRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.Invoice;
import cn.cytadex.ddd.artery.consigner.model.InvoiceData;
import cn.cytadex.ddd.artery.consigner.model.InvoiceListResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderListData;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderListResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class InvoiceFragment extends TabFragment {

    private static final String TAG = InvoiceFragment.class.getSimpleName();

    @InjectView(R.id.ll_list)
    LinearLayout llList;

    @InjectView(R.id.lv_list)
    ListView lvList;

    @InjectView(R.id.srl_refresh_header)
    SwipeRefreshLayout refreshHeader;

    @InjectView(R.id.srl_refresh_empty)
    SwipeRefreshLayout refreshEmpty;

    @InjectView(R.id.iv_nav)
    ImageView ivNav;

    /**
     * Inflated once in onViewCreated and reused. It is added at each load-more and removed after
     * every response or failure.
     */
    View refreshFooter;

    /**
     * Final fields with literal initializers are constant variables, which is why they can serve
     * as case labels in the switch statements below.
     */
    private final String REQUEST_TYPE_HEADER = "REQUEST_TYPE_HEADER";

    private final String REQUEST_TYPE_FOOTER = "REQUEST_TYPE_FOOTER";

    private InvoiceOrderAdapter mOrderAdapter;

    private InvoiceAdapter mInvoiceAdapter;

    private OrderApi mOrderApi;

    private FundApi mFundApi;

    /**
     * Paging cursor: the id of the last row received. An empty value asks for the first page.
     */
    private String mLastId = "";

    /**
     * Tells the response handlers whether to replace the rows (HEADER) or append to them (FOOTER).
     */
    private String mRequestType = REQUEST_TYPE_HEADER;

    /**
     * Once set, the scroll listener stops starting load-more requests until a refresh clears it.
     */
    private boolean hasNoMore = false;

    /**
     * Arguments are set to an empty Bundle, so nothing is read back from them.
     */
    public static InvoiceFragment newInstance() {
        InvoiceFragment tabInvoiceFragment = new InvoiceFragment();
        Bundle args = new Bundle();
        tabInvoiceFragment.setArguments(args);
        return tabInvoiceFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup is skipped when the fragment is not attached to an activity, because the adapters,
        // footer and APIs all need it.
        if (getActivity()!=null) {
            EventBus.getDefault().register(this);

            mOrderAdapter = new InvoiceOrderAdapter(getActivity());
            lvList.setAdapter(mOrderAdapter);

            mInvoiceAdapter = new InvoiceAdapter(getActivity());
            // A ListView holds one adapter, so this call replaces the order adapter set just above
            // and the list shows invoices. mOrderAdapter is still used by the ORDER_LIST branch
            // and by onEvent.
            lvList.setAdapter(mInvoiceAdapter);

            refreshFooter = LayoutInflater.from(getActivity()).inflate(R.layout.lv_footer_load_more, null);

            mFundApi = mApiController.getFund(getActivity(), this);

            mOrderApi = mApiController.getOrder(getActivity(), this);

            // Shows the spinner for the first request, which is sent at the end of this method.
            refreshHeader.setRefreshing(true);
            refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // An attached footer means a load-more request is pending. The refresh is
                    // cancelled so it does not reset mRequestType and mLastId while that response
                    // is still due.
                    if (lvList.getFooterViewsCount() > 0) {
                        refreshHeader.setRefreshing(false);
                        return;
                    }
                    // Resetting all three values makes the response clear the old rows, start from
                    // the first page and allow load-more again.
                    mRequestType = REQUEST_TYPE_HEADER;
                    mLastId = "";
                    hasNoMore = false;
                    getList();
                }
            });

            // Same reset as the list's refresh layout, for the layout shown when the first page is
            // empty.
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
                    getList();
                }
            });

            lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    // Fires only when scrolling stops on the last row, no footer is attached and
                    // more data may exist. For example, with 20 rows and no footer, getCount is
                    // 20, so a last visible position of 19 triggers it.
                    if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1
                            && lvList.getFooterViewsCount() <= 0 && !hasNoMore) {
                        LogUtil.e(TAG, "加载更多");
                        // The footer is attached before the request, so later scrolls and
                        // refreshes see a load in progress until a response handler removes it.
                        lvList.addFooterView(refreshFooter);
                        mRequestType = REQUEST_TYPE_FOOTER;
                        // The request is delayed 1500 ms so the footer spinner stays visible.
                        // mRequestType is already FOOTER. A pull to refresh is ignored while the
                        // footer is attached, so it cannot share this request's type or cursor.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // getList reads mLastId when it runs, so the request continues
                                // from the last row of the previous response.
                                getList();
                            }
                        }, 1500);
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i2, int i3) {

                }
            });

            getList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking under TAG. It is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @OnClick({R.id.iv_nav})
    public void onClick(View v) {
        // Only the nav icon is handled. It posts an OPEN DrawerEvent on the default bus for
        // whichever subscriber handles drawer events.
        switch (v.getId()) {
            case R.id.iv_nav://导航
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onViewCreated, so onEvent is not delivered after the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Responses that arrive after the fragment has left its activity are ignored, because the
        // Toasts and the new TextView need a context.
        if (getActivity()!=null) {
            String action = result.action;

            if ("ORDER_LIST".equals(action)) {
                // Both spinners and the loading indicator are stopped for every ORDER_LIST
                // response, whatever its content.
                refreshHeader.setRefreshing(false);
                refreshEmpty.setRefreshing(false);
                LoadingUtil.hide();

                OrderListResult orderListResult = (OrderListResult) result;
                OrderListData data = orderListResult.getData();
                if (data != null) {
                    ArrayList<Order> list = data.getOrderList();
                    if (!EmptyUtils.isEmpty(list)) {
                        refreshHeader.setVisibility(View.VISIBLE);
                        refreshEmpty.setVisibility(View.GONE);

                        // HEADER drops the old rows before adding the new page. FOOTER matches no
                        // case, so the page is appended.
                        switch (mRequestType) {
                            case REQUEST_TYPE_HEADER:
                                mOrderAdapter.getDataList().clear();
                                break;
                        }
                        // The last row's id becomes the next cursor. For example, starting from
                        // "", a page ending in id "A20" sets mLastId to "A20". If a later page
                        // also ends in "A20", the same page came back: hasNoMore is set and
                        // nothing is appended.
                        String newLastId = list.get(list.size() - 1).getId();
                        if (mLastId.equals(newLastId)) {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            mLastId = newLastId;

                            mOrderAdapter.getDataList().addAll(list);
                            mOrderAdapter.notifyDataSetChanged();
                            mOrderAdapter.keepSelect();
                        }
                    } else {
                        // An empty page on refresh clears the rows and shows the empty layout. On
                        // load-more it only means the end of the data.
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
                    // With no data object on refresh, a centred 16sp "no data" TextView is added
                    // to the list's parent and set as the list's empty view.
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mOrderAdapter.getDataList().clear();
                        mOrderAdapter.notifyDataSetChanged();
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                        );
                        textView.setLayoutParams(ll);
                        textView.setText("暂无数据");
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ((ViewGroup)lvList.getParent()).addView(textView);
                        lvList.setEmptyView(textView);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                // The footer is removed after every response. ListView.removeFooterView just
                // returns false when the footer is not attached.
                lvList.removeFooterView(refreshFooter);
            } else if ("INVOICE_LIST".equals(action)) {
                refreshHeader.setRefreshing(false);
                refreshEmpty.setRefreshing(false);
                LoadingUtil.hide();

                InvoiceListResult invoiceListResult = (InvoiceListResult) result;
                InvoiceData data = invoiceListResult.getData();
                if (data != null) {
                    ArrayList<Invoice> list = data.getList();
                    if (!EmptyUtils.isEmpty(list)) {
                        refreshHeader.setVisibility(View.VISIBLE);
                        refreshEmpty.setVisibility(View.GONE);

                        switch (mRequestType) {
                            case REQUEST_TYPE_HEADER:
                                mInvoiceAdapter.getDataList().clear();
                                break;
                        }
                        // Same cursor rule as for orders: an unchanged last id ends paging.
                        String newLastId = list.get(list.size() - 1).getId();
                        if (mLastId.equals(newLastId)) {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            mLastId = newLastId;

                            mInvoiceAdapter.getDataList().addAll(list);
                            mInvoiceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                            mInvoiceAdapter.getDataList().clear();
                            mInvoiceAdapter.notifyDataSetChanged();
                            refreshHeader.setVisibility(View.GONE);
                            refreshEmpty.setVisibility(View.VISIBLE);
                        } else {
                            hasNoMore = true;
                            Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (mRequestType.equals(REQUEST_TYPE_HEADER)) {
                        mInvoiceAdapter.getDataList().clear();
                        mInvoiceAdapter.notifyDataSetChanged();
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                        );
                        textView.setLayoutParams(ll);
                        textView.setText("暂无数据");
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        ((ViewGroup)lvList.getParent()).addView(textView);
                        lvList.setEmptyView(textView);
                    } else {
                        hasNoMore = true;
                        Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                    }
                }
                // Removing the footer lets the next scroll to the end start a new load-more.
                lvList.removeFooterView(refreshFooter);
            }
        }
    }

    /**
     * Only the indicators and the footer are cleared. mLastId and hasNoMore stay as they were, so
     * a later scroll or refresh asks for the same page again.
     */
    @Override
    public void onActionFail(Result result) {
        if (getActivity()!=null) {
            super.onActionFail(result);

            LoadingUtil.hide();
            refreshHeader.setRefreshing(false);
            refreshEmpty.setRefreshing(false);
            lvList.removeFooterView(refreshFooter);
        }
    }

    /**
     * Reached through the default EventBus by the onEvent method name. It resets paging like a
     * pull-to-refresh, but without the pending load-more check, and then clears the order
     * selection.
     */
    public void onEvent(InvoiceRefreshEvent event) {
        mRequestType = REQUEST_TYPE_HEADER;
        mLastId = "";
        hasNoMore = false;
        getList();
        mOrderAdapter.selectNone();
    }

    /**
     * Every request path in this class goes through here, and each one fetches the invoice list.
     */
    private void getList() {
        getInvoiceList();
    }

    private void getInvoiceList() {
        User user = UserSP.getUser();
        // The request is sent only when UserSP returns a stored user. mLastId is sent as the
        // cursor, with "" meaning the first page.
        if (user!=null) {
            mFundApi.invoiceList(mLastId);
        }
    }
}
