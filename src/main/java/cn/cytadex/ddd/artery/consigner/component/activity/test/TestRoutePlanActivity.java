/*
 * Shows a map, asks the map SDK's route search for a driving route between two fixed coordinates,
 * and draws the first route returned with custom start and end markers. onCreate sets up the map
 * and registers this activity as the search listener before firing the search, so the answer
 * arrives in onGetDrivingRouteResult. It also marks the start point with a car image and zooms to
 * fit both points while the search runs. The activity's resume, pause and destroy are forwarded to
 * the MapView. Only the driving callback does any work; the walking, transit and biking callbacks
 * are empty.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.map.DrivingRouteOverlay;
import cn.cytadex.ddd.artery.consigner.util.map.MapUtil;
import cn.cytadex.ddd.artery.consigner.util.map.OverlayManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.List;

public class TestRoutePlanActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    @InjectView(R.id.mv_map)
    MapView mvMap;

    RoutePlanSearch mSearch = null;    // 搜索模块，也可去掉地图模块独立使用
    BaiduMap mBaiduMap;
    /**
     * route and routeOverlay stay null until a successful driving result sets them.
     */
    RouteLine route = null;
    OverlayManager routeOverlay = null;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_route_plan);
        //去掉比例尺和缩放控件
        mvMap.showScaleControl(false);
        mvMap.showZoomControls(false);
        //去掉logo（非官方地图不可删除logo）
        mvMap.removeViewAt(1);
        mBaiduMap = mvMap.getMap();
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);  //取消地图俯视手势事件
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        // The listener is registered before drivingSearch so the reply reaches this activity.
        mSearch.setOnGetRoutePlanResultListener(this);
        PlanNode stNode = PlanNode.withLocation(new LatLng(39.95592080482681, 116.38508168372573));
        PlanNode enNode = PlanNode.withLocation(new LatLng(39.964889,116.446238));
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode)
                .policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST));




        mvMap.getMap();
        LatLng point = new LatLng(39.95592080482681, 116.38508168372573);
        // The car marker goes on the same coordinate as stNode. autoZoom then gets both search
        // endpoints, so the view covers start and end before any route arrives.
        MapUtil.setMarkerWithAngel(mvMap,point,R.mipmap.test_car,150);
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(39.95592080482681, 116.38508168372573));
        points.add(new LatLng(39.964889,116.446238));

        MapUtil.autoZoom(mvMap,points);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mvMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The MapView receives the activity's resume, pause and destroy calls so its state follows
        // the screen's lifecycle, as the map SDK expects.
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mvMap.onPause();
    }

    /**
     * 步行路线结果回调
     *
     * @param walkingRouteResult 步行路线结果
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    /**
     * 公交换乘路线结果回调
     *
     * @param transitRouteResult 公交换乘路线结果
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    /**
     * 驾车路线结果回调
     *
     * @param result 驾车路线结果
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error code, including AMBIGUOUS_ROURE_ADDR, ends here with a toast.
        // So the check below only ever runs with NO_ERROR.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {

            // Only the first returned route line is kept and drawn; any other lines in the result
            // are ignored.
            route = result.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mvMap.getMap());
            routeOverlay = overlay;
            // The overlay is registered as the map's marker click listener, so clicks on the
            // markers it adds go to it.
            mvMap.getMap().setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            // After the route is added, the view is fitted to the drawn route.
            overlay.zoomToSpan();
            String title = route.getTitle();
            LogUtil.e(TAG, "标题:" + title);
            // Logs each step's direction, then each of its way points as longitude and latitude.
            // Nothing else reads these values.
            List<DrivingRouteLine.DrivingStep> allStep = route.getAllStep();
            for (int i = 0; i < allStep.size(); i++) {
                DrivingRouteLine.DrivingStep drivingStep = allStep.get(i);
                int direction = drivingStep.getDirection();
                LogUtil.e(TAG, "方向:" + direction);
                List<LatLng> wayPoints = drivingStep.getWayPoints();
                for (int j = 0; j < wayPoints.size(); j++) {
                    LatLng latLng = wayPoints.get(j);
                    LogUtil.e(TAG, "经度:" + latLng.longitude + " 纬度:" + latLng.latitude);
                }
            }

        }

    }

    /**
     * 骑行换乘路线结果回调
     *
     * @param bikingRouteResult 骑行换乘路线结果
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Replaces the start and terminal marker images with icon_map_src and icon_map_dest; the rest
     * of the drawing comes from DrivingRouteOverlay.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_src);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_dest);
        }
    }
}
