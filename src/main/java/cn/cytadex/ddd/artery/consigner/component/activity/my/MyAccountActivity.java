/*
 * Shows the account screen: a header with nine formatted amounts, followed by a paged list of
 * Recording entries with pull-to-refresh and load-more on scroll. initView wires the widgets and
 * sends the first request. getList asks UserApi for page mPage, and the reply comes back later in
 * onActionSucc or onActionFail, matched on the action name ACCOUNT_DETAIL. mPage is shared state:
 * refresh resets it to 1, each reply with records advances it, and the handlers read it to tell a
 * first page from an appended one.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.RecordingAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.AccountShowView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.account.AccountBean;
import cn.cytadex.ddd.artery.consigner.model.net.account.AccountResult;
import cn.cytadex.ddd.artery.consigner.model.net.account.Recording;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;

import java.util.ArrayList;

public class MyAccountActivity extends BaseActivity {

    @InjectView(R.id.c_title)
    TitleView titleView;
    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.recording_list)
    ListView lvList;
    private View refreshFooter;
    private UserApi mUserApi;
    /**
     * Holds only the records of the latest reply, not the whole list; once a reply comes back
     * empty, the scroll listener stops loading more.
     */
    private ArrayList<Recording> list;
    public String mPageCount = "10";
    /**
     * Next page to request, counting from 1; an empty reply leaves it unchanged.
     */
    public int mPage = 1;
    private BasicAdapter<Recording> mAdapter;
    private ApiController mApiContoller;
    private AccountShowView accountShowView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        initView();
    }

    private void initView() {
        mUserApi = mApiController.getUser(this, this);
        accountShowView = new AccountShowView(this);
        // The header is added before setAdapter because older ListView versions reject a header
        // added after the adapter is set.
        lvList.addHeaderView(accountShowView);
        // Inflated once and then added or removed, so its presence marks a load-more that is still
        // pending.
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1, so the reply replaces the adapter data instead
                // of appending to it.
                mPage = 1;
                getList();
            }
        });
        mAdapter = new RecordingAdapter(this);
        lvList.setAdapter(mAdapter);
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Load-more needs the list to be idle, the last row visible and no footer showing.
                // The count includes the header, so after a first page of 10 records the count is
                // 11 and the last position is 10. The footer check stops a second request while
                // one is pending.
                if (!EmptyUtils.isEmpty(list)) {
                    if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)
                            && lvList.getFooterViewsCount() == 0) {
                        LogUtil.e(TAG, "加载更多");
                        lvList.addFooterView(refreshFooter);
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
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        titleView.setmFunctionText("搜索");
        titleView.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent=new Intent(MyAccountActivity.this,AccountSreachActivity.class);
                startActivity(intent);
            }
        });
        getList();
        LoadingUtil.show(mContext);
    }

    private void getList() {
        // Sends the page number and page size as strings, plus four empty string arguments; the
        // result arrives through onActionSucc or onActionFail.
        mUserApi.account(String.valueOf(mPage),mPageCount,"","","","");
    }

    @Override
    public void onActionSucc(cn.cytadex.ddd.artery.consigner.model.net.Result result) {
        super.onActionSucc(result);
        LoadingUtil.hide();
        String action = result.getAction();
        if ("ACCOUNT_DETAIL".equals(action)){
            srlRefresh.setRefreshing(false);
            AccountBean data = ((AccountResult) result).getData();
            String accountNum = PriceUtil.formatPayPrice(data.getAccountAmount());
            String recharge=PriceUtil.formatPayPrice(data.getRechargeAmount());
            String withdraw=PriceUtil.formatPayPrice(data.getWithdrawAmount());
            String pay=PriceUtil.formatPayPrice(data.getPaymentAmount());
            String systemRecharge=PriceUtil.formatPayPrice(data.getSystemRechargeAmount());
            String deduction=PriceUtil.formatPayPrice(data.getDeductionAmount());
            String withdrawReturn=PriceUtil.formatPayPrice(data.getWithdrawRollBackAmount());
            String notPassReturn=PriceUtil.formatPayPrice(data.getOrderCheckRollBackAmount());
            String orderCloseReturn=PriceUtil.formatPayPrice(data.getOrderCloseRollBackAmount());
            accountShowView.setViewContent(accountNum,recharge,withdraw,pay,systemRecharge,deduction,withdrawReturn,notPassReturn,orderCloseReturn);
            list = data.getList();
            if (!EmptyUtils.isEmpty(list)){
                // mPage still holds the page just requested. At 1 (first load or refresh) the data
                // is replaced; at any other value the footer comes down and the records are
                // appended. Example: page 1 returns 10 records, the data is set and mPage becomes
                // 2; a scroll then fetches page 2, appends it, and mPage becomes 3.
                if(mPage == 1){
                     srlRefresh.setRefreshing(false);
                     mAdapter.setDataList(list);
                }else {
                    lvList.removeFooterView(refreshFooter);
                    LogUtil.e(TAG,"加载完成");
                    mAdapter.getDataList().addAll(list);
                }
                mPage++;
            }else {
                lvList.removeFooterView(refreshFooter);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("ACCOUNT_DETAIL".equals(action)){
            // A failed first page just stops the spinner. A failed later page removes the footer
            // so that scrolling can try again, and mPage is left unchanged.
            if (mPage == 1){
                srlRefresh.setRefreshing(false);
            }else {
                lvList.removeFooterView(refreshFooter);
                LogUtil.e(TAG,"加载完成");
            }
        }
    }
}
