package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): a line on a BaiduMap. */
public class Polyline extends Overlay {

    private final List<LatLng> mPoints;

    Polyline(List<LatLng> points) {
        mPoints = points;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
