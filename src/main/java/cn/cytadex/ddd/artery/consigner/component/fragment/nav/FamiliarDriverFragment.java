/*
 * Shows the account's vehicle list in a pull-to-refresh ListView and lets the user add, delete or
 * pick a vehicle for an order. onViewCreated wires the adapter callbacks and sends the first list
 * request. The results come back to onActionSucc, which branches on the action string. A delete
 * remembers itemPosition, and an order pick remembers vehicleListBean and mOrderType, until the
 * matching DEL_VEHICLE or CHECK_VEHICLE_STATUS result arrives. A RefreshEvent or a pull reloads
 * the list.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.activity.driver.AddDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.adapter.VehicleAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.CheckingOderTypeDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.RefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListSendEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListDataResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 熟悉司机列表
 * 已废弃
 */
@Deprecated
public class FamiliarDriverFragment extends BaseFragment {
    private static final String TAG = FamiliarDriverFragment.class.getSimpleName();
    @InjectView(R.id.iv_nav)
    ImageView ivNav;
    @InjectView(R.id.btn_add)
    Button btnAdd;
    @InjectView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @InjectView(R.id.fd_list)
    ListView lvList;


    /**
     * Both ids share one handler, and the switch tells them apart by view id.
     */
    @OnClick({R.id.iv_nav, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav:
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
            case R.id.btn_add:
                //JUMP到添加司机页面
                Intent intentAddDriver = new Intent(getActivity(), AddDriverActivity.class);
                startActivity(intentAddDriver);
                break;
        }
    }

    //UserApi
    private UserApi mUserApi;
    //个人中心api
    private ApiController mApiContoller;
    //通用 orderApi
    private OrderApi mOrderApi;
    //Adapter
    private VehicleAdapter mAdapter;
    public String mPageCount = "10";


    /**
     * 分页
     */
    public int mPage = 1;

    public static FamiliarDriverFragment newInstance() {
        FamiliarDriverFragment fragment = new FamiliarDriverFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_familiar_driver_list;
    }

    private CheckingOderTypeDialog dialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // onActionSucc handles the results of these two APIs by their action: VEHICLE_LIST,
        // DEL_VEHICLE and CHECK_VEHICLE_STATUS.
        mUserApi = mApiController.getUser(getActivity(), this);
        mOrderApi = mApiController.getOrder(getActivity(), this);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        mAdapter = new VehicleAdapter(getActivity());
        lvList.setAdapter(mAdapter);

        mAdapter.setOnDelClickListener(new VehicleAdapter.OnDelClickListener() {
            @Override
            public void onClick(String vehicleId, int position) {
                // The position is kept until the DEL_VEHICLE result removes that row. A second
                // delete before the first result arrives overwrites it, so only the later position
                // is removed.
                itemPosition = position;
                mUserApi.delVehicle(vehicleId);
            }
        });

        mAdapter.setOnOrderClickListener(new VehicleAdapter.OnOrderClickListener() {
            @Override
            public void onClick(VehicleListBean vehicleListBean) {
                // Kept in a field because the dialog's pick listener fires later and reads it from
                // there.
                FamiliarDriverFragment.this.vehicleListBean = vehicleListBean;
                //弹出选择订单类型对话框
                dialog = new CheckingOderTypeDialog(getActivity());
                dialog.setOnPickListener(new CheckingOderTypeDialog.OnPickListener() {
                    @Override
                    public void onPick(String type, String statementName) {
                        //检测熟车状态
                        mOrderType = type;
                        // The plate number and vehicle id come from the vehicle stored above, and
                        // an empty string fills the second argument.
                        mOrderApi.checkVehicleStatus(FamiliarDriverFragment.this.vehicleListBean.getPlateNumber(),
                                "", FamiliarDriverFragment.this.vehicleListBean.getVehicleId(), mOrderType);
                    }
                });
                dialog.showDialog();
            }
        });
        // The loading indicator shown here is hidden by onActionSucc on any successful result.
        getList();
        LoadingUtil.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(TAG);
    }

    public void onEvent(RefreshEvent event) {
        getList();
    }

    private void getList() {
        //获取熟车列表
        mUserApi.vehicleList("", "", "", "", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Hidden for every action, not only the first list load.
        LoadingUtil.hide();
        String action = result.getAction();
        if ("VEHICLE_LIST".equals(action)) {
            srlRefresh.setRefreshing(false);
            VehicleListResult vehicleListResult = (VehicleListResult) result;
            VehicleListDataResult vehicleListDataResult = vehicleListResult.getData();
            // With no data the toast is shown and the current list and adapter are left as they
            // were.
            if (vehicleListDataResult != null) {
                // list is replaced by the returned list, and DEL_VEHICLE later removes from it by
                // position.
                list = vehicleListDataResult.getList();
                srlRefresh.setRefreshing(false);
                mAdapter.setDataList(list);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.longToast(getActivity(), "此账号未添加过任何熟车司机");
            }
        } else if ("CHECK_VEHICLE_STATUS".equals(action)) {
            //检测熟车状态
            if (vehicleListBean != null) {
                EventBus.getDefault().post(new VehicleListSendEvent(mOrderType, vehicleListBean));
            }
        } else if ("DEL_VEHICLE".equals(action)) {
            // remove(int) removes by index. An itemPosition outside the list throws
            // IndexOutOfBoundsException.
            list.remove(itemPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    private VehicleListBean vehicleListBean;
    private ArrayList<VehicleListBean> list = new ArrayList<>();
    /**
     * Set when a type is picked in the dialog, and sent with the CHECK_VEHICLE_STATUS request and
     * the event that follows its result.
     */
    private String mOrderType;
    private View refreshFooter;

    private boolean isLast = false;
    private int itemPosition;
}
