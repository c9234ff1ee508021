package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stands in for the Baidu map SDK (not on Maven Central): describes a marker: where, which icon, turned by how many degrees. */
public class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private float mRotate;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions rotate(float rotate) {
        mRotate = rotate;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(mPosition, mIcon, mRotate);
    }
}
