/*
 * Base for a set of map overlays: subclasses build the options, addToMap adds them to the BaiduMap
 * and records each Overlay, and zoomToSpan fits the camera to the recorded markers. zoomToSpan
 * therefore needs addToMap to have run first.
 */
package cn.cytadex.ddd.artery.consigner.util.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组覆盖物的管理：子类给出覆盖物，addToMap加到地图，zoomToSpan缩放到全部图标可见
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected BaiduMap mBaiduMap;

    /**
     * Holds the overlays returned by addOverlay; addToMap only appends, so calling it twice adds
     * and records everything twice.
     */
    protected List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * @return 要加到地图上的覆盖物
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        for (OverlayOptions option : getOverlayOptions()) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasMarker = false;
        // Only Marker overlays count; polylines do not enter the bounds.
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                hasMarker = true;
            }
        }
        // With no markers the map status is left unchanged.
        if (hasMarker) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false, so the click is not consumed here.
        return false;
    }
}
