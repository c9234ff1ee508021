package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): describes a line through some points. */
public class PolylineOptions extends OverlayOptions {

    private List<LatLng> mPoints;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(mPoints);
    }
}
