/*
 * Searches vehicles by keyword page by page and adds the checked ones in one request. getList
 * sends the keyword with mPage and the page size, and the "SEARCH_VEHICLE" response either
 * replaces the rows (page 1) or appends them. Searching, pull-to-refresh and scrolling idle to the
 * bottom all call getList. After a successful page mPage advances. The add button sends the
 * adapter's selected ids, and an "ADD_VEHICLE" success posts a RefreshEvent and closes the screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.driver;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.SreachVehicleAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.driver.SearchVehicleBean;
import cn.cytadex.ddd.artery.consigner.model.net.driver.SearchVehicleDataResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.SearchVehicleResult;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AddDriverActivity extends BaseActivity {
    @InjectView(R.id.et_f_driver)
    EditText etDriver;

    @InjectView(R.id.tv_sreach)
    TextView cSreach;

    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @InjectView(R.id.fd_list)
    ListView lvList;

    @InjectView(R.id.btn_add)
    Button btnAdd;

    private SreachVehicleAdapter mAdapter;
    private ApiController mApiContoller;
    private UserApi mUserApi;
    /**
     * Holds only the most recent page returned, not all rows. After an empty page, load-more stops
     * until a new search fills it.
     */
    private ArrayList<SearchVehicleBean> list;
    /**
     * Page size, sent as a string.
     */
    public String mPageCount = "10";
    /**
     * Next page to request; it advances only after a non-empty page.
     */
    public int mPage = 1;
    /**
     * Shown while the next page loads. Its presence also blocks a second load-more request.
     */
    private View refreshFooter;
    private String addMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driver);
        mUserApi = mApiController.getUser(this, this);
        refreshFooter = LayoutInflater.from(mContext).inflate(R.layout.lv_footer_load_more, null);

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and clears the check state. A page-1 response then replaces
                // the adapter's rows.
                mPage = 1;
                getList();
                mAdapter.clearCheck();
            }
        });

        mAdapter = new SreachVehicleAdapter(mContext);
        lvList.setAdapter(mAdapter);

        // Load the next page once the list has stopped scrolling at its last item
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (!EmptyUtils.isEmpty(list)) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        // For example, with 10 rows and no footer, the last visible position 9
                        // equals count - 1. Once the footer is added the footer count is no longer
                        // 0, so repeated idle events send no further requests.
                        if (view.getLastVisiblePosition() == view.getCount() - 1
                                && lvList.getFooterViewsCount() == 0) {
                            LogUtil.e(TAG, "加载更多");

                            lvList.addFooterView(refreshFooter);

                            // The next page is requested 1.5 seconds after the footer appears.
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }

        });

        cSreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword only shows a toast. Otherwise the shown rows are cleared and
                // the search restarts at page 1.
                if (TextUtils.isEmpty(etDriver.getText().toString())) {
                    ToastUtil.longToast(mContext, getString(R.string.input_add_driver_toast));
                } else {
                    {
                        if (list != null) {
                            list.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mPage = 1;
                        getList();
                    }
                }

            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter builds the selected ids as one string; an empty string means nothing
                // is checked.
                addMenu = mAdapter.getvehicleIds();
                if (TextUtils.isEmpty(addMenu)) {
                    ToastUtil.longToast(mContext, getString(R.string.toast_select_f_driver));

                } else {
                    mUserApi.addVehicle(addMenu);
                }
            }
        });


    }


    private void getList() {
        // The last three arguments are always empty strings.
        mUserApi.searchVehicle(etDriver.getText().toString(), String.valueOf(mPage), mPageCount, "", "",
                "");
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        LoadingUtil.hide();

        String action = result.getAction();
        if ("ADD_VEHICLE".equals(action)) {
            EventBus.getDefault().post(new RefreshEvent());
            ToastUtil.longToast(mContext, getString(R.string.add_success));
            finish();
        } else if ("SEARCH_VEHICLE".equals(action)) {
            srlRefresh.setRefreshing(false);
            // Assumes a "SEARCH_VEHICLE" success is a SearchVehicleResult.
            SearchVehicleDataResult sResult = ((SearchVehicleResult) result).getData();
            list = sResult.getList();

            if (!EmptyUtils.isEmpty(list)) {
                btnAdd.setVisibility(View.VISIBLE);
                // For example, the first search returns 10 rows and mPage becomes 2. Scrolling
                // down fetches page 2, and its 4 rows are appended, making mPage 3. Page 3 comes
                // back empty, so the footer is removed and mPage stays 3.
                if (mPage == 1) {
                    srlRefresh.setRefreshing(false);
                    mAdapter.setDataList(list);
                } else {
                    lvList.removeFooterView(refreshFooter);
                    LogUtil.e(TAG, "加载完成");
                    mAdapter.getDataList().addAll(list);
                    mAdapter.resetType();

                }
                mPage++;
            } else {
                // An empty first page clears any rows still shown from an earlier search.
                if (mPage == 1) {
                    mAdapter.setDataList(new ArrayList<SearchVehicleBean>());
                    mAdapter.notifyDataSetChanged();
                }
                lvList.removeFooterView(refreshFooter);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActionFail(Result result) {
        // On any failed action the spinner and footer are cleared. mPage is unchanged, so the next
        // scroll to the bottom asks for the same page again.
        super.onActionFail(result);
        srlRefresh.setRefreshing(false);
        lvList.removeFooterView(refreshFooter);
    }
}
