/*
 * Turns a driving route into map overlay options: the waypoints of all steps are joined into one
 * polyline, with optional start and end markers at its first and last points.
 * OverlayManager.addToMap adds whatever getOverlayOptions returns.
 */
package cn.cytadex.ddd.artery.consigner.util.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线覆盖物：整条路线一条折线，起终点的图标由子类给出
 */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // No route, or a route without steps, gives an empty list, so addToMap adds nothing.
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        // Steps without waypoints are skipped; points keep step order, so the first and last are
        // the route ends.
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // A polyline needs two points; with a single point only the markers can be drawn.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points));
        }
        if (!points.isEmpty() && getStartMarker() != null) {
            options.add(new MarkerOptions().position(points.get(0)).icon(getStartMarker()));
        }
        if (!points.isEmpty() && getTerminalMarker() != null) {
            options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(getTerminalMarker()));
        }
        return options;
    }

    /**
     * @return 起点图标，为空时不画起点
     */
    public BitmapDescriptor getStartMarker() {
        // Returns null here, so without a subclass override no marker is made, and
        // OverlayManager.zoomToSpan, which counts only markers, then leaves the map unchanged.
        return null;
    }

    /**
     * @return 终点图标，为空时不画终点
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
