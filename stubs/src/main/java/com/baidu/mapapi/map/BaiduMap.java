package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): the map of a MapView; keeps the overlays added to it. */
public class BaiduMap {

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Overlay> mOverlays = new ArrayList<>();
    private OnMarkerClickListener mMarkerClickListener;
    private MapStatusUpdate mMapStatus;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /**
     * The listener is only kept here; the SDK calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    /** The overlays on the map, oldest first (stand-in only: lets a test see the markers). */
    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    /** Moves the view; the stand-in draws no map, so it only keeps the last move. */
    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update;
    }

    public void clear() {
        mOverlays.clear();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
