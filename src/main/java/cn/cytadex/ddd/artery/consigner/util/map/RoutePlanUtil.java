/*
 * Requests a driving route between two points and turns the reply into an event that carries a
 * distance. The constructor binds the built-in listener to the RoutePlanSearch created at field
 * initialization, and route starts the search. The listener logs address suggestions, each route
 * line with its waypoints and any taxi estimate. It then posts a RoutePlanEvent on the default
 * EventBus with the distance of the first route line. Walking and transit replies are only logged,
 * biking replies are ignored, and destroy releases the search.
 */
package cn.cytadex.ddd.artery.consigner.util.map;

import cn.cytadex.ddd.artery.consigner.eventbus.RoutePlanEvent;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.TaxiInfo;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RoutePlanUtil {

    public static final String TAG = RoutePlanUtil.class.getSimpleName();

    /**
     * Each RoutePlanUtil owns its own search instance; route and destroy both act on it.
     */
    RoutePlanSearch mSearch = RoutePlanSearch.newInstance();

    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            LogUtil.e(TAG, "onGetWalkingRouteResult");
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            LogUtil.e(TAG, "onGetTransitRouteResult");
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            // Running value for the event, and it stays 0 when routeLines is null or empty.
            int distanceCount = 0;
            // Suggestions are only logged; a null suggestion object is logged and skipped, not
            // treated as a failure.
            SuggestAddrInfo suggestAddrInfo = drivingRouteResult.getSuggestAddrInfo();
            if (suggestAddrInfo == null) {
                LogUtil.e(TAG, "suggestAddrInfo is null");
            } else {
                List<CityInfo> suggestStartCity = suggestAddrInfo.getSuggestStartCity();
                // Logs the first start-city suggestion only when the list has one.
                if (suggestStartCity != null && !suggestStartCity.isEmpty()) {
                    LogUtil.e(TAG, "suggestStartCity:" + String.valueOf(suggestStartCity.get(0)));
                }
            }

            List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
            if (routeLines != null) {
                for (DrivingRouteLine drivingRouteLine : routeLines) {
                    String title = drivingRouteLine.getTitle();
                    int distance = drivingRouteLine.getDistance();
                    int duration = drivingRouteLine.getDuration();
                    // The running value is tested rather than the loop index. With distances 5200
                    // then 4800 the event carries 5200, but with 0 then 4800 it carries 4800.
                    if(distanceCount == 0){
                        distanceCount = distance;
                    }
                    List<RouteNode> wayPoints = drivingRouteLine.getWayPoints();
                    LogUtil.e(TAG, "onGetDrivingRouteResult1:title:" + title + " distance:" + distance + " duration:" + duration);
                    if (wayPoints == null) {
                        LogUtil.e(TAG, "wayPoints is null");
                    } else {
                        for (RouteNode routeNode : wayPoints) {
                            String title1 = routeNode.getTitle();
                            LatLng location = routeNode.getLocation();
                            LogUtil.e(TAG, "onGetDrivingRouteResult:routeNode: title1:" + title1 + " lng:" + location.longitude + " lat:" + location.latitude);
                        }
                    }
                }
            } else {
                LogUtil.e(TAG, "routeLines is null");
            }

            // The taxi estimate is only logged; none of its values reach the event.
            TaxiInfo taxiInfo = drivingRouteResult.getTaxiInfo();
            if (taxiInfo == null) {
                LogUtil.e(TAG, "taxiInfo is null");
            } else {
                int distance1 = taxiInfo.getDistance();
                int duration1 = taxiInfo.getDuration();
                String desc = taxiInfo.getDesc();
                float perKMPrice = taxiInfo.getPerKMPrice();
                float startPrice = taxiInfo.getStartPrice();
                float totalPrice = taxiInfo.getTotalPrice();

                LogUtil.e(TAG, "taxiInfo: distance:" + distance1);
                LogUtil.e(TAG, "taxiInfo: duration:" + duration1);
                LogUtil.e(TAG, "taxiInfo: desc:" + desc);
                LogUtil.e(TAG, "taxiInfo: perKMPrice:" + perKMPrice);
                LogUtil.e(TAG, "taxiInfo: startPrice:" + startPrice);
                LogUtil.e(TAG, "taxiInfo: totalPrice:" + totalPrice);
            }

            // Posted on every driving reply, including replies with no route lines, so subscribers
            // see 0 in that case.
            RoutePlanEvent routePlanEvent = new RoutePlanEvent(distanceCount);
            EventBus.getDefault().post(routePlanEvent);
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    public RoutePlanUtil(){
        // Binding here sends replies to every drivingSearch on this instance to the listener
        // above, which logs them and posts the event.
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    public void route(LatLng ptSt,LatLng ptEn){
        /**
         * 临时使用
         */
        double mLat1 = 43.881599;// 纬度
        double mLon1 = 87.576883;// 经度
        double mLat2 = 43.823250;// 纬度
        double mLon2= 87.605503;// 经度

        LatLng startPt = new LatLng(mLat1, mLon1);
        LatLng endPt = new LatLng(mLat2, mLon2);

        // The start and end nodes come from the ptSt and ptEn arguments, and the search uses the
        // ECAR_DIS_FIRST driving policy.
        PlanNode stNode = PlanNode.withLocation(ptSt);
        PlanNode enNode = PlanNode.withLocation(ptEn);
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST));
    }

    public void destroy(){
        // mSearch is never recreated, so route should not be called after this.
        mSearch.destroy();
    }
}
