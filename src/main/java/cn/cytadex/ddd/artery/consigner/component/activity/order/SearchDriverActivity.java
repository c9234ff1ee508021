/*
 * Lets the user search for a driver by plate-number keywords and pick one for an order. The order
 * id, vehicle id and order type arrive as intent extras from start. Requests go through OrderApi,
 * and results come back asynchronously through onActionSucc and onActionFail, keyed by the
 * result's action string. Tapping a row sends checkVehicleStatus for that driver's plate; when the
 * check succeeds, the chosen driver is posted as a SearchDriverEvent on the default EventBus and
 * the screen closes. A grid of recent plate numbers, requested in onCreate, offers one-tap repeat
 * searches.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.SreachRecordingAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.SearchDriverEvent;
import cn.cytadex.ddd.artery.consigner.model.bean.SearchDriver;
import cn.cytadex.ddd.artery.consigner.model.net.DriverListResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.driver.LastPlateResult;
import cn.cytadex.ddd.artery.consigner.util.IMMUtil;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchDriverActivity extends BaseActivity {

    static public final String TAG = SearchDriverActivity.class.getSimpleName();
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.ib_close)
    ImageButton ibClose;
    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.f_list)
    RecyclerView fList;
    private ArrayList<SearchDriver> data;
    private BasicAdapter<SearchDriver> mAdapter;
    private LinearLayoutManager manager;
    private OrderApi mOrderApi;
    /**
     * Driver tapped most recently, read back when the vehicle check succeeds; while it is null,
     * that success posts no event.
     */
    private SearchDriver mDriver;
    private String mBundleOrderId, mBundleVehicleId, mOrderType;
    private ArrayList<String> list;
    private SreachRecordingAdapter sAdapter;

    @Override
    public String getPageName() {
        return TAG;
    }

    /**
     * Extras are stored under ORDER_ID, VEHICLE_ID and ORDER_TYPE, the keys onCreate reads back.
     * All three are forwarded unchanged to the vehicle-status check, and the order type also goes
     * to each search.
     */
    public static void start(Context context, String orderId, String vehicleId, String orderType) {
        Intent starter = new Intent(context, SearchDriverActivity.class);
        starter.putExtra("ORDER_ID", orderId);
        starter.putExtra("VEHICLE_ID", vehicleId);
        starter.putExtra("ORDER_TYPE", orderType);
        context.startActivity(starter);
    }

    /**
     * Emptying the text also fires afterTextChanged, which hides this close button again.
     */
    @OnClick(R.id.ib_close)
    public void doCleanSearch() {
        etSearch.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_driver);
        mOrderApi = mApiController.getOrder(this, this);

        mBundleOrderId = getIntent().getStringExtra("ORDER_ID");
        mBundleVehicleId = getIntent().getStringExtra("VEHICLE_ID");
        mOrderType = getIntent().getStringExtra("ORDER_TYPE");
        fList.setLayoutManager(new GridLayoutManager(this, 3));
        // Pull-to-refresh re-runs the current search; with an empty box, getList sends nothing.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and an empty box shows a
                // prompt instead. Returning false leaves the event unconsumed, so the editor's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = etSearch.getText().toString();
                    if (TextUtils.isEmpty(keyWords)) {
                        ToastUtil.shortToast(mContext, R.string.input_plate_number_please);
                    } else {
                        getList();
                        IMMUtil.hide(SearchDriverActivity.this);
                    }
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close button is shown only while the box holds text.
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    ibClose.setVisibility(View.GONE);
                } else {
                    ibClose.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter = new BasicAdapter<SearchDriver>(mContext) {
            @Override
            public int getLayoutId() {
                return R.layout.item_search_driver;
            }

            @Override
            public void getItemView(int position, View convertView) {
                SearchDriver driver = getItem(position);
                TextView tvName = BasicAdapter.ViewHolder.get(convertView, R.id.tv_name);
                TextView tvPhone = BasicAdapter.ViewHolder.get(convertView, R.id.tv_phone);
                // Masks the middle four digits, so 12345678901 becomes 123****8901. The substring
                // calls need a phone string of at least 11 characters.
                String phonenum = driver.getDriverPhone().substring(0, 3) +
                        "****" +
                        driver.getDriverPhone().substring(7, 11);

                tvName.setText(driver.getName());
                tvPhone.setText(phonenum);
            }
        };

        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Remembers the tapped driver so the CHECK_VEHICLE_STATUS success branch can post
                // it; the check sends its plate together with the order data from the intent.
                mDriver = mAdapter.getItem(position);
                mOrderApi.checkVehicleStatus(mDriver.getPlateNumber(),
                        mBundleOrderId,
                        mBundleVehicleId,
                        mOrderType);
            }
        });

        // Initial search, which sends nothing unless the box already holds text.
        getList();
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only while the list sits at its very top: the first
                // item is position 0 and its view either is null or has a top offset of 0. A
                // downward swipe mid-list therefore scrolls instead of refreshing.
                boolean firstItemVisible = false;
                // 判断是第一个条目是否显示
                View firstView = view.getChildAt(firstVisibleItem);
                if (firstVisibleItem == 0
                        && (firstView == null || firstView.getTop() == 0)) {
                    // 第一个条目可见
                    firstItemVisible = true;
                }
                if (firstItemVisible) {
                    srlRefresh.setEnabled(true);
                } else {
                    srlRefresh.setEnabled(false);
                }
            }
        });
        // Requests recent plate numbers; the reply arrives as LAST_PLATENUMBER in onActionSucc.
        mOrderApi.lastPlateNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The paired onPageStart and onPageEnd calls in onResume and onPause report time spent on
        // this screen to the Umeng analytics agent under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    public void getList() {
        // Sends a request only for non-empty text; the loading indicator shown here is hidden in
        // onActionSucc.
        String keyWords = etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyWords)) {
            mOrderApi.searchDriver(keyWords, mOrderType);
            LoadingUtil.show(mContext);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // The loading indicator is hidden for every successful action, before branching.
        LoadingUtil.hide();
        String action = result.getAction();
        // 司机车辆验证
        if ("CHECK_VEHICLE_STATUS".equals(action)) {
            if (mDriver != null) {
                EventBus.getDefault().post(new SearchDriverEvent(mDriver));
                finish();
            }
        } else if ("SEARCH_DRIVER_LIST".equals(action)) {
            // A new result replaces the adapter's list and stops any refresh spinner started by a
            // pull.
            data = ((DriverListResult) result).getData();
            mAdapter.setDataList(data);
            mAdapter.notifyDataSetChanged();
            srlRefresh.setRefreshing(false);
        } else if ("LAST_PLATENUMBER".equals(action)) {
            list = ((LastPlateResult) result).getData();
            // Blank entries are filtered out before the grid is built. An empty reply leaves the
            // grid at its layout's visibility and without an adapter.
            if (list.size() != 0) {
                fList.setVisibility(View.VISIBLE);
                List<String> mlist = new ArrayList<>();
                for (String d:list) {
                    if(!TextUtils.isEmpty(d)){
                        mlist.add(d);
                    }
                }
                sAdapter = new SreachRecordingAdapter(mContext, mlist);
                fList.setAdapter(sAdapter);
                sAdapter.setOnItemClickListener(new SreachRecordingAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            // Picking a recent plate fills the box with it, which shows the close
                            // button, and searches it directly rather than through getList.
                            etSearch.setText("");
                            etSearch.setText(data);
                            mOrderApi.searchDriver(data, mOrderType);
                            LoadingUtil.show(mContext);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        // Only a failed search is handled: the previous results are cleared and the list is
        // redrawn. If no search has succeeded yet, data is null and nothing changes.
        if ("SEARCH_DRIVER_LIST".equals(action)) {
            if (data != null) {
                data.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
