package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stands in for the Baidu map SDK (not on Maven Central): a marker on a BaiduMap. */
public class Marker extends Overlay {

    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final float mRotate;

    Marker(LatLng position, BitmapDescriptor icon, float rotate) {
        mPosition = position;
        mIcon = icon;
        mRotate = rotate;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public float getRotate() {
        return mRotate;
    }
}
