/*
 * Shows one driver's position on a Baidu map. onCreate asks the user API for the location of the
 * driver id passed in the intent. A successful result is posted as a DriverLocEvent on the default
 * EventBus. This same activity, registered as a subscriber from onCreate until onDestroy, receives
 * it in onEvent, clears the map and places a marker at the reported coordinates.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.DriverLocEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.LngLatDataResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.LngLatResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.map.MapUtil;

import com.baidu.mapapi.map.MapView;

import de.greenrobot.event.EventBus;

public class VehicleLocationActivity extends BaseActivity {
    @InjectView(R.id.mv_map)
    MapView mvMap;
    private String mBundleDriverId;
    private UserApi iUser;

    public static void start(Context context, String driverId) {
        Intent starter = new Intent(context, VehicleLocationActivity.class);
        starter.putExtra("DRIVER_ID", driverId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_location);
        iUser = mApiController.getUser(this, this);
        mBundleDriverId = getIntent().getStringExtra("DRIVER_ID");
        iUser.getDriverLocation(mBundleDriverId);
        MapUtil.cleanBaiduInfo(mvMap);
        //订阅
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        //司机位置信息
        if ("DRIVER_LOCATION".equals(action)) {
            LngLatResult lngLatResult = (LngLatResult) result;
            LngLatDataResult data = lngLatResult.getData();
            EventBus.getDefault().post(new DriverLocEvent(data));
            LoadingUtil.hide();
        }
    }

    /**
     * Runs for each DriverLocEvent posted while registered. A null payload leaves the map
     * untouched; otherwise existing overlays are cleared first so only the latest position shows.
     */
    public void onEvent(final DriverLocEvent event) {
        LngLatDataResult lngLatDataResult = event.getLngLat();
        if (lngLatDataResult != null) {
            mvMap.getMap().clear();
            String lng = lngLatDataResult.getLng();
            String lat = lngLatDataResult.getLat();
            // Coordinates arrive as strings. When either is empty the map stays cleared with no
            // marker, and both must parse as doubles; latitude is passed before longitude.
            if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                MapUtil.locMarker(mvMap, Double.parseDouble(lat), Double.parseDouble(lng), R.mipmap.icon_map_sender_accepter);
            }
        }
    }

}
