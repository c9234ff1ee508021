/*
 * Shows the account's familiar-driver vehicles in a pull-to-refresh list and lets the user add
 * one, delete one, or pick one to order with. onCreate wires the views and creates UserApi and
 * OrderApi; each request they make is answered in onActionSucc, which branches on the result's
 * action string. The list is loaded at start, on pull-down, and on every RefreshEvent from the
 * default EventBus, which is registered in onCreate and unregistered in onDestroy. Picking a
 * vehicle first sends a status check, and only a successful check posts it as a
 * VehicleListSendEvent and closes the activity.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.driver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.adapter.VehicleAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListSendEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListDataResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@Deprecated
public class FamiliarDriverListActivity extends BaseActivity {

    @InjectView(R.id.c_title)
    TitleView cTitle;
    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.fd_list)
    ListView lvList;
    private VehicleAdapter mAdapter;
    /**
     * Row index of the last delete request; the DEL_VEHICLE branch removes this index from list,
     * so it must still match the list when the reply arrives.
     */
    private int itemPosition;
    private View refreshFooter;
    //每页显示数量
    public String mPageCount = "10";
    //网络请求页
    public int mPage = 1;
    /**
     * Replaced as a whole by each VEHICLE_LIST reply; DEL_VEHICLE removes from it by index before
     * telling the adapter to redraw.
     */
    private ArrayList<VehicleListBean> list = new ArrayList<>();
    /**
     * Vehicle picked for ordering, held until the CHECK_VEHICLE_STATUS reply comes back, because
     * that branch does not read the vehicle from the result.
     */
    private VehicleListBean vehicleListBean;
    private boolean isLast = false;
    private ApiController mApiContoller;
    private UserApi mUserApi;
    private OrderApi mOrderApi;

    public static void start(Context context) {
        Intent starter = new Intent(context, FamiliarDriverListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_familiar_driver_list);
        EventBus.getDefault().register(this);
        // Both APIs are built with this activity, and their successful replies come back through
        // onActionSucc below.
        mUserApi = mApiController.getUser(this, this);
        mOrderApi = mApiController.getOrder(this, this);

        cTitle.setmFunctionText("添加");
        cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                Intent intent = new Intent(FamiliarDriverListActivity.this, AddDriverActivity.class);
                startActivity(intent);
            }
        });

        // 设置下拉刷新
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads the full list; the spinner stops in the VEHICLE_LIST branch
                // of onActionSucc.
                getList();

            }
        });

        mAdapter = new VehicleAdapter(mContext);
        lvList.setAdapter(mAdapter);

        // 删除点击监听
        mAdapter.setOnDelClickListener(new VehicleAdapter.OnDelClickListener() {
            @Override
            public void onClick(String vehicleId, int position) {
                itemPosition = position;
                // The position is stored before the request goes out, so the reply can remove the
                // right row.
                mUserApi.delVehicle(vehicleId);
            }
        });
        // 下单点击监听
        mAdapter.setOnOrderClickListener(new VehicleAdapter.OnOrderClickListener() {
            @Override
            public void onClick(VehicleListBean bean) {
                vehicleListBean = bean;
                // Only the plate number and vehicle id come from the bean; the other two arguments
                // are empty strings.
                mOrderApi.checkVehicleStatus(vehicleListBean.getPlateNumber(), "", vehicleListBean.getVehicleId(), "");
            }
        });

        // 获取数据
        getList();
        // The loading indicator is hidden at the start of onActionSucc, whatever action the reply
        // carries.
        LoadingUtil.show(mContext);
    }

    // 刷新
    public void onEvent(RefreshEvent event) {
        getList();
    }

    private void getList() {
        // All five filters are empty strings, so the whole list is asked for in one request.
        mUserApi.vehicleList("", "", "", "", "");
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
        if ("VEHICLE_LIST".equals(action)) {
            srlRefresh.setRefreshing(false);
            VehicleListDataResult data = ((VehicleListResult) result).getData();
            // A null data block means the account has no familiar drivers, so a long toast says so
            // and the list is left as it was.
            if (data != null) {
                list = data.getList();
                srlRefresh.setRefreshing(false);
                mAdapter.setDataList(list);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.longToast(mContext, "此账号未添加过任何熟车司机");
            }
        } else if ("CHECK_VEHICLE_STATUS".equals(action)) {
            // A status reply that arrives while no vehicle is held does nothing, and the activity
            // stays open.
            if (vehicleListBean != null) {
                EventBus.getDefault().post(new VehicleListSendEvent("", vehicleListBean));
                finish();
            }
        } else if ("DEL_VEHICLE".equals(action)) {
            // Removes by the index saved at click time; for example, deleting the third row stores
            // 2, and list.remove(2) drops that entry.
            list.remove(itemPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

}
