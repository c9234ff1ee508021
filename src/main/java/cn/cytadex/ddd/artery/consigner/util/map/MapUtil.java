/*
 * Static helpers acting on a MapView's BaiduMap: adding markers, fitting or centering the camera,
 * and hiding built-in controls.
 */
package cn.cytadex.ddd.artery.consigner.util.map;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

/**
 * 百度地图常用操作
 */
public class MapUtil {

    /**
     * 添加一个按角度旋转的图标
     */
    public static void setMarkerWithAngel(MapView mapView, LatLng point, int resId, int angle) {
        // Each call adds a new marker; earlier markers stay on the map.
        mapView.getMap().addOverlay(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .rotate(angle));
    }

    /**
     * 缩放地图使所有点都在视野内
     */
    public static void autoZoom(MapView mapView, List<LatLng> points) {
        // The bounds grow to cover every point, so the single camera change shows all of them.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 去掉比例尺、缩放控件和logo
     */
    public static void cleanBaiduInfo(MapView mapView) {
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Removes the MapView child at index 1, so this depends on the order of the MapView's own
        // child views.
        mapView.removeViewAt(1);
    }

    /**
     * 在该位置添加图标并移到地图中心
     */
    public static void locMarker(MapView mapView, double lat, double lng, int resId) {
        LatLng point = new LatLng(lat, lng);
        mapView.getMap().addOverlay(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(resId)));
        // newLatLng moves the center but keeps the current zoom level; the marker is added before
        // the camera moves.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(point));
    }
}
